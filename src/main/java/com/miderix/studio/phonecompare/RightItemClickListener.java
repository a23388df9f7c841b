/*
 * Fills the right half of the comparison when a suggestion is picked from the right box. It closes
 * the keyboard and scans the phone list for a "name (brand)" label equal to the typed text. It
 * then writes that phone's specs and a banded score into the right rows. The clicked position is
 * ignored; only the box text decides the match.
 */
package com.miderix.studio.phonecompare;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.miderix.studio.BroadcastProcess;

import java.util.ArrayList;

import unnamed.AdCallback;
import unnamed.PhoneSpec;

class RightItemClickListener implements AdapterView.OnItemClickListener {
    final CompareFragment fragment;
    /**
     * Items are stored raw and cast to PhoneSpec at each use.
     */
    private final ArrayList phones;

    RightItemClickListener(CompareFragment fragment, ArrayList phones) {
        this.fragment = fragment;
        this.phones = phones;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the right box's window token before the scan.
        imm.hideSoftInputFromWindow(fragment.rightInput.getWindowToken(), 0);

        // Every entry is checked, but the box is emptied on the first match, so later labels
        // cannot equal it and only one phone fills the rows.
        for (int i = 0; i < phones.size(); i++) {
            String label = ((PhoneSpec) phones.get(i)).getName() + " (" + ((PhoneSpec) phones.get(i)).getBrand() + ")";
            if (fragment.rightInput.getText().toString().equals(label)) {
                fragment.rightInput.setText("");
                fragment.rightName.setText(((PhoneSpec) phones.get(i)).getName());
                // Same row order as the left side, from rear camera in row 1 to screen size in row
                // 12, with GB, MB and inch suffixes on storage, RAM and size.
                fragment.rightSpec1.setText(""+ ((PhoneSpec) phones.get(i)).getRearCamera());
                fragment.rightSpec2.setText(""+((PhoneSpec) phones.get(i)).getCpuClock());
                fragment.rightSpec3.setText(""+((PhoneSpec) phones.get(i)).getCoreCount());
                fragment.rightSpec4.setText(""+((PhoneSpec) phones.get(i)).getChipset());
                fragment.rightSpec5.setText(((PhoneSpec) phones.get(i)).getScreenWidth()+"x"+ ((PhoneSpec) phones.get(i)).getScreenHeight()+"");
                fragment.rightSpec6.setText(""+((PhoneSpec) phones.get(i)).getGpu());
                fragment.rightSpec7.setText(""+((PhoneSpec) phones.get(i)).getFrontCamera());
                fragment.rightSpec8.setText(((PhoneSpec) phones.get(i)).getStorage()+"GB");
                fragment.rightSpec9.setText(""+((PhoneSpec) phones.get(i)).getBattery());
                fragment.rightSpec10.setText(((PhoneSpec) phones.get(i)).getRam()+"MB");
                fragment.rightSpec11.setText(""+((PhoneSpec) phones.get(i)).getOsVersion());
                fragment.rightSpec12.setText(((PhoneSpec) phones.get(i)).getScreenSize()+"inch");

                // Each of five specs adds one band value. Screen below 4 adds 3000, below 5 adds
                // 5000, else 9000; a core count outside 1, 2, 4 and 8 adds 0.
                int score = 0;
                if (((PhoneSpec) phones.get(i)).getScreenSize() < 4) {
                    score += 3000;
                } else if (((PhoneSpec) phones.get(i)).getScreenSize() < 5) {
                    score += 5000;
                } else {
                    score += 9000;
                }

                if (((PhoneSpec) phones.get(i)).getCoreCount() == 1) {
                    score += 1000;
                } else if (((PhoneSpec) phones.get(i)).getCoreCount() == 2) {
                    score += 3000;
                } else if (((PhoneSpec) phones.get(i)).getCoreCount() == 4) {
                    score += 7000;
                } else if (((PhoneSpec) phones.get(i)).getCoreCount() == 8) {
                    score += 9000;
                }

                if (((PhoneSpec) phones.get(i)).getRam() < 512) {
                    score += 1000;
                } else if (((PhoneSpec) phones.get(i)).getRam() < 1024) {
                    score += 2000;
                } else if (((PhoneSpec) phones.get(i)).getRam() <= 2048) {
                    score += 5000;
                } else if (((PhoneSpec) phones.get(i)).getRam() > 2048) {
                    score += 9000;
                }
                if (((PhoneSpec) phones.get(i)).getCpuClock() < 1000) {
                    score += 1000;
                } else if (((PhoneSpec) phones.get(i)).getCpuClock() < 2000) {
                    score += 5500;
                } else {
                    score += 7000;
                }
                if (((PhoneSpec) phones.get(i)).getRearCamera() < 5) {
                    score += 1500;
                } else if (((PhoneSpec) phones.get(i)).getRearCamera() < 12) {
                    score += 3500;
                } else if (((PhoneSpec) phones.get(i)).getRearCamera() < 22) {
                    score += 7000;
                } else {
                    score += 9500;
                }
                // The sum is floored by integer division. Screen 4.7, 8 cores, 3072 MB, clock 2200
                // and camera 8 give 5000+9000+9000+7000+3500 = 33500, shown as 6/10; the lowest
                // possible is 1 and the highest 8.
                score=score/5000;
                fragment.rightScore.setText(score+"/10");

                // Requests an ad after each applied pick, without a callback.
                BroadcastProcess.showAd(fragment.getActivity(),(AdCallback)null);
            }
        }

    }
}
