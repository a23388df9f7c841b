// Stand-in for a Play services internal: the large memory class of the app, in megabytes.
package com.google.android.gms.common.images;

import android.annotation.TargetApi;
import android.app.ActivityManager;

final class ImageManager$zza {
    @TargetApi(11)
    static int zza(ActivityManager activityManager) {
        return activityManager.getLargeMemoryClass();
    }
}
