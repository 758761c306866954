package com.mvltr.rainphotoframes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import app.frames.ui.Settings;

/** Shows the current image. */
public class PhotoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView photo = new ImageView(this);
        c.b.a.c_2.d(this).a(Settings.INSTANCE.getCurrentImage()).a(photo);
        setContentView(photo);
    }
}
