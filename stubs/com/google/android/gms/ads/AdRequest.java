package com.google.android.gms.ads;

/**
 * Stand-in for a Google Mobile Ads request. It carries nothing; the stand-in ads never load.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
