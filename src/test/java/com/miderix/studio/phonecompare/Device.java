/*
 * Makes a Robolectric application look like a real phone and starts the app through its splash
 * screen. setUp must run before start. It resets DeviceLookup's static instance and posts a sticky
 * battery broadcast. It then registers two cameras, optionally grants the camera permission, and
 * sets memory, the data partition's size and one sensor. start follows the intent SplashActivity
 * starts into MainActivity, and page looks up a pager page by its "android:switcher:<pager
 * id>:<position>" fragment tag.
 */
package com.miderix.studio.phonecompare;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.support.v4.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import unnamed.DeviceLookup;

/** The device's part, as a real phone would have it, and the app's start from SplashActivity. */
final class Device {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Battery 80% charging on AC, back and front camera, 3 GB RAM, 32 GB data partition, one sensor. */
    static void setUp(boolean cameraGranted) {
        // Setting DeviceLookup's static instance field to null keeps state left by an earlier test
        // in the same JVM from carrying into this one.
        ReflectionHelpers.setStaticField(DeviceLookup.class, "instance", null);
        // Level 40 of scale 50 is the 80% the Javadoc names (40 / 50 = 0.8). Temperature 312 and
        // voltage 4012 are what the info page shows as 31.2 deg C and 4012 mV. The broadcast is
        // sticky, so receivers registered later still get it.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312).putExtra(BatteryManager.EXTRA_VOLTAGE, 4012));
        // Facing 0 and 1 are CameraInfo's back and front values, registered under camera ids 0 and
        // 1.
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        if (cameraGranted) {
            shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        }
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 3 << 30 bytes is 3 GiB, which the app reports as 3072 MB.
        memory.totalMem = 3L << 30;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // At ShadowStatFs' 4096-byte blocks, these total, free and available counts are 32, 16 and
        // 8 GiB, the 32.0, 16.0 and 8.0 Gb the info page shows.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 8388608, 4194304, 2097152);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensor).setName("Accelerometer");
        shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
    }

    /** Starts SplashActivity and follows it to MainActivity. */
    static MainActivity start() {
        // setup() runs create, start and resume. Robolectric records the activity the splash
        // starts instead of launching it, so the next line reads that intent and MainActivity is
        // built from it with any extras the splash added.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    static Fragment page(MainActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }
}
