package unnamed;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/** The identifiers the Info tab shows. */
public class DeviceIds {
    private final Context context;

    public DeviceIds(Context context) {
        this.context = context;
    }

    /** The Android release. */
    public String getDeviceKey() {
        // This is the release string, for example "8.1.0".
        return Build.VERSION.RELEASE;
    }

    /** The IMEI, or "" where the platform refuses it. */
    public String getImei() {
        try {
            // A missing phone-state permission throws SecurityException, and a device without
            // telephony can return null; both give "".
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei != null ? imei : "";
        } catch (SecurityException e) {
            return "";
        }
    }
}
