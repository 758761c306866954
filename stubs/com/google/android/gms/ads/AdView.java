package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.c.b.a.a.a_2;
import c.c.b.a.a.d_2;

/** Stand-in for the banner ad view: no network; loadAd() loads at once and tells the listener. */
public class AdView extends View {
    private final d_2 adSize;
    private a_2 adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adSize = new d_2((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public d_2 getAdSize() {
        return adSize;
    }

    public void setAdListener(a_2 adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        adListener.d();
    }
}
