/*
 * Shows the image at Settings' current path in a full-screen ImageView. Glide decodes it off the
 * main thread, so the picture appears only after onCreate has returned.
 */
package com.mvltr.rainphotoframes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import app.frames.ui.Settings;

import com.bumptech.glide.Glide;

/** Shows the current image. */
public class PhotoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView photo = new ImageView(this);
        Glide.with(this).load(Settings.INSTANCE.getCurrentImage()).into(photo);
        setContentView(photo);
    }
}
