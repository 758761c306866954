/*
 * Frame editor. onCreate sets the seekbar ranges, gives the photo a PhotoTouchListener that fades
 * the frame through its alpha while the photo is dragged, and wires the button row by index plus
 * close and apply (codes 4 and 5) to SecondClickListener. Results from the photo picker (code 1)
 * are decoded into Settings and the photo view, and results from the frame list (code 2) set the
 * frame drawable. saveImage renders the canvas view to a cache PNG, records it as the current
 * image and opens ThirdActivity. The static helpers give listeners access to private members.
 */
package com.mvltr.rainphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.frames.ui.ErrorReportTask;
import app.frames.ui.PhotoTouchListener;
import app.frames.ui.Settings;
import app.frames.ui.ViewIds;
import app.frames.ui.ZoomCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.SecondClickListener;

/** The frame editor: a photo moved by touch under a frame, its brightness panel, and save. */
public class SecondActivity extends Activity {
    /**
     * The request codes tell the two results apart in onActivityResult.
     */
    private final int requestCodePhoto = 1;
    private final int requestCodeMoreBgImage = 2;

    /** Told by PhotoTouchListener while the photo moves. */
    public interface TouchCallback extends ZoomCallback {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        Settings.INSTANCE.setBrightVisible(false);
        setDefaultSeekbarValues();

        View frame = findViewById(R.id.frame);
        // The zoom factor becomes the frame's alpha: below 1 while the photo moves, so the frame
        // fades, and back to 1 when it is let go.
        findView(ViewIds.photo).setOnTouchListener(new PhotoTouchListener(this, (TouchCallback) frame::setAlpha));
        ViewGroup buttons = findViewById(R.id.buttons);
        for (int action = 0; action < buttons.getChildCount(); action++) {
            buttons.getChildAt(action).setOnClickListener(new SecondClickListener(action, this));
        }
        // Codes 4 and 5 are fixed for close and apply, next to the row's own index codes.
        findViewById(R.id.close_btn).setOnClickListener(new SecondClickListener(4, this));
        findViewById(R.id.apply_btn).setOnClickListener(new SecondClickListener(5, this));
    }

    public View findView(int id) {
        return findViewById(id);
    }

    public static int getRequestCodeMoreBgImage(SecondActivity activity) {
        return activity.requestCodeMoreBgImage;
    }

    public void showPhotoDialog() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select a photo"), requestCodePhoto);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or one without data leaves the screen unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            if (requestCode == requestCodePhoto) {
                // decodeStream returns null for data it cannot decode, which clears the photo;
                // openInputStream failures go to the catch instead.
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                Settings.INSTANCE.setBitmap(bitmap);
                ((ImageView) findView(ViewIds.photo)).setImageBitmap(bitmap);
            } else if (requestCode == requestCodeMoreBgImage) {
                ((ImageView) findViewById(R.id.frame)).setImageResource(data.getIntExtra("image", 0));
            }
        } catch (Exception e) {
            // Any failure is only logged, and the photo and frame keep what they showed.
            new ErrorReportTask().execute("SecondActivity - onActivityResult", e.getLocalizedMessage());
        }
    }

    /** Sets the bars' ranges, never their progress: contrast and saturation up to twice, brightness up to 100. */
    private void setDefaultSeekbarValues() {
        ((SeekBar) findView(ViewIds.contrastseekbar)).setMax(50);
        ((SeekBar) findView(ViewIds.brightseekbar)).setMax(100);
        ((SeekBar) findView(ViewIds.saturationseekbar)).setMax(40);
    }

    public static void callSetDefaultSeekbarValues(SecondActivity activity) {
        activity.setDefaultSeekbarValues();
    }

    /** A new bitmap of source: each colour scaled by contrast and offset by brightness, then saturated. */
    public static Bitmap changeBitmapContrastBrightness(SecondActivity activity, Bitmap source, float contrast, float brightness, float saturation) {
        try {
            // Each colour channel becomes contrast * value + brightness, and alpha is kept: with
            // contrast 1.5 and brightness 20, red 100 becomes 170, and results above 255 clamp.
            ColorMatrix matrix = new ColorMatrix(new float[]{
                    contrast, 0, 0, 0, brightness,
                    0, contrast, 0, 0, brightness,
                    0, 0, contrast, 0, brightness,
                    0, 0, 0, 1, 0});
            ColorMatrix saturationMatrix = new ColorMatrix();
            saturationMatrix.setSaturation(saturation);
            // postConcat applies the saturation matrix after contrast and brightness; saturation 0
            // gives grey and 1 leaves the colours as they are.
            matrix.postConcat(saturationMatrix);

            // The source is drawn into a new bitmap of the same size, so the source itself is
            // never altered.
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            new Canvas(result).drawBitmap(source, 0, 0, paint);
            return result;
        } catch (Exception e) {
            new ErrorReportTask().execute("SecondActivity - changeBitmapContrastBrightness", e.getLocalizedMessage());
            // On failure the caller gets the source object itself back, not a copy.
            return source;
        }
    }

    /** Draws the view as it shows into a PNG file. */
    static void savePng(View view, File file) throws IOException {
        // A view that has not been laid out has a width of 0, so createBitmap throws and the
        // caller's catch handles it.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The stream is closed even if compress fails; PNG is lossless, so the quality of 100 has
        // no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Draws the photo with its frame into one PNG and opens ThirdActivity on it. */
    public void saveImage() {
        try {
            // The name is fixed, so each save overwrites the previous cache file.
            File file = new File(getCacheDir(), "framed.png");
            savePng(findViewById(R.id.canvas), file);
            // ThirdActivity reads the current image in its onCreate, so the path must be set
            // before it starts.
            Settings.INSTANCE.setCurrentImage(file.getPath());
            startActivity(new Intent(this, ThirdActivity.class));
        } catch (Exception e) {
            new ErrorReportTask().execute("SecondActivity - saveImage", e.getLocalizedMessage());
        }
    }
}
