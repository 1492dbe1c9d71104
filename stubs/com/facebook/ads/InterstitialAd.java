// Stand-in for Facebook Audience Network's interstitial, its own load config here: every load
// reports no fill to onError, later on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAd buildLoadAdConfig() {
        return this;
    }

    public InterstitialAd withAdListener(InterstitialAdListener listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialAd build() {
        return this;
    }

    public void loadAd(InterstitialAd config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("FacebookAds", "interstitial " + placementId + ": no fill");
            listener.onError(this, new AdError());
        });
    }

    public void show() {
    }
}
