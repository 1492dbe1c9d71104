// Stand-in for Google Mobile Ads' ad listener; a failed load is told in both forms.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class AdListener {
    public void onAdFailedToLoad(int error) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad(loadAdError.code);
    }

    public void onAdLoaded() {
    }

    /**
     * Every load here fails with no fill, posted to the main looper.
     */
    static void reportNoFill(Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener.get() != null) {
                listener.get().onAdFailedToLoad(new LoadAdError());
            }
        });
    }
}
