// Stand-in for the app's ad service (no ad SDK here): it only logs each call.
package com.miderix.studio;

import android.content.Context;
import android.util.Log;

import unnamed.AdCallback;

public class BroadcastProcess {
    static final String TAG = "BroadcastProcess";

    public static void setupAds(Context context, String admobUnitId, String facebookPlacementId) {
        Log.i(TAG, "setupAds " + admobUnitId + " " + facebookPlacementId);
    }

    public static void showAd(Context context, AdCallback callback) {
        Log.i(TAG, "showAd");
    }
}
