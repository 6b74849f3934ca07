/*
 * Serves as the app's home screen. Sixteen numbered entries, each shown as an image and a text
 * view, open CidMusik, and four extra icons open an info screen, share a listing address, open
 * this app's store page or show an exit dialog. onCreate does all the setup in one pass: it
 * inflates the layout, starts a banner ad, takes the application object as CidZahraAdmob into the
 * cidAdmob field, then looks up the views and attaches their listeners. The entry and info
 * listeners call into cidAdmob, which is assigned before any listener exists, so no click can
 * reach it unset. The back button is redirected to a second dialog whose Yes button is the only
 * place here that calls finish().
 */
package com.studio.anisa.ceramahzainudin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * The activity's state is only view references plus the cidAdmob handle. It keeps no list model,
 * so the sixteen entries exist only as sixteen hard-wired view pairs, each with its own pair of
 * listener blocks.
 */
public class MainActivity extends AppCompatActivity {


    /**
     * Assigned once in onCreate from getApplication(). The Application instance outlives this
     * activity and its recreations, so anything it keeps survives them, while this field is set
     * again on every onCreate.
     */
    private CidZahraAdmob cidAdmob;

    /**
     * The txCn and imCn fields pair up by number: both come from the txZaen and imZaen ids with
     * the same n and get identical listeners, so either view of a row opens the same entry.
     */
    private TextView txC1,txC2,txC3,txC4,txC5,txC6,txC7,txC8,txC9,txC10,txC11,txC12,txC13,txC14,txC15,txC16;
    /**
     * imStar, imExit, imInfo and imShare are not tied to any entry; each is bound to one separate
     * action near the end of onCreate or just after the layout lookups.
     */
    private ImageView imC1,imC2,imC3,imC4,imC5,imC6,imC7,imC8,imC9,imC10,imC11,imC12,imC13,imC14,imC15,imC16,
            imStar,imExit,imInfo,imShare;



    private Handler mHandler = new Handler();

    private boolean cidInter = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initializes the Mobile Ads SDK with this activity as the context before the banner
        // request is built. It runs again on every onCreate, including recreations.
        MobileAds.initialize(this);
        // findViewById only works after setContentView has inflated activity_main. If adCidView is
        // missing from that layout, the lookup returns null and loadAd throws
        // NullPointerException.
        AdView adView = findViewById(R.id.adCidView);
        // An empty builder gives a request with default settings, with no keywords or extras
        // added.
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        // getApplication() is cast to CidZahraAdmob, so the manifest's application class must be
        // CidZahraAdmob or a subclass of it. Any other class throws ClassCastException here at
        // launch. reloadInterstitial() runs on every onCreate, including each time the activity is
        // recreated, such as after a rotation.
        cidAdmob = (CidZahraAdmob) getApplication();
        cidAdmob.reloadInterstitial();


        // Each lookup relies on activity_main containing that id. A missing id leaves the field
        // null, and the matching setOnClickListener further down throws NullPointerException while
        // onCreate is still running.
        imC1 = findViewById(R.id.imZae1);
        txC1 = findViewById(R.id.txZae1);

        imC2 = findViewById(R.id.imZae2);
        txC2 = findViewById(R.id.txZae2);

        imC3 = findViewById(R.id.imZae3);
        txC3 = findViewById(R.id.txZae3);

        imC4 = findViewById(R.id.imZae4);
        txC4 = findViewById(R.id.txZae4);

        imC5 = findViewById(R.id.imZae5);
        txC5 = findViewById(R.id.txZae5);

        imC6 = findViewById(R.id.imZae6);
        txC6 = findViewById(R.id.txZae6);

        imC7 = findViewById(R.id.imZae7);
        txC7 = findViewById(R.id.txZae7);

        imC8 = findViewById(R.id.imZae8);
        txC8 = findViewById(R.id.txZae8);

        imC9 = findViewById(R.id.imZae9);
        txC9 = findViewById(R.id.txZae9);

        imC10 = findViewById(R.id.imZae10);
        txC10 = findViewById(R.id.txZae10);

        imC11 = findViewById(R.id.imZae11);
        txC11 = findViewById(R.id.txZae11);

        imC12 = findViewById(R.id.imZae12);
        txC12 = findViewById(R.id.txZae12);

        imC13 = findViewById(R.id.imZae13);
        txC13 = findViewById(R.id.txZae13);

        imC14 = findViewById(R.id.imZae14);
        txC14 = findViewById(R.id.txZae14);

        imC15 = findViewById(R.id.imZae15);
        txC15 = findViewById(R.id.txZae15);

        imC16 = findViewById(R.id.imZae16);
        txC16 = findViewById(R.id.txZae16);

        imInfo = findViewById(R.id.imgInfo);
        imInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here showInterstitial is called before startActivity. The entry listeners use
                // the reverse order: they start CidMusik first and call cidShowAdsMusic
                // afterwards.
                cidAdmob.showInterstitial();
                // This explicit intent names CidInfo. getApplicationContext() only supplies the
                // package, and because startActivity is called on this activity, no new-task flag
                // is needed.
                Intent inInfo = new Intent(getApplicationContext(), CidInfo.class);
                startActivity(inInfo);

            }
        });

        imShare = findViewById(R.id.imgShare);

        imShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This implicit ACTION_SEND intent lets the system pick a receiver by its action
                // and by the text/plain type set below. The listing address goes in EXTRA_TEXT,
                // written as two literals joined with +.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.studio.ceramahzainudin" +
                        "&hl=en");
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
            }
        });

        // Entry 1. The image listener and the text listener below build the same intent, so a
        // change to one has to be copied to the other; the same holds for all sixteen pairs.
        imC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC1 = new Intent(getApplicationContext(),CidMusik.class);
                // The entry number travels as a String under "key", not as an int, so the receiver
                // has to read it as a string extra. For entry 1 the three extras are "1", the text
                // of R.string.ceramah1 and the text of R.string.lagu1.
                inC1.putExtra("key","1");
                // getString resolves the resource at click time in the current configuration, so
                // CidMusik receives the text itself rather than a resource id.
                inC1.putExtra("crm",getString(R.string.ceramah1));
                inC1.putExtra("lagu",getString(R.string.lagu1));
                startActivity(inC1);

                // startActivity returns before CidMusik appears, so this call still runs inside
                // MainActivity's click handler, after the launch has been requested.
                cidAdmob.cidShowAdsMusic();
            }
        });
        // This is the text half of entry 1 and matches the image listener above line for line.
        txC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC1 = new Intent(getApplicationContext(),CidMusik.class);
                inC1.putExtra("key","1");
                inC1.putExtra("crm",getString(R.string.ceramah1));
                inC1.putExtra("lagu",getString(R.string.lagu1));
                startActivity(inC1);

                cidAdmob.cidShowAdsMusic();
            }
        });




        // Entries 2 to 16 follow the same pattern, with the number N put into "key", ceramahN and
        // laguN; only N differs between blocks.
        imC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC2 = new Intent(getApplicationContext(),CidMusik.class);
                inC2.putExtra("key","2");
                inC2.putExtra("crm",getString(R.string.ceramah2));
                inC2.putExtra("lagu",getString(R.string.lagu2));
                startActivity(inC2);

                cidAdmob.cidShowAdsMusic();
            }
        });
        txC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC2 = new Intent(getApplicationContext(),CidMusik.class);
                inC2.putExtra("key","2");
                inC2.putExtra("crm",getString(R.string.ceramah2));
                inC2.putExtra("lagu",getString(R.string.lagu2));
                startActivity(inC2);

                cidAdmob.cidShowAdsMusic();
            }
        });

        imC3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC3 = new Intent(getApplicationContext(),CidMusik.class);
                inC3.putExtra("key","3");
                inC3.putExtra("crm",getString(R.string.ceramah3));
                inC3.putExtra("lagu",getString(R.string.lagu3));
                startActivity(inC3);

                cidAdmob.cidShowAdsMusic();
            }
        });
        txC3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC3 = new Intent(getApplicationContext(),CidMusik.class);
                inC3.putExtra("key","3");
                inC3.putExtra("crm",getString(R.string.ceramah3));
                inC3.putExtra("lagu",getString(R.string.lagu3));
                startActivity(inC3);

                cidAdmob.cidShowAdsMusic();
            }
        });


        imC4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC4 = new Intent(getApplicationContext(),CidMusik.class);
                inC4.putExtra("key","4");
                inC4.putExtra("crm",getString(R.string.ceramah4));
                inC4.putExtra("lagu",getString(R.string.lagu4));
                startActivity(inC4);

                cidAdmob.cidShowAdsMusic();
            }
        });
        txC4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC4 = new Intent(getApplicationContext(),CidMusik.class);
                inC4.putExtra("key","4");
                inC4.putExtra("crm",getString(R.string.ceramah4));
                inC4.putExtra("lagu",getString(R.string.lagu4));
                startActivity(inC4);

                cidAdmob.cidShowAdsMusic();
            }
        });


        imC5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC5 = new Intent(getApplicationContext(),CidMusik.class);
                inC5.putExtra("key","5");
                inC5.putExtra("crm",getString(R.string.ceramah5));
                inC5.putExtra("lagu",getString(R.string.lagu5));
                startActivity(inC5);

                cidAdmob.cidShowAdsMusic();
            }
        });
        txC5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC5 = new Intent(getApplicationContext(),CidMusik.class);
                inC5.putExtra("key","5");
                inC5.putExtra("crm",getString(R.string.ceramah5));
                inC5.putExtra("lagu",getString(R.string.lagu5));
                startActivity(inC5);

                cidAdmob.cidShowAdsMusic();
            }
        });


        imC6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC6 = new Intent(getApplicationContext(),CidMusik.class);
                inC6.putExtra("key","6");
                inC6.putExtra("crm",getString(R.string.ceramah6));
                inC6.putExtra("lagu",getString(R.string.lagu6));
                startActivity(inC6);

                cidAdmob.cidShowAdsMusic();
            }
        });
        txC6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC6 = new Intent(getApplicationContext(),CidMusik.class);
                inC6.putExtra("key","6");
                inC6.putExtra("crm",getString(R.string.ceramah6));
                inC6.putExtra("lagu",getString(R.string.lagu6));
                startActivity(inC6);

                cidAdmob.cidShowAdsMusic();
            }
        });

        imC7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC7 = new Intent(getApplicationContext(),CidMusik.class);
                // For entry 7, for example, the intent carries key "7" plus the texts of
                // R.string.ceramah7 and R.string.lagu7.
                inC7.putExtra("key","7");
                inC7.putExtra("crm",getString(R.string.ceramah7));
                inC7.putExtra("lagu",getString(R.string.lagu7));
                startActivity(inC7);

                cidAdmob.cidShowAdsMusic();
            }
        });
        txC7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC7 = new Intent(getApplicationContext(),CidMusik.class);
                inC7.putExtra("key","7");
                inC7.putExtra("crm",getString(R.string.ceramah7));
                inC7.putExtra("lagu",getString(R.string.lagu7));
                startActivity(inC7);

                cidAdmob.cidShowAdsMusic();
            }
        });

        imC8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC8 = new Intent(getApplicationContext(),CidMusik.class);
                inC8.putExtra("key","8");
                inC8.putExtra("crm",getString(R.string.ceramah8));
                inC8.putExtra("lagu",getString(R.string.lagu8));
                startActivity(inC8);

                cidAdmob.cidShowAdsMusic();
            }
        });
        txC8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC8 = new Intent(getApplicationContext(),CidMusik.class);
                inC8.putExtra("key","8");
                inC8.putExtra("crm",getString(R.string.ceramah8));
                inC8.putExtra("lagu",getString(R.string.lagu8));
                startActivity(inC8);

                cidAdmob.cidShowAdsMusic();
            }
        });

        imC9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC9 = new Intent(getApplicationContext(),CidMusik.class);
                inC9.putExtra("key","9");
                inC9.putExtra("crm",getString(R.string.ceramah9));
                inC9.putExtra("lagu",getString(R.string.lagu9));
                startActivity(inC9);

                cidAdmob.cidShowAdsMusic();
            }
        });
        txC9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC9 = new Intent(getApplicationContext(),CidMusik.class);
                inC9.putExtra("key","9");
                inC9.putExtra("crm",getString(R.string.ceramah9));
                inC9.putExtra("lagu",getString(R.string.lagu9));
                startActivity(inC9);

                cidAdmob.cidShowAdsMusic();
            }
        });

        // Entry 10 is the first two-digit key, "10". The resources ceramah10 and lagu10 must
        // exist, or the R.string references fail at compile time.
        imC10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC10 = new Intent(getApplicationContext(),CidMusik.class);
                inC10.putExtra("key","10");
                inC10.putExtra("crm",getString(R.string.ceramah10));
                inC10.putExtra("lagu",getString(R.string.lagu10));
                startActivity(inC10);

                cidAdmob.cidShowAdsMusic();
            }
        });
        txC10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC10 = new Intent(getApplicationContext(),CidMusik.class);
                inC10.putExtra("key","10");
                inC10.putExtra("crm",getString(R.string.ceramah10));
                inC10.putExtra("lagu",getString(R.string.lagu10));
                startActivity(inC10);

                cidAdmob.cidShowAdsMusic();
            }
        });

        imC11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC11 = new Intent(getApplicationContext(),CidMusik.class);
                inC11.putExtra("key","11");
                inC11.putExtra("crm",getString(R.string.ceramah11));
                inC11.putExtra("lagu",getString(R.string.lagu11));
                startActivity(inC11);

                cidAdmob.cidShowAdsMusic();
            }
        });
        txC11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC11 = new Intent(getApplicationContext(),CidMusik.class);
                inC11.putExtra("key","11");
                inC11.putExtra("crm",getString(R.string.ceramah11));
                inC11.putExtra("lagu",getString(R.string.lagu11));
                startActivity(inC11);

                cidAdmob.cidShowAdsMusic();
            }
        });


        imC12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC12 = new Intent(getApplicationContext(),CidMusik.class);
                inC12.putExtra("key","12");
                inC12.putExtra("crm",getString(R.string.ceramah12));
                inC12.putExtra("lagu",getString(R.string.lagu12));
                startActivity(inC12);

                cidAdmob.cidShowAdsMusic();
            }
        });
        txC12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC12 = new Intent(getApplicationContext(),CidMusik.class);
                inC12.putExtra("key","12");
                inC12.putExtra("crm",getString(R.string.ceramah12));
                inC12.putExtra("lagu",getString(R.string.lagu12));
                startActivity(inC12);

                cidAdmob.cidShowAdsMusic();
            }
        });

        // Entry 13 works like entry 1. Its texts are read from ceramah13 and lagu13 on each click,
        // not cached when onCreate runs.
        imC13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC13 = new Intent(getApplicationContext(),CidMusik.class);
                inC13.putExtra("key","13");
                inC13.putExtra("crm",getString(R.string.ceramah13));
                inC13.putExtra("lagu",getString(R.string.lagu13));
                startActivity(inC13);

                cidAdmob.cidShowAdsMusic();
            }
        });
        txC13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC13 = new Intent(getApplicationContext(),CidMusik.class);
                inC13.putExtra("key","13");
                inC13.putExtra("crm",getString(R.string.ceramah13));
                inC13.putExtra("lagu",getString(R.string.lagu13));
                startActivity(inC13);

                cidAdmob.cidShowAdsMusic();
            }
        });

        imC14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC14 = new Intent(getApplicationContext(),CidMusik.class);
                inC14.putExtra("key","14");
                inC14.putExtra("crm",getString(R.string.ceramah14));
                inC14.putExtra("lagu",getString(R.string.lagu14));
                startActivity(inC14);

                cidAdmob.cidShowAdsMusic();
            }
        });
        txC14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC14 = new Intent(getApplicationContext(),CidMusik.class);
                inC14.putExtra("key","14");
                inC14.putExtra("crm",getString(R.string.ceramah14));
                inC14.putExtra("lagu",getString(R.string.lagu14));
                startActivity(inC14);

                cidAdmob.cidShowAdsMusic();
            }
        });

        imC15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC15 = new Intent(getApplicationContext(),CidMusik.class);
                inC15.putExtra("key","15");
                inC15.putExtra("crm",getString(R.string.ceramah15));
                inC15.putExtra("lagu",getString(R.string.lagu15));
                startActivity(inC15);

                cidAdmob.cidShowAdsMusic();
            }
        });
        txC15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC15 = new Intent(getApplicationContext(),CidMusik.class);
                inC15.putExtra("key","15");
                inC15.putExtra("crm",getString(R.string.ceramah15));
                inC15.putExtra("lagu",getString(R.string.lagu15));
                startActivity(inC15);

                cidAdmob.cidShowAdsMusic();
            }
        });
        // Entry 16 is the last pair. Adding an entry means a new imZae and txZae id pair in
        // activity_main, new ceramah and lagu strings, two fields and two listener blocks like
        // these.
        imC16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC16 = new Intent(getApplicationContext(),CidMusik.class);
                inC16.putExtra("key","16");
                inC16.putExtra("crm",getString(R.string.ceramah16));
                inC16.putExtra("lagu",getString(R.string.lagu16));
                startActivity(inC16);

                cidAdmob.cidShowAdsMusic();
            }
        });
        txC16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inC16 = new Intent(getApplicationContext(),CidMusik.class);
                inC16.putExtra("key","16");
                inC16.putExtra("crm",getString(R.string.ceramah16));
                inC16.putExtra("lagu",getString(R.string.lagu16));
                startActivity(inC16);

                cidAdmob.cidShowAdsMusic();
            }
        });

        // The star icon hands off to launchMarket, which deals with a missing store app itself.
        imStar = findViewById(R.id.imgStar);
        imStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                launchMarket();
            }
        });

        // The exit icon shows the cid_exit dialog through cidExit, while the back button shows the
        // cid_keluar2 dialog through cidExitWithGame.
        imExit = findViewById(R.id.imgExit);
        imExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cidExit();
            }
        });



    }



    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException when nothing on the device handles the
        // market scheme. The catch turns that into a long toast, and the activity stays open.
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Shows a dialog built from cid_exit with three tappable views. imgCoba and txtYes both call
     * showInterstitial and then open a store search for a fixed publisher name, while txtNo only
     * closes the dialog. No path in this method finishes the activity.
     */
    private void cidExit(){
        AlertDialog.Builder build = new AlertDialog.Builder(MainActivity.this);
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        // The view is inflated with a null root because it has no parent yet, so the layout_
        // attributes on the layout's root are not applied. The view is attached to the dialog
        // later with setView.
        View view = inflater.inflate(R.layout.cid_exit,null);

        // create() copies the builder's cancelable flag into the dialog, so this must be set
        // before create runs. true lets the back key dismiss the dialog.
        build.setCancelable(true);
        // findViewById is called on the inflated view, not on the activity, because these ids live
        // in cid_exit, which is not part of activity_main's view tree.
        view.findViewById(R.id.imgCoba).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cidAdmob.showInterstitial();
                // The search Uri is opened with ACTION_VIEW, so whichever app handles such links
                // on the device receives it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:"+ "Example Studio")));
            }
        });

        // ald is final so that the txtNo listener below can capture it, and it is created before
        // that listener is built.
        final AlertDialog ald = build.create();
        // setView on the created dialog has to happen before show(), which is when the dialog
        // installs its content.
        ald.setView(view);
        view.findViewById(R.id.txtYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cidAdmob.showInterstitial();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:"+ "Example Studio")));
            }
        });
        view.findViewById(R.id.txtNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel dismisses the dialog and would notify a cancel listener, but none is set,
                // so the effect is a plain close.
                ald.cancel();
            }
        });


        ald.show();
    }

    /**
     * Back-button dialog built from cid_keluar2. It has three promotion slots, each an image and a
     * text view that open the same store listing, plus txtYes, which cancels the dialog and
     * finishes the activity, and txtNo, which only cancels it. None of its listeners call
     * cidAdmob.
     */
    private void cidExitWithGame(){
        AlertDialog.Builder build = new AlertDialog.Builder(MainActivity.this);
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        View view = inflater.inflate(R.layout.cid_keluar2,null);

        build.setCancelable(true);
        // The slots pair imgCoba1 with txtDownload1, imgCoba2 with txtDownload2 and imgCoba3 with
        // txtDownload3. Both views in a pair open the same listing with ACTION_VIEW.
        view.findViewById(R.id.imgCoba1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.studio.catatankeuangan")));

            }
        });

        // The dialog is created before the listeners that capture it. setView is left until just
        // before show at the end, which still works because the content is only installed when
        // show runs.
        final AlertDialog ald = build.create();
        view.findViewById(R.id.txtDownload1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.studio.catatankeuangan")));
            }
        });

        view.findViewById(R.id.imgCoba2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.jomblobird")));

            }
        });

        view.findViewById(R.id.txtDownload2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.examplestudio.jomblobird")));
            }
        });

        view.findViewById(R.id.imgCoba3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.studio.kamusexample")));

            }
        });

        view.findViewById(R.id.txtDownload3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.studio.kamusexample")));
            }
        });
        view.findViewById(R.id.txtYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before finish(), which avoids the leaked-window error
                // Android logs when an activity is destroyed while a dialog is still showing.
                ald.cancel();
                finish();
            }
        });
        // txtNo only closes the dialog and leaves the user on the home screen with the activity
        // still running.
        view.findViewById(R.id.txtNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ald.cancel();
            }
        });

        ald.setView(view);
        ald.show();
    }

    /**
     * Overridden without calling super, so the back key never finishes the activity by itself;
     * leaving has to go through txtYes in the dialog.
     */
    @Override
    public void onBackPressed() {

        cidExitWithGame();
    }
}
