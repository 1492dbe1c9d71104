// Stand-in for Google Mobile Ads' native ad loader: every load reports no fill to its listener.
package com.google.android.gms.ads;

import android.content.Context;

public class d_2 {
    private c_2 listener;

    public void a(e_2 request) {
        c_2.reportNoFill(() -> listener);
    }

    public static class a {
        private final d_2 loader = new d_2();

        public a(Context context, String adUnitId) {
        }

        public a e(com.google.android.gms.ads.v.l.a nativeAdListener) {
            return this;
        }

        public a f(c_2 listener) {
            loader.listener = listener;
            return this;
        }

        public a g(com.google.android.gms.ads.v.e_2 videoOptions) {
            return this;
        }

        public d_2 a() {
            return loader;
        }
    }
}
