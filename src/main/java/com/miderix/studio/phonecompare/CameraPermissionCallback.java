/*
 * When build data arrives without error, stores its track name as the shared processor name and
 * then starts a device report. Before that it reads and releases the camera, or first asks for
 * camera permission on Android 6.0 and later. A non-null error skips everything.
 */
package com.miderix.studio.phonecompare;

import android.content.pm.PackageManager;

import unnamed.BuildData;
import unnamed.BuildDataListener;

class CameraPermissionCallback implements BuildDataListener {
    final MainActivity activity;

    CameraPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BuildData buildData,Exception e) {
        if (e == null ){
            MainActivity.processorName = buildData.trackName;

            // Below API 23 permissions are granted at install, so the camera is read directly.
            // readCameraMegapixels runs before releaseCamera, and the upload starts only after
            // both return.
            if (android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.M) {
                activity.readCameraMegapixels();
                activity.releaseCamera();
                new DeviceReportTask(this).start();

            }
            else{
                if (activity.checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    activity.readCameraMegapixels();
                    activity.releaseCamera();
                    new DeviceReportTaskWithLog(this).start();
                }
                else{
                    // Nothing is uploaded on this path; the user's answer reaches the activity's
                    // permission-result callback with request code 1.
                    activity.requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 1);
                }
            }
        }
    }
}
