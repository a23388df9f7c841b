package com.miderix.studio.phonecompare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.PhoneSpec;

/**
 * Loads the phone database from assets/phones.csv, then opens MainActivity.
 */
public class SplashActivity extends Activity {
    /** PhoneSpec rows, and their "name (brand)" labels in the same order. */
    public static ArrayList phones = new ArrayList();
    /**
     * Index i here labels phones.get(i).
     */
    public static ArrayList deviceLabels = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // The static lists outlive this activity, so without clearing a new launch in the same
        // process would add every phone twice.
        phones.clear();
        deviceLabels.clear();
        try {
            for (PhoneSpec phone : PhoneSpec.readAll(this)) {
                phones.add(phone);
                deviceLabels.add(phone.getName() + " (" + phone.getBrand() + ")");
            }
        } catch (IOException e) {
            // The tabs then offer no suggestions.
            e.printStackTrace();
        }
        startActivity(new Intent(this, MainActivity.class));
        // The splash is finished so Back doesn't return to it.
        finish();
    }
}
