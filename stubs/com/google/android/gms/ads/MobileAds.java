// Stand-in for the Google Mobile Ads SDK (not served by any reachable registry): no network, no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing; the SDK's initialize starts its ads runtime, which nothing here needs.
     */
    public static void initialize(Context context) {
    }
}
