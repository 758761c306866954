package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the banner ad view: no network; loadAd() loads at once and tells the listener. */
public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSize getAdSize() {
        return AdSize.BANNER;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Calls onAdLoaded at once with no request or network, unlike the real AdView, which loads
     * asynchronously.
     */
    public void loadAd() {
        adListener.onAdLoaded();
    }
}
