/*
 * Controls one shared interstitial ad. The constructor starts the first load. showAd either shows
 * the waiting ad and defers the given next step to the close callback, or runs the step at once;
 * both paths can request the next ad. Setting adsRemoved cuts out both loading and showing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The interstitial ad shown before a sub-screen opens. Set once at process start
 * (ControlCenterApp). Once ads are removed, the sub-screens open at once.
 */
public class AdManager {
    public static AdManager instance;

    public boolean adsRemoved;
    public InterstitialAd interstitialAd;

    public AdManager(Context context) {
        interstitialAd = new InterstitialAd(context);
        loadAd();
    }

    /** Asks for the next interstitial, unless ads were removed or one is already waiting. */
    public void loadAd() {
        // Skipping the request while an ad is loaded keeps one ad waiting rather than replacing
        // it.
        if (!adsRemoved && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd();
        }
    }

    /**
     * Shows the waiting interstitial and runs next once it is closed; with ads removed or no ad
     * loaded, runs next at once. reload asks for the following ad afterwards.
     */
    public void showAd(Activity activity, final boolean reload, final Runnable next) {
        if (adsRemoved || !interstitialAd.isLoaded()) {
            next.run();
            if (reload) {
                loadAd();
            }
            return;
        }
        // The listener is replaced on every show, so only the latest next step runs when the ad
        // closes.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                next.run();
                if (reload) {
                    loadAd();
                }
            }
        });
        interstitialAd.show(activity);
    }
}
