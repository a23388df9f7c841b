/*
 * Reads the sticky ACTION_BATTERY_CHANGED intent once, in the constructor, so every getter reports
 * that snapshot until a new instance is made. Registering with a null receiver only returns the
 * last sticky broadcast. When there is none, an empty intent stands in, and each getter then falls
 * back to its default: 0, unknown status, empty text or "other" plug.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** The battery as the last ACTION_BATTERY_CHANGED broadcast tells it. */
public class BatteryInfo {
    private final Intent battery;

    public BatteryInfo(Context context) {
        Intent sticky = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        battery = sticky != null ? sticky : new Intent();
    }

    /** Charge in percent. */
    public int getLevel() {
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Scales the raw level to percent with integer division: level 45 of scale 50 gives 90. A
        // scale of 0 or below returns 0 instead of dividing by zero.
        return scale > 0 ? battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale : 0;
    }

    /** The platform's BatteryManager.BATTERY_STATUS_* code. */
    public int getStatus() {
        return battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
    }

    public boolean isCharging() {
        int status = getStatus();
        // A full battery also counts as charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public String getTechnology() {
        String technology = battery.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        return technology != null ? technology : "";
    }

    /** Degrees Celsius. */
    public float getTemperature() {
        // The extra is in tenths of a degree: 315 gives 31.5.
        return battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
    }

    /** Millivolts. */
    public int getVoltage() {
        return battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
    }

    /** 1 when the platform reports good health, else 0. */
    public int getHealth() {
        // Any other health code, or a missing extra, gives 0.
        return battery.getIntExtra(BatteryManager.EXTRA_HEALTH, 0) == BatteryManager.BATTERY_HEALTH_GOOD ? 1 : 0;
    }

    /** 0 USB, 1 AC, 2 wireless, 3 anything else. */
    public int getPlugType() {
        // The -1 default for a missing extra, and 0 for unplugged, both fall to 3.
        switch (battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)) {
            case BatteryManager.BATTERY_PLUGGED_USB:
                return 0;
            case BatteryManager.BATTERY_PLUGGED_AC:
                return 1;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                return 2;
            default:
                return 3;
        }
    }
}
