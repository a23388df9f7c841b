/*
 * Builds and uploads a device report packet of type 10001 from CPU, memory, battery, display and
 * stored camera values, all read through the activity held by the permission callback. The upload
 * base class calls buildPacket. On success the current time is saved under "commit", while
 * responses and failures change nothing.
 */
package com.miderix.studio.phonecompare;

import android.util.DisplayMetrics;

import unnamed.BatteryInfo;
import unnamed.CpuInfo;
import unnamed.MemoryInfo;
import unnamed.Packet;
import unnamed.Prefs;
import unnamed.ResponsePacket;
import unnamed.UploadTask;

class DeviceReportTask extends UploadTask {
    final CameraPermissionCallback callback;

    DeviceReportTask(CameraPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public Packet buildPacket() {
        CpuInfo info_cpu = new CpuInfo(callback.activity);
        MemoryInfo info_ram = new MemoryInfo(callback.activity.getApplicationContext());
        BatteryInfo info_battery = new BatteryInfo(callback.activity.getApplicationContext());
        DisplayMetrics metrics = new DisplayMetrics();
        callback.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // Fields are written in a fixed order and width. DeviceReportTaskWithLog writes the same
        // type in the same sequence, so the two must change together.
        Packet report = new Packet((short) 10001);
        report.write(android.os.Build.MODEL);
        report.write(MainActivity.processorName);
        report.write(info_cpu.getModel());
        report.write((byte) callback.activity.getCpuCount());
        report.write((float) MainActivity.readMaxCpuFrequency());
        report.write(Math.round(info_ram.toMegabytes(info_ram.getTotalRam())));
        report.write(info_battery.getStatus());

        report.write(width);
        report.write(height);
        report.write(info_battery.getTechnology());
        report.write((int) MainActivity.batteryCapacity);
        // Voltage is rounded to one decimal: 3.847 becomes 38.47, rounds to 38, then gives 3.8.
        report.write(Math.round(info_battery.getVoltage() * 10) / 10.0f);
        // The long cast truncates, so 29.7 GB is sent as 29.
        report.write((long) info_ram.toGigabytes(info_ram.getTotalStorage()));

        // Camera values come from preferences, not from the camera, so the report holds whatever
        // is stored under these keys.
        report.write((float) Prefs.getNumber(callback.activity.getApplicationContext(), "camBack"));
        report.write((float) Prefs.getNumber(callback.activity.getApplicationContext(), "camFront"));
        report.write((byte) callback.activity.infoLoaded);

        return report;
    }

    @Override
    public void onSuccess() {
        Prefs.putLong(callback.activity, "commit", System.currentTimeMillis());
    }

    @Override
    public void onResponse(ResponsePacket response) {

    }

    @Override
    public void onFailure() {

    }
}
