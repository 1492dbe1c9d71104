// Stand-in for Google Mobile Ads' load error: always "no fill" (code 3).
package com.google.android.gms.ads;

public class LoadAdError {
    /**
     * A public field here; the real class exposes getCode().
     */
    public final int code = 3;
}
