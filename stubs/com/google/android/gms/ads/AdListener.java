package com.google.android.gms.ads;

/** Stand-in for the ad listener: onAdLoaded() when an ad has loaded, onAdFailedToLoad(errorCode) when it failed. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
