/*
 * Handles the decorating screen's buttons: activating the sticker view, saving, opening text
 * entry, and toggling the overlay and borders panels. The two panels are kept mutually exclusive,
 * so toggling one always hides the other, and saving or opening text entry hides both. Each
 * panel's visibility is mirrored in a Settings flag, and the toggles decide from that flag rather
 * than from the view itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.frames.ui.Settings;
import app.frames.ui.ViewIds;

import com.mvltr.rainphotoframes.TextActivity;
import com.mvltr.rainphotoframes.ThirdActivity;
import com.mvltr.stickerview.StickerView;

public final class ThirdClickListener implements View.OnClickListener {

    public final int action;
    public final Object host;


    @Override
    public void onClick(View it) {

        switch (action) {
            case 0:
                StickerView stickerview = (StickerView) ((ThirdActivity) host).findView(ViewIds.stickerview);
                // Only activates the sticker view; no panel state or flag changes.
                stickerview.setActive(true);
                break;
            case 1:
                Settings.INSTANCE.setOverlayVisible(false);
                LinearLayout overlayLayout2 = (LinearLayout)  ((ThirdActivity) host).findView(ViewIds.overlayLayout);
                overlayLayout2.setVisibility(View.GONE);

                Settings.INSTANCE.setBordersVisible(false);
                LinearLayout borderLayout2 = (LinearLayout)  ((ThirdActivity) host).findView(ViewIds.bordersLayout);
                borderLayout2.setVisibility(View.GONE);

                 ((ThirdActivity) host).saveImage();
                break;

            case 2:
                Settings.INSTANCE.setBordersVisible(false);
                LinearLayout borderLayout3 = (LinearLayout)  ((ThirdActivity) host).findView(ViewIds.bordersLayout);
                borderLayout3.setVisibility(View.GONE);

                Settings.INSTANCE.setOverlayVisible(false);
                LinearLayout overlayLayout3 = (LinearLayout)  ((ThirdActivity) host).findView(ViewIds.overlayLayout);
                overlayLayout3.setVisibility(View.GONE);

                ThirdActivity thirdActivity = (ThirdActivity) host;
                        Intent i = new Intent(thirdActivity, TextActivity.class);
                // Starts text entry for result, using the request code taken from ThirdActivity.
                thirdActivity.startActivityForResult(i, ThirdActivity.getRequestCodeText((ThirdActivity) host));
                break;

            case 3:
                // Toggles by the stored flag: if overlayVisible is true the panel is hidden,
                // otherwise it is shown. The flag must be kept in step with the view wherever
                // either one changes.
                if (Settings.INSTANCE.isOverlayVisible()) {
                    Settings.INSTANCE.setOverlayVisible(false);
                    LinearLayout overlayLayout4 = (LinearLayout)  ((ThirdActivity) host).findView(ViewIds.overlayLayout);
                    overlayLayout4.setVisibility(View.GONE);
                } else {
                    Settings.INSTANCE.setOverlayVisible(true);
                    LinearLayout overlayLayout5 = (LinearLayout)  ((ThirdActivity) host).findView(ViewIds.overlayLayout);
                    overlayLayout5.setVisibility(View.VISIBLE);
                }

                // Borders are hidden whichever way the overlay toggled; for example, opening the
                // overlay while borders show closes the borders.
                Settings.INSTANCE.setBordersVisible(false);
                LinearLayout borderLayout4 = (LinearLayout)  ((ThirdActivity) host).findView(ViewIds.bordersLayout);
                borderLayout4.setVisibility(View.GONE);
                break;

            case 4:
                // Mirrors the overlay toggle for the borders panel and is driven by
                // bordersVisible.
                if (Settings.INSTANCE.isBordersVisible()) {
                    Settings.INSTANCE.setBordersVisible(false);
                    LinearLayout borderLayout5 = (LinearLayout)  ((ThirdActivity) host).findView(ViewIds.bordersLayout);
                    borderLayout5.setVisibility(View.GONE);
                } else {
                    Settings.INSTANCE.setBordersVisible(true);
                    LinearLayout borderLayout6 = (LinearLayout)  ((ThirdActivity) host).findView(ViewIds.bordersLayout);
                    borderLayout6.setVisibility(View.VISIBLE);
                }

                // The overlay is closed in both outcomes of the borders toggle.
                Settings.INSTANCE.setOverlayVisible(false);
                LinearLayout overlayLayout6 = (LinearLayout)  ((ThirdActivity) host).findView(ViewIds.overlayLayout);
                overlayLayout6.setVisibility(View.GONE);
                break;

            default:
                // Any other action throws NullPointerException.
                throw null;
        }
    }

    public ThirdClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }
}
