// Stand-in for the Google Mobile Ads SDK (not served by any reachable registry): no network, no ads.
package com.google.android.gms.ads;

/**
 * Only three callbacks exist here; the SDK's AdListener also has onAdOpened and onAdClicked.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
