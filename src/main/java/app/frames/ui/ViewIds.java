/*
 * Copies the generated R.id values into constants of this package, so code here can name the app's
 * views without importing R. The values come straight from R.id, so they always match the app's
 * layouts.
 */
package app.frames.ui;

import com.mvltr.rainphotoframes.R;

/** The ids of the views that the listeners look up. */
public final class ViewIds {
    /**
     * The ImageView that SecondActivity fills with the picked bitmap and gives its touch listener.
     */
    public static final int photo = R.id.photo;
    public static final int brightLayout = R.id.brightLayout;
    public static final int contrastseekbar = R.id.contrastseekbar;
    public static final int brightseekbar = R.id.brightseekbar;
    public static final int saturationseekbar = R.id.saturationseekbar;
    public static final int overlay = R.id.overlay;
    public static final int border = R.id.border;
    public static final int stickerview = R.id.stickerview;
    public static final int overlayLayout = R.id.overlayLayout;
    public static final int bordersLayout = R.id.bordersLayout;
    /**
     * ThirdActivity looks this up through findView and casts it to AdView.
     */
    public static final int adView = R.id.adView;
    public static final int mainlayout = R.id.mainlayout;
    public static final int photo_img = R.id.photo_img;
    public static final int delete_img = R.id.delete_img;
    public static final int share_img = R.id.share_img;
    public static final int setwall_img = R.id.setwall_img;
}
