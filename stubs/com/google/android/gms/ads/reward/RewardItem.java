package com.google.android.gms.ads.reward;

/**
 * Stand-in for a Google Mobile Ads reward. None is ever handed out.
 */
public interface RewardItem {
    int getAmount();
}
