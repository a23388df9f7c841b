package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored values: the camera megapixels and the time of the last report. */
public class Prefs {
    private static SharedPreferences prefs(Context context) {
        // Every caller shares the one file named "prefs".
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key) {
        // A missing key reads as 0.
        return prefs(context).getInt(key, 0);
    }

    /** The same stored value as getInt. */
    public static long getNumber(Context context, String key) {
        // The value is read as an int and widened to long.
        return getInt(context, key);
    }

    public static void putInt(Context context, String key, int value) {
        // apply updates memory at once and writes to disk in the background.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
