/*
 * Sets the cid_info layout, then asks the application object, which must be a CidZahraAdmob or the
 * cast fails, to pace its interstitial.
 */
package com.studio.anisa.ceramahzainudin;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Info screen opened from the home screen's info button. It shows cid_info and paces an
 * interstitial through cidShowAdsInfo().
 */
public class CidInfo extends AppCompatActivity {

    private CidZahraAdmob cidAdmob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cid_info);

        // mencari file cidAdmob
        cidAdmob = (CidZahraAdmob) getApplication();
        cidAdmob.cidShowAdsInfo();
    }
}
