/*
 * Runs one launch end to end and prints what it finds, asserting nothing. It serves a temp folder,
 * prepares the phone with the camera granted, starts the app and waits for the report file. It
 * then clicks each tab and prints the visible text of that tab's page. The finally block stops the
 * server even when a step throws, so its port is released.
 */
package com.miderix.studio.phonecompare;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import appserver.AppServer;

/**
 * The app's start (README: mvn -q test -Dtest=Launch): the server stand-in, the device's part,
 * SplashActivity, MainActivity, the device report, then what each tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        File folder = Files.createTempDirectory("server").toFile();
        AppServer server = new AppServer(Device.app().getString(R.string.server_url), folder);
        try {
            Device.setUp(true);
            MainActivity activity = Device.start();
            File report = new File(folder, "post-1.bin");
            // This waits up to 100 × 100 ms, ten seconds, for the first POST to be stored.
            for (int i = 0; i < 100 && !report.isFile(); i++) {
                Thread.sleep(100);
            }
            // The extra pause plus a second of main-looper time lets results posted back from
            // background work reach the UI before the tabs are read.
            Thread.sleep(300);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            System.out.println("report sent: " + (report.isFile() ? report.length() + " bytes" : "no"));
            LinearLayout tabs = activity.findViewById(R.id.tabs);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                tabs.getChildAt(i).performClick();
                // Idling after the click runs the page change and fragment creation it queued, so
                // page(activity, i) finds a built view.
                ShadowLooper.idleMainLooper();
                System.out.println("== tab " + ((TextView) tabs.getChildAt(i)).getText());
                print(Device.page(activity, i).getView());
            }
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // An INVISIBLE or GONE view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text is printed as its hint in brackets. An empty view with no hint prints
            // nothing.
            if (text.length() > 0 || text.getHint() != null) {
                System.out.println("  " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
