package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads interstitial (com.google.android.gms.ads.InterstitialAd); the
 * ads SDK is not served here and there is no ad network. A load never brings an ad, so isLoaded()
 * stays false. Only the calls AdManager makes are offered; the ad request is left out.
 */
public class InterstitialAd {
    public AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /** Asks the network for an ad: none ever arrives. */
    public void loadAd() {
    }

    public boolean isLoaded() {
        return false;
    }

    public void setAdListener(AdListener listener) {
        // The listener is only stored, and with no ad ever shown onAdClosed is never called.
        adListener = listener;
    }

    /** With no ad loaded nothing is shown, as in the SDK. */
    public void show(Activity activity) {
    }
}
