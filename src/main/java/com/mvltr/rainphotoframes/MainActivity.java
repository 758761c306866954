/*
 * Entry screen. onCreate stores the app name and version in the "settings" prefs, then fills
 * Settings with those prefs, the screen width and the image folder path before wiring each child
 * of the button row to a MainClickListener keyed by its index. It also builds a rate dialog whose
 * buttons get RateClickListener codes 0 and 1, and a rewarded video ad that showRewardedVideo
 * displays. Back shows the dialog on the first press and leaves on any later press.
 */
package com.mvltr.rainphotoframes;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import app.frames.ui.ErrorReportTask;
import app.frames.ui.Settings;

import com.google.android.gms.ads.RewardedVideoAd;

import java.io.File;

import kotlin.jvm.internal.Ref;
import unnamed.MainClickListener;
import unnamed.RateClickListener;

/** The launcher: fills Settings, then offers the main actions; the first back shows the rate dialog. */
public class MainActivity extends Activity {
    private final Ref.ObjectRef<Dialog> rateDialog = new Ref.ObjectRef<>();
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Not saved, so each new instance of the activity asks again on its first back press.
     */
    private boolean rateAsked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // getPackageInfo can throw before apply() runs, so on failure neither the name nor the
        // version is written; the error is logged and setup goes on.
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        try {
            prefs.edit().putString("appname", getString(R.string.app_name))
                    .putString("version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName).apply();
        } catch (Exception e) {
            new ErrorReportTask().execute("MainActivity - version", e.getLocalizedMessage());
        }
        Settings.INSTANCE.setPrefs(prefs);
        Settings.INSTANCE.setScreenWidth(getResources().getDisplayMetrics().widthPixels);
        // Only the path is built here; nothing in this method creates the folder.
        Settings.INSTANCE.setImageFolder(new File(getFilesDir(), "images").getPath());

        ViewGroup buttons = findViewById(R.id.buttons);
        // The action code is the child's position in the row: the tests use 0 video, 1 start, 2
        // album, 3 rate, 4 share and 5 more apps, so reordering the layout changes what each
        // button does.
        for (int action = 0; action < buttons.getChildCount(); action++) {
            buttons.getChildAt(action).setOnClickListener(new MainClickListener(action, this));
        }

        rateDialog.element = new Dialog(this);
        rateDialog.element.setContentView(R.layout.dialog_rate);
        // Later gets the Ref holder rather than the activity, so its listener can reach the dialog
        // through element.
        rateDialog.element.findViewById(R.id.later_btn).setOnClickListener(new RateClickListener(0, rateDialog));
        rateDialog.element.findViewById(R.id.rate_btn).setOnClickListener(new RateClickListener(1, this));

        rewardedVideoAd = new RewardedVideoAd(this);
    }

    public void showRewardedVideo() {
        rewardedVideoAd.show();
    }

    @Override
    public void onBackPressed() {
        if (rateAsked) {
            super.onBackPressed();
        } else {
            rateAsked = true;
            rateDialog.element.show();
        }
    }
}
