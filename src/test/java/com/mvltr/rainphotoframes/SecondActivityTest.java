/*
 * Drives SecondActivity under Robolectric after reaching it from MainActivity, checking photo
 * picking, touch gestures on the photo, frame choice, the brightness panel and saving. Each test
 * starts from setUp, which clears the static PhotoTouchListener.currentMatrix and opens a fresh
 * activity. Helpers feed a picked file back as an activity result, build multi-pointer touch
 * events and read single entries of the photo's image matrix.
 */
package com.mvltr.rainphotoframes;

import static com.mvltr.rainphotoframes.MainActivityTest.click;
import static com.mvltr.rainphotoframes.MainActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.frames.ui.PhotoTouchListener;
import app.frames.ui.Settings;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
    private SecondActivity second;
    private ImageView photo;
    private ImageView frame;

    @Before
    public void setUp() {
        // currentMatrix is static and outlives each activity, so without this reset a transform
        // left by an earlier test would shift the matrix values the gesture tests expect.
        PhotoTouchListener.currentMatrix.reset();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, 1);
        second = open(main, SecondActivity.class);
        photo = second.findViewById(R.id.photo);
        frame = second.findViewById(R.id.frame);
        // Puts a 40 by 60 bitmap into the photo view, so tests that never pick a photo still have
        // an image there.
        photo.setImageBitmap(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888));
    }

    /**
     * Writes a 40 by 60 PNG filled with color into the cache folder, presses control 0, checks
     * that a chooser was started for a result and answers it with the file's Uri; PNG is lossless,
     * so each pixel read back is exactly color.
     */
    private void pickPhoto(int color) throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        File file = new File(second.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(second, 0);
        ShadowActivity.IntentForResult request = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        shadowOf(second).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Sends a touch to the frame's container; xy holds each pointer's x and y. */
    private void touch(int action, float... xy) {
        // Pointer ids run from 0 to count-1 in array order; an odd trailing value is dropped by
        // the integer division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event time are 0, meta and button state 0, x and y precision 1, and device,
        // edge flags, source and flags 0; only action, pointers and coordinates matter to the
        // assertions.
        second.findViewById(R.id.canvas).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * index is one of the Matrix constants such as MTRANS_X, picking from the nine values of the 3
     * by 3 matrix in row order.
     */
    private float matrixValue(int index) {
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        return values[index];
    }

    @Test
    public void pickedPhotoShowsAndIsKept() throws Exception {
        pickPhoto(Color.RED);
        Bitmap kept = Settings.INSTANCE.getBitmap();
        assertEquals(40, kept.getWidth());
        assertEquals(Color.RED, kept.getPixel(5, 5));
        assertSame(kept, ((BitmapDrawable) photo.getDrawable()).getBitmap());
    }

    @Test
    public void dragPinchAndRotateMoveThePhotoUnderAFadedFrame() {
        // One finger moving from (10,10) to (40,30) must translate the photo by the deltas 30 and
        // 20, and the frame is faded to 0.75 only while touched.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 40, 30);
        assertEquals(0.75f, frame.getAlpha(), 0);
        assertEquals(30, matrixValue(Matrix.MTRANS_X), 0.01);
        assertEquals(20, matrixValue(Matrix.MTRANS_Y), 0.01);
        touch(MotionEvent.ACTION_UP, 40, 30);
        assertEquals(1f, frame.getAlpha(), 0);

        // Starts the pinch from identity, so scale and rotation read straight from the matrix.
        PhotoTouchListener.currentMatrix.reset();
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // The second finger's index 1 is packed into the action's pointer-index bits; the two
        // fingers start 100 apart.
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 200, 100);
        // The spread grows from 100 to 200, so the scale becomes 2.
        touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        assertEquals(2, matrixValue(Matrix.MSCALE_X), 0.01);
        // The spread stays 200 but the line between the fingers turns from horizontal to vertical,
        // a 90 degree rotation: scale x becomes 2 times cos 90 = 0 and skew y 2 times sin 90 = 2.
        touch(MotionEvent.ACTION_MOVE, 150, 0, 150, 200);
        assertEquals(0, matrixValue(Matrix.MSCALE_X), 0.01);
        assertEquals(2, matrixValue(Matrix.MSKEW_Y), 0.01);
        assertEquals(0.75f, frame.getAlpha(), 0);
    }

    @Test
    public void pinchNarrowerThanTenPixelsKeepsDragging() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // The fingers are only 5 apart; moving both 20 to the right must move the photo by 20 with
        // scale 1, as a drag.
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 105, 100);
        touch(MotionEvent.ACTION_MOVE, 120, 100, 125, 100);
        assertEquals(1, matrixValue(Matrix.MSCALE_X), 0.01);
        assertEquals(20, matrixValue(Matrix.MTRANS_X), 0.01);
    }

    @Test
    public void chosenFrameShows() {
        // Control 1 must start BgsActivity for a result; the test builds that activity from the
        // same intent, taps list item 1 and hands its result code and intent back to
        // SecondActivity by hand.
        click(second, 1);
        ShadowActivity.IntentForResult request = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(BgsActivity.class.getName(), request.intent.getComponent().getClassName());
        BgsActivity bgs = Robolectric.buildActivity(BgsActivity.class, request.intent).setup().get();
        RecyclerView list = (RecyclerView) shadowOf(bgs).getContentView();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(bgs.isFinishing());

        shadowOf(second).receiveResult(request.intent, shadowOf(bgs).getResultCode(), shadowOf(bgs).getResultIntent());
        // List item 1 is expected to show the frame2 drawable.
        assertEquals(R.drawable.frame2, shadowOf(frame.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void brightnessPanelOpensClosesAndApplies() throws Exception {
        // A photo of (100,50,20) lets the adjustment be traced channel by channel.
        pickPhoto(Color.rgb(100, 50, 20));
        View panel = second.findViewById(R.id.brightLayout);
        click(second, 3);
        assertEquals(View.VISIBLE, panel.getVisibility());
        second.findViewById(R.id.close_btn).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        click(second, 3);
        ((SeekBar) second.findViewById(R.id.contrastseekbar)).setProgress(50);
        ((SeekBar) second.findViewById(R.id.brightseekbar)).setProgress(10);
        second.findViewById(R.id.apply_btn).performClick();
        // With these bar positions each channel is expected to become twice its value plus 10: 100
        // to 210, 50 to 110, 20 to 50, while the bitmap kept in Settings keeps the original
        // colour.
        assertEquals(Color.rgb(210, 110, 50), ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(5, 5));
        assertEquals(Color.rgb(100, 50, 20), Settings.INSTANCE.getBitmap().getPixel(5, 5));
    }

    @Test
    public void saveDrawsPhotoInFrameAndOpensDecorator() {
        // Control 2 must open ThirdActivity, and the written file must be as wide as the canvas
        // view.
        click(second, 2);
        open(second, ThirdActivity.class);
        Bitmap saved = BitmapFactory.decodeFile(Settings.INSTANCE.getCurrentImage());
        assertEquals(second.findViewById(R.id.canvas).getWidth(), saved.getWidth());
        assertEquals(Color.rgb(139, 90, 43), saved.getPixel(1, 1));
    }
}
