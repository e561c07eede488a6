package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads listener: the callbacks that AdView reports to. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
