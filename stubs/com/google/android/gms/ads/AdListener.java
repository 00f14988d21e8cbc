package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener (com.google.android.gms.ads.AdListener; the SDK is
 * not served here), with the one event AdManager uses.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
