/*
 * Captures the default display and its real metrics once, at construction. From them it derives
 * the diagonal and the density bucket, while the refresh rate is read live from the display.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/** The default display: its diagonal, density class and refresh rate. */
public class ScreenInfo {
    private final Display display;
    private final DisplayMetrics metrics = new DisplayMetrics();

    public ScreenInfo(Context context) {
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Real metrics cover the full panel, including the area of system bars, which keeps the
        // diagonal physical.
        display.getRealMetrics(metrics);
    }

    /** The diagonal in inches, from the real pixel size and the pixel densities. */
    public float getScreenInches() {
        double width = metrics.widthPixels / (double) metrics.xdpi;
        double height = metrics.heightPixels / (double) metrics.ydpi;
        // Per-axis inches, then Pythagoras: 1080/424 ≈ 2.547 and 1920/424 ≈ 4.528 give about 5.2
        // inches.
        return (float) Math.sqrt(width * width + height * height);
    }

    public String getDensityName() {
        // Each check is an upper bound (120, 160, 240, 320, 480). A density of 420 gives "xxhdpi",
        // and anything above 480 gives "xxxhdpi".
        int dpi = metrics.densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }

    public float getRefreshRate() {
        return display.getRefreshRate();
    }
}
