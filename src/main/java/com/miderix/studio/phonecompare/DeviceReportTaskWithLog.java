/*
 * Builds and uploads the same type 10001 device report as DeviceReportTask, and is the task
 * started on the permission-granted path for Android 6.0 and later. It differs only in printing
 * the stored front camera value to standard output before the last field. On success the upload
 * time is stored under "commit"; responses and failures change nothing.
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

class DeviceReportTaskWithLog extends UploadTask {
    final CameraPermissionCallback callback;

    DeviceReportTaskWithLog(CameraPermissionCallback callback) {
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
        // Order and casts must match DeviceReportTask: model, processor name, CPU model, core
        // count as a byte, max frequency, RAM in MB, battery status, width, height, technology,
        // capacity, voltage, storage in GB, both camera values and the loaded flag.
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
        // Rounded to one decimal: 4.16 gives 41.6, rounds to 42, then gives 4.2.
        report.write(Math.round(info_battery.getVoltage() * 10) / 10.0f);
        report.write((long) info_ram.toGigabytes(info_ram.getTotalStorage()));
        report.write((float) Prefs.getNumber(callback.activity.getApplicationContext(), "camBack"));
        report.write((float) Prefs.getNumber(callback.activity.getApplicationContext(), "camFront"));

        // The front camera value is read from preferences again only for printing; the packet
        // still gets it once.
        System.out.println("-------------------->update nào"+ (float) Prefs.getNumber(callback.activity.getApplicationContext(), "camFront"));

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
