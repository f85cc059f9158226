package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads banner; only named by a field that is never set. It does
 * nothing real.
 */
public class AdView {
}
