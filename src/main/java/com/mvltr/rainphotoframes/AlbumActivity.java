package com.mvltr.rainphotoframes;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.frames.ui.AlbumCallbacks;
import app.frames.ui.PhotoAdapter;
import app.frames.ui.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The album: a grid of the pictures saved in the image folder. */
public class AlbumActivity extends Activity {

    /** What a tap in the album asks of its screen. */
    public interface Callbacks {
        void shareApp();

        void openPhotoScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(Settings.INSTANCE.getImageFolder()).listFiles();
        // listFiles gives null when the folder is missing or cannot be read, and the grid then
        // starts empty.
        if (files != null) {
            // Sorted by path. Names frame_<millis> of equal length therefore list oldest first.
            Arrays.sort(files);
            for (File file : files) {
                paths.add(file.getPath());
            }
        }
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new PhotoAdapter(this, new AlbumCallbacks(this), paths));
        setContentView(grid);
    }

    /** A content Uri of the current image that other apps can read. */
    public static Uri getShareUri(AlbumActivity activity) {
        // The authority is the package name plus ".provider", such as
        // com.mvltr.rainphotoframes.provider. new File throws if no current image is set.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(Settings.INSTANCE.getCurrentImage()));
    }
}
