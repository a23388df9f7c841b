/*
 * Checks the Info page, pager position 1, against the phone Device.setUp builds with the camera
 * granted. Tests read views from the fragment's rootView by id, open and close each collapsible
 * panel, and check the name lookup against a local server. They also feed computeGrades each band
 * edge by writing its inputs directly. Several inputs are static fields of PhoneInfoFragment and
 * the camera values live in Prefs, so they are set outside the device setup.
 */
package com.miderix.studio.phonecompare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.DoubleConsumer;

import appserver.AppServer;
import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class PhoneInfoFragmentTest {
    private PhoneInfoFragment info;

    @Before
    public void setUp() {
        Device.setUp(true);
    }

    private void start() {
        info = (PhoneInfoFragment) Device.page(Device.start(), 1);
    }

    private String text(int id) {
        return ((TextView) info.rootView.findViewById(id)).getText().toString();
    }

    private int arrow(int id) {
        return shadowOf(info.rootView.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void headerShowsNameOsBatteryScreenAndRam() {
        start();
        // "robolectric" is Robolectric's default device name, 3072.0 MB comes from 3L << 30, and
        // 1000 mAh is the capacity the page reports.
        assertEquals("robolectric|Os version: 15|(1000 mAh)|(Ram: 3072.0 MB )",
                text(R.id.tv_name) + "|" + text(R.id.tv_osv) + "|" + text(R.id.pin) + "|" + text(R.id.tv_ram));
        // The expected inch text is computed the way the page does rather than written as a
        // number, since it depends on the emulated display.
        assertEquals("(" + info.roundToTenth(new unnamed.ScreenInfo(info.getActivity()).getScreenInches()) + " inch)", text(R.id.tv_sum));
    }

    @Test
    public void eachPanelOpensFilledAndClosesOnItsHeader() {
        start();
        // Each row lists the header that toggles the panel, the arrow whose background shows its
        // state, the box whose visibility changes, and the rows read back.
        int[][] panels = { // header, arrow, box, then rows whose text is checked
                {R.id.content_sum, R.id.btn_sum, R.id.liner_sum, R.id.tvItem20, R.id.tvItem28, R.id.tvItem30, R.id.tvItem32, R.id.tvItem34},
                {R.id.content_battery, R.id.btn_battery, R.id.liner_battery, R.id.tvBattery2, R.id.tvBattery4, R.id.tvBattery6,
                        R.id.tvBattery8, R.id.tvBattery10, R.id.tvBattery12, R.id.tvBattery14},
                {R.id.content_device, R.id.btn_device, R.id.liner_device, R.id.tvDevice16, R.id.tvDevice20, R.id.tvDevice22},
                {R.id.content_sen, R.id.btn_sen, R.id.liner_sen, R.id.tv_sensor},
                {R.id.content_rate, R.id.btn_rate, R.id.liner_rate, R.id.tvRate10, R.id.tvRate11, R.id.tvRate30, R.id.tvRate31,
                        R.id.tvRate38, R.id.tvRate39, R.id.tvRate40, R.id.tvRate42, R.id.tvRate43},
        };
        // Each string is its panel's rows each followed by '|'. For example, battery 80% comes
        // from level 40 of scale 50 and 31.2 deg C from 312. In the rate rows, 3072 MB scores 7
        // and 32 Gb scores 8, matching the ram and storage bands below.
        String[] filled = {
                "robolectric|3072 MB|32.0 Gb|8.0 Gb|15|",
                "Good|80%|AC|true|Li-ion|31.2 deg C|4012 mV|",
                "3072 MB|32.0 Gb|16.0 Gb|",
                "Accelerometer\n|",
                "1000 mAh|1/10|0 MP|1/10|3072 MB|7/10|Good|32.0 Gb|8/10|",
        };
        for (int p = 0; p < panels.length; p++) {
            int[] panel = panels[p];
            // The first click must open the panel; the second click below must close it again, so
            // each panel is left closed before the next.
            info.rootView.findViewById(panel[0]).performClick();
            assertEquals(View.VISIBLE, info.rootView.findViewById(panel[2]).getVisibility());
            assertEquals(R.drawable.icontamgiacopen, arrow(panel[1]));
            StringBuilder rows = new StringBuilder();
            for (int i = 3; i < panel.length; i++) {
                rows.append(text(panel[i])).append('|');
            }
            assertEquals(filled[p], rows.toString());
            info.rootView.findViewById(panel[0]).performClick();
            assertEquals(View.GONE, info.rootView.findViewById(panel[2]).getVisibility());
            assertEquals(R.drawable.icontamgiac, arrow(panel[1]));
        }
    }

    @Test
    public void nameComesFromPhonesCsvAndTrivialPhoneWhenTheImageFails() throws Exception {
        ShadowBuild.setModel("Nexus 5");
        // The server's folder is empty, so every GET answers 404, which makes the request the name
        // change depends on fail.
        AppServer server = new AppServer(Device.app().getString(R.string.server_url), Files.createTempDirectory("server").toFile());
        try {
            start();
            assertEquals("Nexus 5", info.nameView.getText().toString());
            // Each round sleeps 50 ms for the background request, then runs 200 ms of main-looper
            // time so its posted result reaches the view. That gives up to 100 rounds.
            for (int i = 0; i < 100 && !info.nameView.getText().toString().equals("Trivial Phone"); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            }
            assertEquals("Trivial Phone", info.nameView.getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * Edges must ascend, and scores has one more entry than edges. Setting exactly edges[i] must
     * give scores[i], so an edge belongs to the band below it. Just above edges[i - 1] must also
     * give scores[i], and the last edge plus step gives the last score. For density: 120 gives 2,
     * 121 and 160 give 4, and 321 gives 10.
     */
    private void checkBands(String name, DoubleConsumer set, double[] edges, double step, int[] scores) {
        for (int i = 0; i <= edges.length; i++) {
            set.accept(i < edges.length ? edges[i] : edges[i - 1] + step);
            info.computeGrades();
            // computeGrades stores score and grade as String fields named <name>Score and
            // <name>Grade, read here by reflection.
            String score = ReflectionHelpers.getField(info, name + "Score");
            String grade = ReflectionHelpers.getField(info, name + "Grade");
            assertEquals(name + " " + i, scores[i] + "", score);
            // The grade must equal the string resource grading_<score>, for example grading_7 for
            // a score of 7.
            int word = info.getResources().getIdentifier("grading_" + score, "string", info.getActivity().getPackageName());
            assertEquals(name + " " + i, info.getString(word), grade);
            // There is no lower edge at i = 0. At the last i, the value already set is the last
            // edge plus step, so the just-above check runs only in between.
            if (i > 0 && i < edges.length) {
                set.accept(edges[i - 1] + step);
                info.computeGrades();
                assertEquals(name + " above " + edges[i - 1], scores[i] + "", ReflectionHelpers.getField(info, name + "Score"));
            }
        }
    }

    @Test
    public void gradingBandsAtTheirEdges() {
        start();
        checkBands("density", v -> info.densityDpi = (int) v, new double[]{120, 160, 240, 320}, 1, new int[]{2, 4, 6, 8, 10});
        checkBands("pixels", v -> PhoneInfoFragment.screenPixels = (long) v,
                new double[]{409920, 518400, 921600, 2073600, 3686400, 8847359}, 1, new int[]{2, 4, 6, 7, 8, 9, 10});
        checkBands("size", v -> PhoneInfoFragment.screenInches = (float) v,
                new double[]{3.0, 3.5, 4.0, 4.5, 5, 5.5, 6, 7}, 0.01, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10});
        checkBands("ram", v -> PhoneInfoFragment.ramMb = (float) v,
                new double[]{32, 64, 128, 512, 1024, 2048, 3072, 4096, 8192}, 1, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
        checkBands("storage", v -> PhoneInfoFragment.storageGb = (float) v,
                new double[]{0.5, 1, 2, 4, 8, 16, 64, 128}, 0.01, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10});
        checkBands("battery", v -> PhoneInfoFragment.batteryCapacity = v,
                new double[]{1000, 1300, 1500, 1800, 2000, 2500, 3000, 3500, 5000}, 1, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
        // Camera values are read from Prefs under camBack and camFront rather than from fields, so
        // each band value is written there first.
        checkBands("backCam", v -> Prefs.putInt(info.getActivity(), "camBack", (int) v),
                new double[]{1, 2, 4, 6, 8, 10, 12, 14, 16}, 1, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
        // The front camera has fewer bands: 1 gives 1, 2–3 give 3, 4 gives 5, 5 gives 6, and 6
        // gives 10.
        checkBands("frontCam", v -> Prefs.putInt(info.getActivity(), "camFront", (int) v),
                new double[]{1, 3, 4, 5}, 1, new int[]{1, 3, 5, 6, 10});
        checkBands("core", v -> PhoneInfoFragment.coreCount = (int) v, new double[]{1, 2, 4, 8}, 1, new int[]{2, 4, 6, 8, 10});
    }

    @Test
    public void powerSourceAndHealthRowsForEachCode() {
        start();
        int[] plugs = {BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_PLUGGED_AC,
                BatteryManager.BATTERY_PLUGGED_WIRELESS, BatteryManager.BATTERY_PLUGGED_DOCK};
        // Overheat and dead are paired with dock and USB, so both non-good codes are checked as
        // "Having issues".
        int[] healths = {BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_HEALTH_OVERHEAT,
                BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_HEALTH_DEAD};
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < plugs.length; i++) {
            // Only plug and health are set. Each new sticky broadcast replaces the one
            // Device.setUp sent, so the other battery extras are missing here.
            Device.app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_PLUGGED, plugs[i]).putExtra(BatteryManager.EXTRA_HEALTH, healths[i]));
            // Called after each broadcast so the rows are refilled from the latest sticky intent.
            info.fillBatteryInfo();
            rows.append(text(R.id.tvBattery6)).append('/').append(text(R.id.tvBattery2)).append('|');
        }
        // Each entry reads power source, then health: dock shows "Unknown Source", and both
        // overheat and dead show "Having issues".
        assertEquals("USB/Good|AC/Having issues|Wireless/Good|Unknown Source/Having issues|", rows.toString());
    }
}
