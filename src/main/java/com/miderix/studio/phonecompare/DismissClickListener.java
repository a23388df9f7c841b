/*
 * Closes the activity's rating dialog when the attached view is clicked; nothing else changes.
 */
package com.miderix.studio.phonecompare;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MainActivity activity;

    DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
    }
}
