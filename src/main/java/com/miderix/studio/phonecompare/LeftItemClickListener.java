/*
 * Fills the left half of the comparison when a suggestion is picked. It hides the keyboard and
 * finds the phone whose "name (brand)" text equals the box text. It then writes that phone's specs
 * into the left rows, computes a rough score out of ten and requests an ad. Matching is by text,
 * so the clicked position is never used.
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

class LeftItemClickListener implements AdapterView.OnItemClickListener {
    final CompareFragment fragment;
    /**
     * A raw list whose items are cast to PhoneSpec on every access.
     */
    private final ArrayList phones;

    LeftItemClickListener(CompareFragment fragment, ArrayList phones) {
        this.fragment = fragment;
        this.phones = phones;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed for the left box's window before any lookup.
        imm.hideSoftInputFromWindow(fragment.leftInput.getWindowToken(), 0);

        // The scan does not stop at a match. Clearing the box on a match means no later label can
        // equal the empty text, so at most one phone is applied per click.
        for (int i = 0; i < phones.size(); i++) {
            String label = ((PhoneSpec) phones.get(i)).getName() + " (" + ((PhoneSpec) phones.get(i)).getBrand() + ")";
            if (fragment.leftInput.getText().toString().equals(label)) {
                fragment.leftInput.setText("");
                fragment.leftName.setText(((PhoneSpec) phones.get(i)).getName());
                // Row order: rear camera, clock, cores, chipset, resolution as WxH, GPU, front
                // camera, storage with GB, battery, RAM with MB, OS version, screen size with
                // inch.
                fragment.leftSpec1.setText(""+ ((PhoneSpec) phones.get(i)).getRearCamera());
                fragment.leftSpec2.setText(""+((PhoneSpec) phones.get(i)).getCpuClock());
                fragment.leftSpec3.setText(""+((PhoneSpec) phones.get(i)).getCoreCount());
                fragment.leftSpec4.setText(""+((PhoneSpec) phones.get(i)).getChipset());
                fragment.leftSpec5.setText(((PhoneSpec) phones.get(i)).getScreenWidth()+"x"+ ((PhoneSpec) phones.get(i)).getScreenHeight()+"");
                fragment.leftSpec6.setText(""+((PhoneSpec) phones.get(i)).getGpu());
                fragment.leftSpec7.setText(""+((PhoneSpec) phones.get(i)).getFrontCamera());
                fragment.leftSpec8.setText(((PhoneSpec) phones.get(i)).getStorage()+"GB");
                fragment.leftSpec9.setText(""+((PhoneSpec) phones.get(i)).getBattery());
                fragment.leftSpec10.setText(((PhoneSpec) phones.get(i)).getRam()+"MB");
                fragment.leftSpec11.setText(""+((PhoneSpec) phones.get(i)).getOsVersion());
                fragment.leftSpec12.setText(((PhoneSpec) phones.get(i)).getScreenSize()+"inch");
             // Five bands are summed: screen size, core count, RAM in MB, CPU clock and rear
             // camera. A core count other than 1, 2, 4 or 8 adds nothing.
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
                // Integer division floors the sum. Screen 5.5, 4 cores, 2048 MB, clock 1500 and
                // camera 13 give 9000+7000+5000+5500+7000 = 33500, shown as 6/10. Results run from
                // 1 (sum 6500) to 8 (sum 43500).
                score=score/5000;
                fragment.leftScore.setText(score+"/10");
                // An ad is requested after every applied pick, with no callback.
                BroadcastProcess.showAd(fragment.getActivity(),(AdCallback)null);

            }
        }

    }
}
