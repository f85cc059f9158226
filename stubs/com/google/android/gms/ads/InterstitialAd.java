package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads full-screen ad. It does nothing real: no ad ever loads, so
 * isLoaded() is false, show() shows nothing and the listener is never called.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
