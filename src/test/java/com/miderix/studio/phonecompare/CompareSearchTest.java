/*
 * Robolectric tests of the compare tab (page 0) and the search tab (page 2) of a MainActivity from
 * Device.start. Each pick sets an input's text and calls its item-click listener directly. The
 * tests then read the filled views as one "|"-joined string. They cover full picks and their
 * scores and ad logs, text that matches no phone, the score band edges with one-phone lists, and
 * inputs with empty lists.
 */
package com.miderix.studio.phonecompare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.PhoneSpec;

@RunWith(RobolectricTestRunner.class)
public class CompareSearchTest {
    private MainActivity activity;
    private CompareFragment compare;

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from a new activity.
        Device.setUp(false);
        activity = Device.start();
        compare = (CompareFragment) Device.page(activity, 0);
    }

    private static void pick(AutoCompleteTextView input, String text) {
        input.setText(text);
        // Position 0 and null views are enough, since SearchItemClickListener matches on the input
        // text and never reads them.
        input.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    private static String texts(TextView... views) {
        // Each view adds its text and a "|", so empty views leave bare bars, e.g. "||" for two.
        StringBuilder all = new StringBuilder();
        for (TextView view : views) {
            all.append(view.getText()).append('|');
        }
        return all.toString();
    }

    @Test
    public void picksFillTheirColumnsAndScoresAndShowAnAd() {
        // Suggestions are "name (brand)" labels; index 1 is checked here.
        assertEquals("Nexus 5 (LG)", compare.leftInput.getAdapter().getItem(1));
        assertEquals(6, compare.rightInput.getAdapter().getCount());
        assertEquals("https://play.google.com/store/apps/details?id=com.miderix.studio.phonecompare",
                ReflectionHelpers.getField(compare.rootView.findViewById(R.id.plus_one_button), "url"));

        pick(compare.leftInput, "Nexus 5 (LG)");
        // Name, rear camera, clock, cores, chipset, resolution, GPU, front camera, storage,
        // battery, RAM, OS and screen, then the score out of 10.
        assertEquals("Nexus 5|8|2260|4|Snapdragon 800|1080x1920|Adreno 330|1.3|16GB|2300|2048MB|Android 4.4|4.95inch|5/10|",
                texts(compare.leftName, compare.leftSpec1, compare.leftSpec2, compare.leftSpec3, compare.leftSpec4,
                        compare.leftSpec5, compare.leftSpec6, compare.leftSpec7, compare.leftSpec8, compare.leftSpec9,
                        compare.leftSpec10, compare.leftSpec11, compare.leftSpec12, compare.leftScore));
        // A match clears its input.
        assertEquals("", compare.leftInput.getText().toString());

        pick(compare.rightInput, "Pixel 3 (Google)");
        assertEquals("Pixel 3|12|2500|8|Snapdragon 845|1080x2160|Adreno 630|8|64GB|2915|4096MB|Android 9.0|5.5inch|8/10|",
                texts(compare.rightName, compare.rightSpec1, compare.rightSpec2, compare.rightSpec3, compare.rightSpec4,
                        compare.rightSpec5, compare.rightSpec6, compare.rightSpec7, compare.rightSpec8, compare.rightSpec9,
                        compare.rightSpec10, compare.rightSpec11, compare.rightSpec12, compare.rightScore));
        // One "showAd" log per matching pick: two here.
        assertEquals(2, ShadowLog.getLogsForTag("BroadcastProcess").stream().filter(l -> l.msg.equals("showAd")).count());
    }

    @Test
    public void aPickInSearchFillsItsThirteenRows() {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        // Runs the pending main-thread work so the pager creates page 2 before Device.page reads
        // it.
        ShadowLooper.idleMainLooper();
        SearchFragment search = (SearchFragment) Device.page(activity, 2);
        pick(search.searchInput, "Galaxy S5 (Samsung)");
        // copyOfRange's end is exclusive, so this checks rows 1 to 13 and leaves row 0 out.
        assertEquals("Galaxy S5|16|2500|4|Snapdragon 801|1080x1920|Adreno 330|2|16GB|2800|2048MB|Android 4.4.2|5.1inch|",
                texts(Arrays.copyOfRange(search.searchSpecViews, 1, 14)));
        assertEquals("", search.searchInput.getText().toString());
    }

    @Test
    public void textMatchingNoPhoneChangesNothing() {
        // The name without its brand, and the name with a wrong brand, both fail the exact label
        // match.
        pick(compare.leftInput, "Nexus 5");
        pick(compare.rightInput, "Nexus 5 (Google)");
        assertEquals("|||||", texts(compare.leftName, compare.leftScore, compare.rightName, compare.rightScore, compare.leftSpec1));
        assertEquals("Nexus 5", compare.leftInput.getText().toString());
        // No match means no "showAd" log.
        assertTrue(ShadowLog.getLogsForTag("BroadcastProcess").stream().noneMatch(l -> l.msg.equals("showAd")));
    }

    @Test
    public void scoreBandsAtTheirEdges() {
        // screen, cores, RAM MB, clock MHz, rear camera MP, score; each pair of rows straddles one edge
        Object[][] rows = {
                {3.99, 1, 300, 500, 8, 1}, {4.0, 1, 300, 500, 8, 2},
                {4.99, 1, 300, 500, 3, 1}, {5.0, 1, 300, 500, 3, 2},
                {3.9, 2, 300, 500, 3, 1}, {3.9, 4, 300, 500, 3, 2}, {3.9, 8, 300, 500, 3, 3}, {3.9, 6, 300, 500, 3, 1},
                {3.9, 1, 511, 500, 8, 1}, {3.9, 1, 512, 500, 8, 2},
                {3.9, 1, 1023, 500, 3, 1}, {3.9, 1, 1024, 500, 3, 2},
                {3.9, 1, 2048, 500, 3, 2}, {3.9, 1, 2049, 500, 3, 3},
                {3.9, 1, 300, 999, 3, 1}, {3.9, 1, 300, 1000, 3, 2},
                {3.9, 1, 300, 1999, 8, 2}, {3.9, 1, 300, 2000, 8, 3},
                {3.9, 1, 300, 2500, 4, 2}, {3.9, 1, 300, 2500, 5, 3},
                {3.9, 1, 300, 500, 11, 1}, {3.9, 1, 300, 500, 12, 2},
                {3.9, 1, 300, 500, 21, 2}, {3.9, 1, 300, 500, 22, 3},
        };
        for (Object[] row : rows) {
            ArrayList phones = new ArrayList();
            // Builds a CSV row in PhoneSpec's column order. For example, the first row gives
            // "m,Edge,Lab,8,500,1,c,1,1,g,1,1,1,300,os,3.99", with fixed values in the other
            // fields.
            phones.add(new PhoneSpec("m,Edge,Lab," + row[4] + "," + row[3] + "," + row[1] + ",c,1,1,g,1,1,1," + row[2] + ",os," + row[0]));
            compare.leftInput.setText("Edge (Lab)");
            // The listeners get this one-phone list directly, so the activity's own list plays no
            // part.
            new LeftItemClickListener(compare, phones).onItemClick(null, null, 0, 0);
            compare.rightInput.setText("Edge (Lab)");
            new RightItemClickListener(compare, phones).onItemClick(null, null, 0, 0);
            String expected = row[5] + "/10";
            // The row's values are the failure message; the left and right columns must give the
            // same score.
            assertEquals(Arrays.toString(row), expected + "|" + expected + "|", texts(compare.leftScore, compare.rightScore));
        }
    }

    @Test
    public void withEmptyListsTheInputsGetNoAdapter() {
        // Empties SplashActivity's static lists before a new MainActivity is built from them.
        SplashActivity.phones.clear();
        SplashActivity.deviceLabels.clear();
        // A separate activity, taken through its whole start-up by setup().
        MainActivity empty = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) empty.findViewById(R.id.pager)).setCurrentItem(2);
        // Lets the pager create the search page before it is read.
        ShadowLooper.idleMainLooper();
        CompareFragment emptyCompare = (CompareFragment) Device.page(empty, 0);
        // With no phones, the inputs end up with no adapter at all, not an empty one.
        assertNull(emptyCompare.leftInput.getAdapter());
        assertNull(emptyCompare.rightInput.getAdapter());
        assertNull(((SearchFragment) Device.page(empty, 2)).searchInput.getAdapter());
    }
}
