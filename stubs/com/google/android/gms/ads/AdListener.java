package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener. No stand-in ad ever calls it.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
