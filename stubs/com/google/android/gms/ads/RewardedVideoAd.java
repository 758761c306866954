package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the rewarded-video ad: no network and no video; show() only says that it would play. */
public final class RewardedVideoAd {
    private final Context context;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void show() {
        Toast.makeText(context, "Rewarded video (ad stand-in)", Toast.LENGTH_SHORT).show();
    }
}
