// Stand-in for Google Mobile Ads' video options and their builder.
package com.google.android.gms.ads.v;

public class e_2 {
    public static class a {
        public e_2 a() {
            return new e_2();
        }
    }
}
