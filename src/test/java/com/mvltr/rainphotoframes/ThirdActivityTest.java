/*
 * Checks ThirdActivity, reached from MainActivity through SecondActivity by saving there, so each
 * test starts on a freshly saved picture. Tests cover the overlay and border panels, which hide
 * each other, text stickers returned from TextActivity, saving into the image folder, the banner
 * space and ImageChangeListener's handling of unknown types and ids. The pick helper taps a
 * RecyclerView item after letting the main looper run.
 */
package com.mvltr.rainphotoframes;

import static com.mvltr.rainphotoframes.MainActivityTest.click;
import static com.mvltr.rainphotoframes.MainActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.frames.ui.BannerAdListener;
import app.frames.ui.ImageChangeListener;
import app.frames.ui.Settings;

import com.google.android.gms.ads.AdView;
import com.mvltr.stickerview.StickerView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThirdActivityTest {
    private ThirdActivity third;
    private ImageView overlay;
    private ImageView border;

    @Before
    public void setUp() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, 1);
        SecondActivity second = open(main, SecondActivity.class);
        // Control 2 saves the framed photo and leads to ThirdActivity, as SecondActivityTest
        // checks.
        click(second, 2);
        third = open(second, ThirdActivity.class);
        overlay = third.findViewById(R.id.overlay);
        border = third.findViewById(R.id.border);
    }

    private void pick(int list, int position) {
        // Runs pending main-thread work so the list has laid out its items; otherwise
        // findViewHolderForAdapterPosition can return null and the click throws a
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) third.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private int visibility(int id) {
        return third.findViewById(id).getVisibility();
    }

    @Test
    public void overlayPanelTogglesAndItsOverlayShowsWithChosenAlpha() {
        // Opening the borders panel first shows that opening the overlay panel hides it.
        click(third, 4);
        click(third, 3);
        assertEquals(View.VISIBLE, visibility(R.id.overlayLayout));
        assertEquals(View.GONE, visibility(R.id.bordersLayout));

        pick(R.id.overlayList, 1);
        assertEquals(R.drawable.overlay2, shadowOf(overlay.getBackground()).getCreatedFromResId());
        ((SeekBar) third.findViewById(R.id.alphaSeekbar)).setProgress(40);
        // Progress 40 is expected to give alpha 0.4.
        assertEquals(0.4f, overlay.getAlpha(), 0.001);

        // Pressing control 3 again closes the overlay panel.
        click(third, 3);
        assertEquals(View.GONE, visibility(R.id.overlayLayout));
    }

    @Test
    public void bordersPanelTogglesAndItsBorderShows() {
        // The reverse order: with overlays open first, opening borders must hide the overlay
        // panel.
        click(third, 3);
        click(third, 4);
        assertEquals(View.VISIBLE, visibility(R.id.bordersLayout));
        assertEquals(View.GONE, visibility(R.id.overlayLayout));

        pick(R.id.borderList, 0);
        assertEquals(R.drawable.border1, shadowOf(border.getBackground()).getCreatedFromResId());

        click(third, 4);
        assertEquals(View.GONE, visibility(R.id.bordersLayout));
    }

    @Test
    public void textInChosenFontComesBackAsEditableSticker() {
        click(third, 2);
        // Control 2 starts TextActivity for a result; Robolectric does not run a started activity
        // by itself, so the test builds it from that intent and later forwards its result code and
        // intent by hand.
        ShadowActivity.IntentForResult request = shadowOf(third).getNextStartedActivityForResult();
        TextActivity text = Robolectric.buildActivity(TextActivity.class, request.intent).setup().get();
        ((EditText) text.findViewById(R.id.text)).setText("Rain");
        assertEquals("Rain", TextActivity.getPreview(text).getText().toString());
        // Child 1 of the font row; its own Typeface instance must become the preview's and then
        // the sticker's.
        TextView serif = (TextView) ((ViewGroup) text.findViewById(R.id.fonts)).getChildAt(1);
        serif.performClick();
        assertSame(serif.getTypeface(), TextActivity.getPreview(text).getTypeface());
        text.findViewById(R.id.done_btn).performClick();

        shadowOf(third).receiveResult(request.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        StickerView stickers = third.findViewById(R.id.stickerview);
        assertEquals("Rain", stickers.stickers.get(0).text);
        assertSame(serif.getTypeface(), stickers.stickers.get(0).paint.getTypeface());

        // Control 1 leaves the sticker view inactive and control 0 makes it active again.
        click(third, 1);
        assertFalse(stickers.isActive());
        click(third, 0);
        assertTrue(stickers.isActive());
    }

    @Test
    public void saveWritesFramedPictureIntoImageFolder() {
        // A border is chosen first so the save runs with one shown; saving must also close the
        // borders panel.
        click(third, 4);
        pick(R.id.borderList, 0);
        click(third, 1);
        assertEquals(View.GONE, visibility(R.id.bordersLayout));

        // The saved file must sit directly in Settings' image folder.
        File saved = new File(Settings.INSTANCE.getCurrentImage());
        assertEquals(Settings.INSTANCE.getImageFolder(), saved.getParent());
        assertEquals(Color.rgb(200, 30, 30), BitmapFactory.decodeFile(saved.getPath()).getPixel(1, 1));
        assertEquals("Saved to the album.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerSpaceIsAdHeightWhenLoadedAndNoneOnFailure() {
        View space = third.findViewById(R.id.adLayout);
        int adHeight = ((AdView) third.findViewById(R.id.adView)).getAdSize().getHeight();
        assertTrue(adHeight > 0);
        // AdView.loadAd here calls onAdLoaded at once, so by the end of setup the space already
        // equals the ad height.
        assertEquals(adHeight, space.getLayoutParams().height);

        // A failed load must collapse the space to height 0.
        new BannerAdListener(third).onAdFailedToLoad(3);
        assertEquals(0, space.getLayoutParams().height);
    }

    @Test
    public void imageChangeIgnoresOtherTypesAndReportsBadIds() {
        // Makes AsyncTask work run at once on the calling thread, so the error report task has
        // logged before ShadowLog is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ImageChangeListener listener = new ImageChangeListener(third);
        // Type 3 is expected to change neither the overlay nor the border.
        listener.changeImage(R.drawable.overlay1, 3);
        assertNull(overlay.getBackground());
        assertNull(border.getBackground());

        // An id expected to have no resource behind it; the overlay stays empty and an error is
        // logged under ErrorReportTask naming ThirdActivity and changeImage.
        listener.changeImage(0x7f0fffff, 1);
        assertNull(overlay.getBackground());
        assertTrue(ShadowLog.getLogsForTag("ErrorReportTask").get(0).msg.startsWith("ThirdActivity - changeImage"));
    }
}
