/*
 * Checks the device report the app sends to a local AppServer at launch. Each test gets a fresh
 * temp folder and server, the model "Nexus 5" and a camBack preference of 99, so it can see that
 * value replaced. awaitReport polls for the first POST file and the "commit" preference. read
 * decodes that file field by field, and expected builds the same values from the phone
 * Device.setUp emulates.
 */
package com.miderix.studio.phonecompare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Build;
import android.util.DisplayMetrics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import appserver.AppServer;
import unnamed.BuildData;
import unnamed.CpuInfo;
import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class DeviceReportTest {
    private File folder;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        folder = Files.createTempDirectory("server").toFile();
        server = new AppServer(Device.app().getString(R.string.server_url), folder);
        ShadowBuild.setModel("Nexus 5");
        Prefs.putInt(Device.app(), "camBack", 99);
    }

    @After
    public void tearDown() {
        // Stopping the server in tearDown frees its port for the next test's server; calling it
        // again after the last test's own stop is tolerated by the test flow.
        server.stop();
    }

    private File awaitReport() throws InterruptedException {
        File report = new File(folder, "post-1.bin");
        // This polls at most 100 times at 50 ms, about 5 seconds. It returns the file even if it
        // never appeared, leaving read to fail on it.
        for (int i = 0; i < 100 && !(report.isFile() && committed()); i++) {
            Thread.sleep(50);
        }
        return report;
    }

    private static boolean committed() {
        // The tests treat the presence of a "commit" key in the "prefs" file, whatever its value,
        // as the app having recorded a successful send.
        return Device.app().getSharedPreferences("prefs", 0).contains("commit");
    }

    /** The report's type and sixteen fields, in the order DeviceReportTask writes them. */
    private static List<Object> read(File report) throws Exception {
        DataInputStream in = new DataInputStream(new FileInputStream(report));
        List<Object> fields = Arrays.asList(in.readShort(), in.readUTF(), in.readUTF(), in.readUTF(), in.readByte(),
                in.readFloat(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readUTF(), in.readInt(),
                in.readFloat(), in.readLong(), in.readFloat(), in.readFloat(), in.readByte());
        // read() returning -1 means nothing follows the seventeen values, so an extra trailing
        // field fails the test as a missing one would.
        assertEquals(-1, in.read());
        in.close();
        return fields;
    }

    private static List<Object> expected(MainActivity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 10001 is the report type. 3072 is Device.setUp's 3 GB in MB, 2 the two cameras, "Li-ion"
        // and 4012f the battery extras, 32L the data partition in GB and (byte) 1 the single
        // sensor.
        return Arrays.asList((short) 10001, "Nexus 5", "Nexus 5", new CpuInfo(activity).getModel(),
                (byte) Runtime.getRuntime().availableProcessors(), (float) MainActivity.readMaxCpuFrequency(), 3072,
                2, metrics.widthPixels, metrics.heightPixels, "Li-ion", 1000, 4012f, 32L, 0f, 0f, (byte) 1);
    }

    @Test
    public void withCameraGrantedTheReportReachesTheServerAndTheTimeIsStored() throws Exception {
        Device.setUp(true);
        MainActivity activity = Device.start();
        File report = awaitReport();
        assertTrue(committed());
        assertEquals(expected(activity), read(report));
        // The 99 planted in setUp must have been overwritten with 0 by the report flow.
        assertEquals(0, Prefs.getInt(activity, "camBack"));
    }

    @Test
    public void withoutCameraItIsRequestedAndNothingIsSent() throws Exception {
        Device.setUp(false);
        MainActivity activity = Device.start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // Waiting half a second gives any background send time to happen before the test checks
        // that nothing arrived.
        Thread.sleep(500);
        assertEquals(0, folder.list().length);
        assertFalse(committed());
    }

    @Test
    public void belowApi23TheReportIsSentWithoutAsking() throws Exception {
        Device.setUp(false);
        MainActivity activity = Device.start();
        BuildData data = new BuildData();
        data.trackName = "Nexus 5";
        // This fakes an API 22 device and calls the permission callback directly, taking the path
        // where no runtime permission is asked. The finally block puts SDK_INT back to 35 so later
        // tests are not left on 22.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            new CameraPermissionCallback(activity).onResult(data, null);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals(expected(activity), read(awaitReport()));
    }

    @Test
    public void withTheServerDownNothingIsStored() throws Exception {
        // The server is stopped before the app starts, so the POST cannot connect. The one-second
        // wait then gives the failure time to play out before checking.
        server.stop();
        Device.setUp(true);
        Device.start();
        Thread.sleep(1000);
        assertFalse(committed());
    }
}
