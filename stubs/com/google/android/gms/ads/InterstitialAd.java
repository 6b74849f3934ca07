// Stand-in for the Google Mobile Ads SDK (not served by any reachable registry): no network and no
// ad content. A load succeeds at once; show() uses the ad up and closes it, as if the person closed it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener = new AdListener() { };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored, whereas the SDK refuses loadAd on an interstitial whose ad unit ID was never set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Succeeds synchronously every time; the SDK loads over the network later and may call
     * onAdFailedToLoad instead.
     */
    public void loadAd(AdRequest adRequest) {
        loaded = true;
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes at once, while the SDK shows a full-screen ad and calls onAdClosed only after the
     * person closes it.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            adListener.onAdClosed();
        }
    }
}
