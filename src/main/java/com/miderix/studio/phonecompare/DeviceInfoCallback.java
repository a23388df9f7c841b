/*
 * On successful build data, shows its track name in the fragment's name view, falling back to the
 * system model name when that text is empty. It also labels the OS version with the fragment's
 * deviceKey; an error leaves the views unchanged.
 */
package com.miderix.studio.phonecompare;

import unnamed.BuildData;
import unnamed.BuildDataListener;

class DeviceInfoCallback implements BuildDataListener {
    final PhoneInfoFragment owner;

    DeviceInfoCallback(PhoneInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(BuildData buildData,Exception e) {
        if (e == null) {
            owner.nameView.setText(buildData.trackName);
            if (owner.nameView.getText().toString().length()==0){
                owner.nameView.setText(android.os.Build.MODEL);
            }
            owner.osVersionView.setText("Os version: "+owner.deviceKey);
        }
    }
}
