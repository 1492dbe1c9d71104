// Stand-in for Google Mobile Ads' interstitial: every load reports no fill.
package com.google.android.gms.ads;

import android.content.Context;

public class k {
    private c_2 listener;

    public k(Context context) {
    }

    public void e(String adUnitId) {
    }

    public void b(e_2 request) {
        c_2.reportNoFill(() -> listener);
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public void h() {
    }
}
