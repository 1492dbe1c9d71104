// Stand-in for Facebook Audience Network's interstitial and load config: loads log "no fill".
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAd buildLoadAdConfig() {
        return this;
    }

    /**
     * Drops the listener, so no callback runs, unlike Audience Network.
     */
    public InterstitialAd withAdListener(InterstitialAdListener listener) {
        return this;
    }

    public InterstitialAd build() {
        return this;
    }

    public void loadAd(InterstitialAd config) {
        Log.i("FacebookAds", "interstitial " + placementId + ": no fill");
    }

    public void show() {
    }
}
