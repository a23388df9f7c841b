/*
 * Checks MainActivity's tab bar and rate dialog after a start through the splash screen, with
 * camera permission withheld. One test checks the three tabs' titles and top icons, that page 0 is
 * a CompareFragment, and that clicking the third tab moves the pager and currentFragment to a
 * SearchFragment. The other checks that the rate dialog is showing on start and that its close
 * button dismisses it.
 */
package com.miderix.studio.phonecompare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        Device.setUp(false);
    }

    @Test
    public void startOpensThreeTabsAndATapShowsItsPage() {
        MainActivity activity = Device.start();
        // SplashActivity.phones is a static list the splash run must have filled.
        assertFalse(SplashActivity.phones.isEmpty());
        LinearLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.pager);
        String[] titles = {"Compare", "Info", "Search"};
        int[] icons = {R.drawable.icon1nho, R.drawable.iconmyphone, R.drawable.iconsearch};
        assertEquals(3, tabs.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            assertEquals(titles[i], tab.getText().toString());
            // getCompoundDrawables returns left, top, right, bottom, so index 1 is the icon drawn
            // above the tab's text.
            assertEquals(icons[i], shadowOf(tab.getCompoundDrawables()[1]).getCreatedFromResId());
        }
        assertTrue(Device.page(activity, 0) instanceof CompareFragment);
        tabs.getChildAt(2).performClick();
        // Idling runs the page change the click posted; without it, the pager and current fragment
        // would still show page 0.
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(Device.page(activity, 2) instanceof SearchFragment);
        assertTrue(Device.page(activity, 2).getView().isShown());
        assertTrue(activity.currentFragment instanceof SearchFragment);
    }

    @Test
    public void rateDialogClosesOnItsButton() {
        MainActivity activity = Device.start();
        assertTrue(activity.rateDialog.isShowing());
        activity.rateDialog.findViewById(R.id.btn_close).performClick();
        assertFalse(activity.rateDialog.isShowing());
    }
}
