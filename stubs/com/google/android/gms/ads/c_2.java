// Stand-in for Google Mobile Ads' ad listener (no ad service here). No load fills: H hands on to G.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class c_2 {
    public void G(int error) {
    }

    public void H(l loadAdError) {
        G(loadAdError.code);
    }

    public void U() {
    }

    static void reportNoFill(Supplier<c_2> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener.get() != null) {
                listener.get().H(new l());
            }
        });
    }
}
