// Stand-in for a Play services internal: whether the platform has the large memory class (API 11+).
package com.google.android.gms.internal;

import android.os.Build;

public final class zzne {
    public static boolean zzsd() {
        return Build.VERSION.SDK_INT >= 11;
    }
}
