/*
 * Holds one interstitial ad for the whole app; screens reach it by casting getApplication().
 * reloadInterstitial swaps in a new ad and loads it, and that ad's listener calls
 * reloadInterstitial again after a failed load or a close, so a replacement keeps loading.
 * showInterstitial shows the current ad only when it is loaded and otherwise starts a load. The
 * public cidShowAds methods call it after a random draw, a delay on mHandler, or both.
 */
package com.studio.anisa.ceramahzainudin;

import android.app.Application;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class CidZahraAdmob extends Application {

    /**
     * Bound to the main thread when the application object is created; every delayed ad runnable
     * below runs on it.
     */
    public Handler mHandler = new Handler();
    private boolean cidInter = true;
    private InterstitialAd mInterstitialAd;


    /**
     * Builds a fresh ad object with the unit id from resources; its listener reloads after a
     * failed load and after the ad is closed, and does nothing on a successful load.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd cidAd = new InterstitialAd(this);
        cidAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        cidAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode) { reloadInterstitial();}

            @Override
            public void onAdLoaded() { }

            @Override
            public void onAdClosed() { reloadInterstitial(); }
        });
        return cidAd;
    }

    public void showInterstitial() {

        // mInterstitialAd stays null until reloadInterstitial first runs. A missing or unloaded ad
        // starts a load instead of being shown.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
        else
        {
            reloadInterstitial();
        }
    }

    public void cidShowAdsHome()
    {
        // membuat random untuk iklan interstitial
        Random cidRandom = new Random();
        // Draws 1 to 4 and shows only on 1, about one call in four.
        int cidIndex = cidRandom.nextInt(4) + 1;
        if (cidIndex == 1) showInterstitial();
    }

    public void cidShowAdsExit()
    {
        // membuat random untuk iklan interstitial
        Random cidRandom = new Random();
        // Draws 1 to 3, so about one call in three reaches showInterstitial.
        int cidIndex = cidRandom.nextInt(3) + 1;
        if (cidIndex == 1) showInterstitial();
    }

    public void cidShowAdsMusic()
    {
        // membuat random untuk iklan interstitial
        Random cidRandom = new Random();
        // Draws 1 to 12 and shows on 1 or 3, two values of twelve, about one call in six.
        int cidIndex = cidRandom.nextInt(12) + 1;
        if (cidIndex == 1) showInterstitial();
        if (cidIndex == 3) showInterstitial();
    }

    public void cidShowAdsPajak()
    {
        // membuat random untuk iklan interstitial
        Random cidRandom = new Random();
        // Two of four values show, so about half the calls reach showInterstitial.
        int cidIndex = cidRandom.nextInt(4) + 1;
        if (cidIndex == 1) showInterstitial();
        if (cidIndex == 3) showInterstitial();
    }

    public void cidShowAdsMainRan()
    {
        // membuat random untuk iklan interstitial
        Random cidRandom = new Random();
        // Only a draw of 2 schedules anything, one call in four, and the delay is then 2 × 1000 =
        // 2000 ms.
        int cidIndex = cidRandom.nextInt(4) + 1;
        int interval = cidIndex * 1000;
        if (cidIndex == 2)
        {
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    if (cidInter) showInterstitial();
                }
            }, interval);
        }
    }

    public void cidShowAdsMain()
    {
        // membuat random untuk iklan interstitial
        Random cidRandom = new Random();
        // Draws 2 to 4 and schedules on every call, so the ad is attempted 2, 3 or 4 seconds
        // later.
        int cidIndex = cidRandom.nextInt(3) + 2;
        int interval = cidIndex * 1000;
        {
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    if (cidInter) showInterstitial();
                }
            }, interval);
        }
    }

    public void cidShowAdsSchedule()
    {
        // membuat random untuk iklan interstitial
        Random cidRandom = new Random();
        // The first attempt comes 120 to 122 seconds after the call, and the runnable then reposts
        // itself every 420000 ms (seven minutes) for as long as the process lives; each further
        // call starts another such chain.
        int cidIndex = cidRandom.nextInt(3) + 120;
        int interval = cidIndex * 1000;
        {
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    if (cidInter) showInterstitial();
                    mHandler.postDelayed(this, 420000);
                }
            }, interval);
        }
    }

    public void cidShowAdsExitDelay()
    {
        // membuat random untuk iklan interstitial
        Random cidRandom = new Random();
        // A delay of 1 to 4 seconds, scheduled on every call.
        int cidIndex = cidRandom.nextInt(4) + 1;
        int interval = cidIndex * 1000;
        {
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    if (cidInter) showInterstitial();
                }
            }, interval);
        }
    }

    public void cidShowAdsInfo()
    {
        // membuat random untuk iklan interstitial
        Random cidRandom = new Random();
        // nextInt(6) + 4 gives 4 to 9, so the delay is 4 to 9 seconds.
        int cidIndex = cidRandom.nextInt(6) + 4;
        int interval = cidIndex * 1000;
        {
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    if (cidInter) showInterstitial();
                }
            }, interval);
        }
    }

    private void loadInterstitial() {
        // memulai memuat iklan interstitial.
        AdRequest cidAdRequest = new AdRequest.Builder().build();
        // Relies on mInterstitialAd already being set; reloadInterstitial assigns it just before
        // calling here.
        mInterstitialAd.loadAd(cidAdRequest);
    }

    public void reloadInterstitial() {

        mInterstitialAd = newInterstitialAd();
        loadInterstitial();
    }
}
