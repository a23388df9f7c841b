/*
 * Handles a pick in the search tab's suggestion box. It first hides the keyboard. Then it scans
 * the phone list for the entry whose "name (brand)" label equals the input text; the clicked
 * position is not used. On a match it clears the input and writes that phone's values into rows 1
 * to 13 of the fragment's searchSpecViews, leaving row 0 alone. When no label matches, only the
 * keyboard changes.
 */
package com.miderix.studio.phonecompare;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.PhoneSpec;

/**
 * Fills SearchFragment's rows with the phone picked in its input, in the compare tab's order and
 * format.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFragment fragment;
    private final ArrayList phones;

    SearchItemClickListener(SearchFragment fragment, ArrayList phones) {
        this.fragment = fragment;
        this.phones = phones;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Hides the keyboard before the search, so it closes even when nothing matches.
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragment.searchInput.getWindowToken(), 0);

        for (int i = 0; i < phones.size(); i++) {
            PhoneSpec phone = (PhoneSpec) phones.get(i);
            // The label is built the same way as SplashActivity.deviceLabels. The input is cleared
            // on a match, so later entries can no longer equal it; with duplicate labels, the
            // first one wins.
            if (fragment.searchInput.getText().toString().equals(phone.getName() + " (" + phone.getBrand() + ")")) {
                fragment.searchInput.setText("");
                TextView[] rows = fragment.searchSpecViews;
                rows[1].setText(phone.getName());
                // The empty-string concatenation turns the int into text. Rows 6, 9, 11 and 13
                // instead add their own formats, such as "1080x1920", "16GB", "2048MB" and
                // "4.95inch".
                rows[2].setText("" + phone.getRearCamera());
                rows[3].setText("" + phone.getCpuClock());
                rows[4].setText("" + phone.getCoreCount());
                rows[5].setText("" + phone.getChipset());
                rows[6].setText(phone.getScreenWidth() + "x" + phone.getScreenHeight());
                rows[7].setText("" + phone.getGpu());
                rows[8].setText("" + phone.getFrontCamera());
                rows[9].setText(phone.getStorage() + "GB");
                rows[10].setText("" + phone.getBattery());
                rows[11].setText(phone.getRam() + "MB");
                rows[12].setText("" + phone.getOsVersion());
                rows[13].setText(phone.getScreenSize() + "inch");
            }
        }
    }
}
