package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the Google Mobile Ads rewarded video. It does nothing real: no video ever loads,
 * so isLoaded() is false, show() shows nothing and the listener is never called.
 */
public class RewardedVideoAd {
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public void loadAd(String adUnitId, AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void resume(Context context) {
    }

    public void pause(Context context) {
    }
}
