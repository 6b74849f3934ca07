/*
 * Shows the splash layout briefly, then opens MainActivity from a background thread after a 500 ms
 * sleep. The finally block starts MainActivity even if the sleep is interrupted, and onPause
 * finishes the splash so it leaves the back stack once the next screen covers it.
 */
package com.studio.anisa.ceramahzainudin;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CidSplash extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cid_splash);

        Thread cidThreadSplash = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    Intent intent = new Intent(CidSplash.this,MainActivity.class);
                    startActivity(intent);
                }
            }
        };
        cidThreadSplash.start();
    }
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
