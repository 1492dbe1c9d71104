// Stand-in for Google Mobile Ads' native ad and its listener.
package com.google.android.gms.ads.v;

public abstract class l {
    public interface a {
        void t(l unifiedNativeAd);
    }
}
