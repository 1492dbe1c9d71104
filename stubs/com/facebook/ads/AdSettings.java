// Stand-in for Facebook Audience Network's settings: it keeps nothing.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
