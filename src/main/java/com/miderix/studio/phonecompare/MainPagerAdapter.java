/*
 * Supplies the three main tabs, compare, phone info and search, to a view pager with a title and
 * an icon for each. Each fragment it creates is also recorded in the activity's currentFragment.
 */
package com.miderix.studio.phonecompare;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.miderix.studio.phonecompare.tab.IconTabProvider;

public class MainPagerAdapter extends FragmentPagerAdapter implements IconTabProvider {
    final int[] icons;
    private final String[] titles;
    final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        titles = new String[]{activity.getString(R.string.COMPARE),
                activity.getString(R.string.info), activity.getString(R.string.search)};
        // Icons share indexes with titles, so both arrays must keep the same order and length.
        icons = new int[]{R.drawable.icon1nho, R.drawable.iconmyphone, R.drawable.iconsearch};
    }


    @Override
    public Fragment getItem(int position) {
        // A new fragment is made on each call; any position other than 0 to 2 returns whatever
        // currentFragment already holds.
        if (position == 0) {
            activity.currentFragment=new CompareFragment();
        }
        if (position==1){
            activity.currentFragment=new PhoneInfoFragment();
        }
        if (position==2){
            activity.currentFragment=new SearchFragment();
        }
        return activity.currentFragment;
    }

    @Override
    public int getCount() {

        // Three titles give three pages.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getPageIconResId(int i) {
        return icons[i];
    }
}
