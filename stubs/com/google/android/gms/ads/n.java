// Stand-in for Google Mobile Ads' initialisation: it starts nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class n {
    public static void a(Context context, String appId) {
    }
}
