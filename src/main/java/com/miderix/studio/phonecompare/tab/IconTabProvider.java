package com.miderix.studio.phonecompare.tab;

/** A pager adapter whose pages each have an icon for their tab. */
public interface IconTabProvider {
    /**
     * This is the drawable resource MainActivity shows above the tab's title.
     */
    int getPageIconResId(int position);
}
