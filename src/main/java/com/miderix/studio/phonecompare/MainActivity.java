/*
 * Sets up the main screen and reads this device's hardware. onCreate first points
 * UploadTask.server at the server setting, so it must run before any upload starts. It then reads
 * the battery capacity and its rounded text, builds one clickable tab per pager page, shows the
 * rate dialog, and starts the lookup of this phone's model. readMaxCpuFrequency reads the kernel's
 * clock file. readCameraMegapixels opens each camera in turn and saves sizes to Prefs. It leaves
 * the last camera open in the shared camera field, so releaseCamera has to follow it.
 */
package com.miderix.studio.phonecompare;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import unnamed.DeviceLookup;
import unnamed.Prefs;
import unnamed.UploadTask;

/**
 * The three tabs over a ViewPager, the rate dialog, and the device report sent at start.
 */
public class MainActivity extends FragmentActivity {
    Fragment currentFragment;
    static String processorName;
    /** Battery capacity in mAh, from the platform's power profile, and as text. */
    static double batteryCapacity;
    static String batteryText;
    /** 1 once the camera data is read. */
    int infoLoaded;
    Dialog rateDialog;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        UploadTask.server = getString(R.string.server_url);
        // readBatteryCapacity returns 0 on any failure, so batteryText is then "0".
        batteryCapacity = readBatteryCapacity(this);
        // Math.round of a double gives a long, so 2300.6 becomes "2301" with no decimal point.
        batteryText = String.valueOf(Math.round(batteryCapacity));

        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        MainPagerAdapter adapter = new MainPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(adapter);
        LinearLayout tabs = (LinearLayout) findViewById(R.id.tabs);
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of the loop index, so each tab's click listener keeps its own page
            // number and not the loop's last value.
            final int page = i;
            TextView tab = new TextView(this);
            tab.setGravity(Gravity.CENTER);
            tab.setText(adapter.getPageTitle(i));
            // The top slot of the compound drawables, so the icon sits above the title.
            tab.setCompoundDrawablesWithIntrinsicBounds(0, adapter.getPageIconResId(i), 0, 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the row; with three pages
            // each gets a third.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        rateDialog = new Dialog(this);
        rateDialog.setContentView(R.layout.rate_dialog);
        rateDialog.findViewById(R.id.btn_close).setOnClickListener(new DismissClickListener(this));
        // The dialog is built and shown on every onCreate, with no stored condition checked first.
        rateDialog.show();

        // Which fetch overload runs is chosen by the callback's type, either the image request or
        // the phones.csv name lookup.
        DeviceLookup.getInstance(this).lookup(Build.MODEL).fetch(new CameraPermissionCallback(this));
    }

    /**
     * Reaches the platform's internal power profile by reflection. Any failure returns 0, such as
     * a missing class or method or a result that is not a Double.
     */
    private static double readBatteryCapacity(Context context) {
        try {
            Class<?> powerProfile = Class.forName("com.android.internal.os.PowerProfile");
            Object profile = powerProfile.getConstructor(Context.class).newInstance(context);
            return (Double) powerProfile.getMethod("getBatteryCapacity").invoke(profile);
        } catch (Exception e) {
            return 0;
        }
    }

    /** cpu0's highest clock in MHz, 0 where the kernel does not tell it. */
    static int readMaxCpuFrequency() {
        try {
            // The file holds kilohertz, so 2265600 becomes 2265 MHz by integer division.
            BufferedReader in = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
            try {
                // An empty file makes readLine return null. The NullPointerException and any
                // NumberFormatException are both caught as RuntimeException and give 0.
                return Integer.parseInt(in.readLine().trim()) / 1000;
            } finally {
                // Closes the reader even when parsing throws.
                in.close();
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    int getCpuCount() {
        // The processors the runtime can use at the moment of the call.
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Stores the largest picture size of the back and of the front camera, in whole megapixels,
     * under "camBack" and "camFront"; the last camera read stays open.
     */
    void readCameraMegapixels() {
        // One CameraInfo is reused; getCameraInfo overwrites it for each index.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            // Releases the camera opened in the previous pass before opening the next, so at most
            // one camera is held at a time.
            releaseCamera();
            camera = Camera.open(i);
            long largest = 0;
            for (Camera.Size size : camera.getParameters().getSupportedPictureSizes()) {
                // The cast comes before the multiply, so the product is done in long arithmetic.
                // For example, 4032×3024 gives 12192768 pixels.
                largest = Math.max(largest, (long) size.width * size.height);
            }
            // Any facing other than front counts as back. With two back cameras, the later index
            // overwrites "camBack".
            String key = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "camFront" : "camBack";
            // Rounds to whole megapixels: 12192768 / 1e6 = 12.19 becomes 12, and 1.5 becomes 2.
            Prefs.putInt(this, key, Math.round(largest / 1000000f));
        }
        // Set only after every camera has been read; an exception from Camera.open leaves it
        // unchanged.
        infoLoaded = 1;
    }

    void releaseCamera() {
        // The null check and the reset make repeat calls do nothing.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
