/*
 * Decoration screen. onCreate loads the current image file into the picture, resets the overlay
 * and border flags, and shows two horizontal ItemAdapter lists whose taps call ImageChangeListener
 * with type 1 for overlays or 2 for borders. The alpha seekbar goes to OverlayAlphaListener, the
 * button row to ThirdClickListener by index, and the banner ad to a listener that can resize its
 * layout through setBannerHeight. Text from TextActivity comes back under request code 3 as a
 * sticker. saveImage renders the canvas into a timestamped PNG in the image folder and makes it
 * the current image.
 */
package com.mvltr.rainphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.frames.ui.BannerAdListener;
import app.frames.ui.ErrorReportTask;
import app.frames.ui.ImageChangeListener;
import app.frames.ui.ItemAdapter;
import app.frames.ui.ListItem;
import app.frames.ui.OverlayAlphaListener;
import app.frames.ui.Settings;
import app.frames.ui.ViewIds;

import com.google.android.gms.ads.AdView;
import com.mvltr.stickerview.StickerView;

import java.io.File;

import unnamed.ThirdClickListener;

/** Decorates the current image with an overlay, a border and text stickers, and saves it into the album. */
public class ThirdActivity extends Activity {
    private final int requestCodeText = 3;

    /** Changes the overlay (changeType 1) or the border (2) to the drawable selectedImage. */
    public interface ImageCallback {
        void changeImage(int selectedImage, int changeType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);
        // The flags are reset on each creation, so visibility from an earlier instance does not
        // carry over.
        Settings.INSTANCE.setOverlayVisible(false);
        Settings.INSTANCE.setBordersVisible(false);
        ((ImageView) findViewById(R.id.picture)).setImageBitmap(BitmapFactory.decodeFile(Settings.INSTANCE.getCurrentImage()));

        // Each lambda adapts a row tap to ImageCallback, fixing the change type for its own list.
        ImageCallback imageCallback = new ImageChangeListener(this);
        showList(R.id.overlayList, new ItemAdapter(item -> imageCallback.changeImage(item.image, 1),
                new ListItem(R.drawable.overlay1), new ListItem(R.drawable.overlay2)));
        showList(R.id.borderList, new ItemAdapter(item -> imageCallback.changeImage(item.image, 2),
                new ListItem(R.drawable.border1), new ListItem(R.drawable.border2)));
        ((SeekBar) findViewById(R.id.alphaSeekbar)).setOnSeekBarChangeListener(new OverlayAlphaListener(this));

        ViewGroup buttons = findViewById(R.id.buttons);
        for (int action = 0; action < buttons.getChildCount(); action++) {
            buttons.getChildAt(action).setOnClickListener(new ThirdClickListener(action, this));
        }

        AdView adView = (AdView) findView(ViewIds.adView);
        adView.setAdListener(new BannerAdListener(this));
        adView.loadAd();
    }

    private void showList(int id, ItemAdapter adapter) {
        RecyclerView list = findViewById(id);
        // The lists scroll sideways, left to right.
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    public View findView(int id) {
        return findViewById(id);
    }

    public static int getRequestCodeText(ThirdActivity activity) {
        return activity.requestCodeText;
    }

    public static void setBannerHeight(ThirdActivity activity, int height) {
        View adLayout = activity.findViewById(R.id.adLayout);
        // The height is in pixels; requestLayout makes the new height take effect.
        adLayout.getLayoutParams().height = height;
        adLayout.requestLayout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == requestCodeText && resultCode == RESULT_OK) {
            // The font is built from the family name that TextActivity returned.
            Typeface font = Typeface.create(data.getStringExtra("font"), Typeface.NORMAL);
            ((StickerView) findView(ViewIds.stickerview)).addText(data.getStringExtra("text"), font);
        }
    }

    /** Writes the picture with its overlay, border and stickers into the image folder and makes it the current image. */
    public void saveImage() {
        try {
            ((StickerView) findView(ViewIds.stickerview)).setActive(false);
            // Millisecond stamps have the same digit count, so AlbumActivity's sort by path lists
            // saves in time order.
            File file = new File(Settings.INSTANCE.getImageFolder(), "frame_" + System.currentTimeMillis() + ".png");
            // If the folder is missing, opening the file throws, and the catch logs the error
            // without showing the toast.
            SecondActivity.savePng(findViewById(R.id.canvas), file);
            Settings.INSTANCE.setCurrentImage(file.getPath());
            Toast.makeText(this, "Saved to the album.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            new ErrorReportTask().execute("ThirdActivity - saveImage", e.getLocalizedMessage());
        }
    }
}
