// Stand-in for OneSignal's push set-up (no push service here): b() starts nothing.
package com.onesignal;

import android.content.Context;

public class z0 {
    public enum y { Notification }

    public static m c1(Context context) {
        return new m();
    }

    public static class m {
        public m a(y displayOption) {
            return this;
        }

        public m c(boolean unsubscribe) {
            return this;
        }

        public void b() {
        }
    }
}
