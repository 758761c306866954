/*
 * Robolectric tests of the album. setUp creates MainActivity so that Settings is filled, writes
 * two green PNGs of widths 30 and 31 into the image folder, clicks album (action 2), builds
 * AlbumActivity from the started intent and idles the main looper so the grid lays out its cells.
 * The different widths let a test tell which picture reached a viewer, the share provider or the
 * wallpaper by its decoded width. The tests cover cell sizes relative to the screen width,
 * tapping, deleting, sharing and setting the wallpaper.
 */
package com.mvltr.rainphotoframes;

import static com.mvltr.rainphotoframes.MainActivityTest.STORE_LINK;
import static com.mvltr.rainphotoframes.MainActivityTest.click;
import static com.mvltr.rainphotoframes.MainActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.frames.ui.Settings;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
    private final File[] pictures = new File[2];
    private AlbumActivity album;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        File folder = new File(Settings.INSTANCE.getImageFolder());
        // Here the folder is created directly, since the start button that creates it is not
        // clicked.
        folder.mkdirs();
        for (int i = 0; i < pictures.length; i++) {
            // frame_0 has width 30 and frame_1 width 31, and name order puts frame_0 in cell 0.
            Bitmap bitmap = Bitmap.createBitmap(30 + i, 50, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GREEN);
            pictures[i] = new File(folder, "frame_" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(pictures[i])) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        click(main, 2);
        album = open(main, AlbumActivity.class);
        grid = (RecyclerView) shadowOf(album).getContentView();
        // Without this idle the grid has no laid-out holders, and findViewHolderForAdapterPosition
        // returns null.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View cell(int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Glide decodes on its own threads: the main looper runs until the green picture shows. */
    private static void assertShowsPicture(ImageView view) throws InterruptedException {
        // The loop waits at most 100 rounds of 50 ms, so five seconds, for the drawable before the
        // cast fails the test.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(Color.GREEN, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void gridListsSavedPicturesSizedFromScreenWidth() throws Exception {
        assertEquals(2, grid.getAdapter().getItemCount());
        int width = Settings.INSTANCE.getScreenWidth();
        // The cell width is truncated: on a 1080-pixel screen, 1080 / 3.2 = 337.5 gives 337, and
        // the delete icon gets 1080 / 8 = 135.
        assertEquals((int) (width / 3.2), cell(0).getLayoutParams().width);
        assertEquals(width / 8, cell(0).findViewById(R.id.delete_img).getLayoutParams().width);
        assertShowsPicture(cell(1).findViewById(R.id.photo_img));
    }

    @Test
    public void tapShowsPicture() throws Exception {
        cell(1).performClick();
        PhotoActivity photo = open(album, PhotoActivity.class);
        // The tap must set the current image to the tapped file's path before PhotoActivity loads
        // it.
        assertEquals(pictures[1].getPath(), Settings.INSTANCE.getCurrentImage());
        assertShowsPicture((ImageView) shadowOf(photo).getContentView());
    }

    @Test
    public void deleteRemovesFileAndRowEvenWhenFileIsAlreadyGone() {
        cell(0).findViewById(R.id.delete_img).performClick();
        assertFalse(pictures[0].exists());
        assertEquals(1, grid.getAdapter().getItemCount());

        // Idling lets the grid rebind, so cell 0 now holds the former second picture, whose file
        // is then deleted before its delete icon is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        pictures[1].delete();
        cell(0).findViewById(R.id.delete_img).performClick();
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void shareSendsReadablePictureAndStoreLink() throws Exception {
        cell(0).findViewById(R.id.share_img).performClick();
        // Share starts a chooser, and the send intent sits inside it under EXTRA_INTENT.
        Intent send = shadowOf(album).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_LINK));
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.mvltr.rainphotoframes.provider", picture.getAuthority());
        // Width 30 proves that cell 0's file is the one shared and that other apps can read it
        // through the provider.
        assertEquals(30, BitmapFactory.decodeStream(album.getContentResolver().openInputStream(picture)).getWidth());
    }

    @Test
    public void setAsWallpaper() {
        cell(0).findViewById(R.id.setwall_img).performClick();
        ParcelFileDescriptor wallpaper = WallpaperManager.getInstance(album).getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
        // The wallpaper file decodes to width 30, so it came from cell 0's picture.
        assertEquals(30, BitmapFactory.decodeFileDescriptor(wallpaper.getFileDescriptor()).getWidth());
        assertEquals("Set image as wallpaper.", ShadowToast.getTextOfLatestToast());
    }
}
