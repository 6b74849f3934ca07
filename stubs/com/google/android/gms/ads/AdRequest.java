// Stand-in for the Google Mobile Ads SDK (not served by any reachable registry): no network, no ads.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * Returns an empty request, while the SDK builder can also add keywords and other
         * targeting.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
