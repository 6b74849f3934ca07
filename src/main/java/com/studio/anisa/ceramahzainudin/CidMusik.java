/*
 * Plays one raw audio track chosen by the launching intent and lets the user step through a ring
 * of sixteen numbered entries. onCreate reads the "key", "crm" and "lagu" extras, works out the
 * previous and next entry's key, title and track name, resolves the track's resource id, and wires
 * the seek bar and buttons. The play, pause and stop handlers share mPlayer, which is created on
 * the first play and set back to null by stop. The UpdateSongTime runnable, posted on myHandler
 * every 100 ms, copies the player position into the time label and seek bar. Prev and next launch
 * this same activity again with the neighbour's extras, finishing this one when a player exists.
 */
package com.studio.anisa.ceramahzainudin;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class CidMusik extends AppCompatActivity {

    private ImageView prevButton, stopButton, playButton, nextButton, pauseButton;
    private TextView titleText, currentTimeText, durationText, scrollTextView;
    /**
     * Playback position and track length in milliseconds, read from the player as ints and held as
     * doubles; they are cast to long before each TimeUnit conversion.
     */
    private double startTime = 0;
    private double finalTime = 0;
    private int forwardTime = 5000;
    private int backwardTime = 5000;
    /**
     * Created with no Looper argument while the activity is constructed on the main thread, so
     * UpdateSongTime and the seek callbacks run on the UI thread.
     */
    private Handler myHandler = new Handler();
    /**
     * Pads each minute or second count to at least two digits, so 5 becomes "05" while 125 stays
     * "125".
     */
    private NumberFormat timeFormat = new DecimalFormat("00");
    private SeekBar seekBar;
    /**
     * Last progress the seek bar reported, in milliseconds once the play handler has set the bar's
     * maximum to the track length.
     */
    private int seekPosition = 0;
    private MediaPlayer mPlayer;
    private boolean stopStart = true;
    /**
     * Raw resource id for the current track, looked up by name from strLagu; getIdentifier returns
     * 0 when no such resource exists.
     */
    private int cidLagu;
    /**
     * Key, title and raw resource name for the current entry and for its two neighbours, which the
     * prev and next buttons pass on as extras.
     */
    private String strKey, sKeyBefore, sKeyAfter, strCrm, crmBefore, crmAfter, strLagu, laguBefore, laguAfter;
    private CidZahraAdmob cidAdmob;
    /**
     * Toast from the last back press, kept so the next press or onDestroy can cancel it.
     */
    private Toast toCid;
    private ImageView homeButton;
    public static int oneTimeOnly = 0;
    private TextView unusedTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cid_musik);

        // Loads the banner ad in the layout, separately from the interstitials shown through the
        // application object.
        AdView cidAdView = findViewById(R.id.adCidView);
        AdRequest cidAdRequest = new AdRequest.Builder().build();
        cidAdView.loadAd(cidAdRequest);

        // mencari file cidAdmob
        cidAdmob = (CidZahraAdmob) getApplication();

        prevButton = findViewById(R.id.imV1);
        stopButton = findViewById(R.id.imV2);
        playButton = findViewById(R.id.imV3);
        nextButton = findViewById(R.id.imV5);
        pauseButton = findViewById(R.id.imV4);
        currentTimeText = findViewById(R.id.txSik1);
        durationText = findViewById(R.id.txSik2);
        seekBar = findViewById(R.id.seekBar);

        // Without extras no neighbour fields are set, and the title and track name stay null.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            strKey = extras.getString("key");
            strCrm = extras.getString("crm");
            strLagu = extras.getString("lagu");

            // Each key from "1" to "16" sets the neighbours one below and one above, wrapping at
            // both ends, so "9" gives "8" and "10" while "1" gives "16" and "2". Any other key
            // leaves all six neighbour fields null. When extras exist they must contain "key",
            // since equals is called on it.
            if (strKey.equals("1")) {
                sKeyBefore = "16";
                sKeyAfter = "2";
                crmBefore = getString(R.string.ceramah16);
                laguBefore = getString(R.string.lagu16);
                crmAfter = getString(R.string.ceramah2);
                laguAfter = getString(R.string.lagu2);
            }

            if (strKey.equals("2")) {
                sKeyBefore = "1";
                sKeyAfter = "3";
                crmBefore = getString(R.string.ceramah1);
                laguBefore = getString(R.string.lagu1);
                crmAfter = getString(R.string.ceramah3);
                laguAfter = getString(R.string.lagu3);
            }

            if (strKey.equals("3")) {
                sKeyBefore = "2";
                sKeyAfter = "4";
                crmBefore = getString(R.string.ceramah2);
                laguBefore = getString(R.string.lagu2);
                crmAfter = getString(R.string.ceramah4);
                laguAfter = getString(R.string.lagu4);
            }

            if (strKey.equals("4")) {
                sKeyBefore = "3";
                sKeyAfter = "5";
                crmBefore = getString(R.string.ceramah3);
                laguBefore = getString(R.string.lagu3);
                crmAfter = getString(R.string.ceramah5);
                laguAfter = getString(R.string.lagu5);
            }

            if (strKey.equals("5")) {
                sKeyBefore = "4";
                sKeyAfter = "6";
                crmBefore = getString(R.string.ceramah4);
                laguBefore = getString(R.string.lagu4);
                crmAfter = getString(R.string.ceramah6);
                laguAfter = getString(R.string.lagu6);
            }

            if (strKey.equals("6")) {
                sKeyBefore = "5";
                sKeyAfter = "7";
                crmBefore = getString(R.string.ceramah5);
                laguBefore = getString(R.string.lagu5);
                crmAfter = getString(R.string.ceramah7);
                laguAfter = getString(R.string.lagu7);
            }

            if (strKey.equals("7")) {
                sKeyBefore = "6";
                sKeyAfter = "8";
                crmBefore = getString(R.string.ceramah6);
                laguBefore = getString(R.string.lagu6);
                crmAfter = getString(R.string.ceramah8);
                laguAfter = getString(R.string.lagu8);
            }

            if (strKey.equals("8")) {
                sKeyBefore = "7";
                sKeyAfter = "9";
                crmBefore = getString(R.string.ceramah7);
                laguBefore = getString(R.string.lagu7);
                crmAfter = getString(R.string.ceramah9);
                laguAfter = getString(R.string.lagu9);
            }

            if (strKey.equals("9")) {
                sKeyBefore = "8";
                sKeyAfter = "10";
                crmBefore = getString(R.string.ceramah8);
                laguBefore = getString(R.string.lagu8);
                crmAfter = getString(R.string.ceramah10);
                laguAfter = getString(R.string.lagu10);
            }

            if (strKey.equals("10")) {
                sKeyBefore = "9";
                sKeyAfter = "11";
                crmBefore = getString(R.string.ceramah9);
                laguBefore = getString(R.string.lagu9);
                crmAfter = getString(R.string.ceramah11);
                laguAfter = getString(R.string.lagu11);
            }

            if (strKey.equals("11")) {
                sKeyBefore = "10";
                sKeyAfter = "12";
                crmBefore = getString(R.string.ceramah10);
                laguBefore = getString(R.string.lagu10);
                crmAfter = getString(R.string.ceramah12);
                laguAfter = getString(R.string.lagu12);
            }

            if (strKey.equals("12")) {
                sKeyBefore = "11";
                sKeyAfter = "13";
                crmBefore = getString(R.string.ceramah11);
                laguBefore = getString(R.string.lagu11);
                crmAfter = getString(R.string.ceramah13);
                laguAfter = getString(R.string.lagu13);
            }

            if (strKey.equals("13")) {
                sKeyBefore = "12";
                sKeyAfter = "14";
                crmBefore = getString(R.string.ceramah12);
                laguBefore = getString(R.string.lagu12);
                crmAfter = getString(R.string.ceramah14);
                laguAfter = getString(R.string.lagu14);
            }

            if (strKey.equals("14")) {
                sKeyBefore = "13";
                sKeyAfter = "15";
                crmBefore = getString(R.string.ceramah13);
                laguBefore = getString(R.string.lagu13);
                crmAfter = getString(R.string.ceramah15);
                laguAfter = getString(R.string.lagu15);
            }

            if (strKey.equals("15")) {
                sKeyBefore = "14";
                sKeyAfter = "16";
                crmBefore = getString(R.string.ceramah14);
                laguBefore = getString(R.string.lagu14);
                crmAfter = getString(R.string.ceramah16);
                laguAfter = getString(R.string.lagu16);
            }

            // The last entry wraps forward to the first, closing the ring together with the "1"
            // case.
            if (strKey.equals("16")) {
                sKeyBefore = "15";
                sKeyAfter = "1";
                crmBefore = getString(R.string.ceramah15);
                laguBefore = getString(R.string.lagu15);
                crmAfter = getString(R.string.ceramah1);
                laguAfter = getString(R.string.lagu1);
            }


        }
        titleText = findViewById(R.id.txtTitle);
        titleText.setText(strCrm);
        scrollTextView = findViewById(R.id.textView2);
        scrollTextView.setMovementMethod(new ScrollingMovementMethod());
        // Turns the resource name from the "lagu" extra into an id under res/raw of this package;
        // MediaPlayer.create uses that id on the first play.
        cidLagu = getResources().getIdentifier(strLagu, "raw", getPackageName());
        // No player exists until play is pressed, so only play is offered at first.
        pauseButton.setVisibility(View.GONE); // menghilangkan tombol pause
        playButton.setVisibility(View.VISIBLE); // menampilkan tombol play

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Fires for the user's drags and also for the ticker's setProgress calls, so
                // seekPosition follows playback between drags.
                seekPosition = progress;

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                // Stops the ticker while the thumb is held, so its setProgress calls do not pull
                // the thumb back to the playing position.
                myHandler.removeCallbacks(UpdateSongTime);

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Jumps to the dropped position and restarts the ticker after 100 ms; with no
                // player yet, the drop only moves the thumb.
                myHandler.removeCallbacks(UpdateSongTime);

                if (mPlayer != null) {

                    mPlayer.seekTo(seekPosition);
                    myHandler.postDelayed(UpdateSongTime, 100);
                }

            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With a player present this screen is finished and playback stopped before the
                // neighbour opens; the player itself is released in onDestroy.
                if (mPlayer != null) {
                    finish();
                    if (mPlayer.isPlaying()) {
                        mPlayer.stop();
                    }
                }
                // Opens another instance of this activity for the previous entry, using the
                // neighbour fields worked out in onCreate.
                Intent intBefore = new Intent(getApplicationContext(), CidMusik.class);
                intBefore.putExtra("key", sKeyBefore);
                intBefore.putExtra("crm", crmBefore);
                intBefore.putExtra("lagu", laguBefore);
                startActivity(intBefore);
                // May show an interstitial; the application object decides by a random draw.
                cidAdmob.cidShowAdsMusic();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mPlayer != null) {
                    finish();
                    if (mPlayer.isPlaying()) {
                        mPlayer.stop();
                    }
                }
                // Same as the previous button, but with the following entry's key, title and track
                // name.
                Intent intAfter = new Intent(getApplicationContext(), CidMusik.class);
                intAfter.putExtra("key", sKeyAfter);
                intAfter.putExtra("crm", crmAfter);
                intAfter.putExtra("lagu", laguAfter);
                startActivity(intAfter);
                cidAdmob.cidShowAdsMusic();
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removing before posting keeps a single ticker chain even when play is pressed
                // several times.
                myHandler.removeCallbacks(UpdateSongTime);

                myHandler.postDelayed(UpdateSongTime, 100);
                // The first press, or the first press after stop released the player, builds a new
                // player from cidLagu.
                if (mPlayer == null) {
                    mPlayer = MediaPlayer.create(CidMusik.this, cidLagu);
                    mPlayer.start();
                    pauseButton.setVisibility(View.VISIBLE); // menampilkan tombol pause
                    playButton.setVisibility(View.GONE); // menghilangkan tombol play
                } else {
                    if (mPlayer.isPlaying()) {
                        mPlayer = MediaPlayer.create(CidMusik.this, cidLagu);
                        mPlayer.start();
                        playButton.setVisibility(View.VISIBLE); // menampilkan tombol play
                        pauseButton.setVisibility(View.GONE); // menghilangkan tombol pause
                    } else {
                        // A paused or finished player resumes; after completion, start plays the
                        // track again from the beginning.
                        mPlayer.start();
                        pauseButton.setVisibility(View.VISIBLE); // menampilkan tombol pause
                        playButton.setVisibility(View.GONE); // menghilangkan tombol play
                    }
                }

                // The bar's maximum is set to the length in milliseconds, so progress,
                // seekPosition and seekTo all use the same unit.
                finalTime = mPlayer.getDuration();
                startTime = mPlayer.getCurrentPosition();

                seekBar.setMax((int) finalTime);
                // Splits milliseconds into whole minutes and leftover seconds: 125000 ms gives 2
                // minutes and 125 - 120 = 5 seconds, shown as "02:05".
                currentTimeText.setText(timeFormat.format(TimeUnit.MILLISECONDS.toMinutes((long) startTime)) + ":" +
                        timeFormat.format(TimeUnit.MILLISECONDS.toSeconds((long) startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));
                // The total length is formatted the same way; 3725000 ms gives 62 minutes and 5
                // seconds, "62:05", since hours are not split off.
                durationText.setText(timeFormat.format(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)) + ":" +
                        timeFormat.format(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));

                stopStart = true;
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mPlayer == null) {
                    // Reached after Stop on a finished track, which leaves this button showing:
                    // a fresh player starts the track again, as the play button would.
                    mPlayer = MediaPlayer.create(CidMusik.this, cidLagu);
                    mPlayer.start();
                    myHandler.postDelayed(UpdateSongTime, 100);
                    pauseButton.setVisibility(View.VISIBLE); // menampilkan tombol pause
                    playButton.setVisibility(View.GONE); // menghilangkan tombol play
                } else {
                    // While playing, this button pauses and swaps in play; the ticker stops
                    // rescheduling itself on its next run because isPlaying turns false.
                    if (mPlayer.isPlaying()) {
                        mPlayer.pause();
                        playButton.setVisibility(View.VISIBLE); // menampilkan tombol play
                        pauseButton.setVisibility(View.GONE); // menghilangkan tombol pause
                    } else {
                        mPlayer.start();
                        pauseButton.setVisibility(View.VISIBLE); // menampilkan tombol pause
                        playButton.setVisibility(View.GONE); // menghilangkan tombol play
                    }
                }

                stopStart = false;
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resets the time label and bar before the player goes, so the screen shows the
                // start even when no player exists.
                myHandler.removeCallbacks(UpdateSongTime);
                seekBar.setProgress(0);
                currentTimeText.setText("00:00");

                if (mPlayer != null) {
                    if (mPlayer.isPlaying()) {
                        // A stopped MediaPlayer must be prepared again before it can start, so it
                        // is released and the next play press creates a fresh player.
                        mPlayer.stop();
                        mPlayer.release();
                        mPlayer = null;
                        playButton.setVisibility(View.VISIBLE); // menampilkan tombol play
                        pauseButton.setVisibility(View.GONE); // menghilangkan tombol pause
                    } else {
                        mPlayer.stop();
                        mPlayer.release();
                        mPlayer = null;
                    }
                }

                stopStart = false;
            }
        });
        // tombol home
        homeButton = findViewById(R.id.imgHome);
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                myHandler.removeCallbacksAndMessages(UpdateSongTime);
                seekBar = null;

                // Stops playback before leaving for the main screen; the release still happens in
                // onDestroy.
                if (mPlayer != null) {

                    mPlayer.stop();
                }

                // membuat file intent
                cidToMain();
            }

        });
        cidBackground();
    }

    // menghubungkan file java ke MainActivity
    private void cidToMain() {
        // CLEAR_TOP brings an existing MainActivity in the task forward and closes the activities
        // above it, such as this one.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    // membuat random background
    private void cidBackground() {
        Random cidRandom = new Random();
        // nextInt(18) yields 0 to 17, so the index runs from 1 to 18 and each value selects one of
        // eighteen drawables: a draw of 0 gives zae1, and a draw of 17 gives bg_player5.
        int cidIndex = cidRandom.nextInt(18) + 1; // memberikan nilai random usaha mulai dari 1
        // The root layout's background is replaced once per creation, so each visit to an entry
        // may show a different picture.
        RelativeLayout cidBackground = findViewById(R.id.relMain);
        if (cidIndex == 1) {
            cidBackground.setBackgroundResource(R.drawable.zae1);
        }
        if (cidIndex == 2) {
            cidBackground.setBackgroundResource(R.drawable.zae2);
        }
        if (cidIndex == 3) {
            cidBackground.setBackgroundResource(R.drawable.zae3);
        }
        if (cidIndex == 4) {
            cidBackground.setBackgroundResource(R.drawable.zae4);
        }
        if (cidIndex == 5) {
            cidBackground.setBackgroundResource(R.drawable.zae5);
        }
        if (cidIndex == 6) {
            cidBackground.setBackgroundResource(R.drawable.zae6);
        }
        if (cidIndex == 7) {
            cidBackground.setBackgroundResource(R.drawable.zae7);
        }
        if (cidIndex == 8) {
            cidBackground.setBackgroundResource(R.drawable.zae8);
        }
        if (cidIndex == 9) {
            cidBackground.setBackgroundResource(R.drawable.zae9);
        }
        if (cidIndex == 10) {
            cidBackground.setBackgroundResource(R.drawable.zae10);
        }
        if (cidIndex == 11) {
            cidBackground.setBackgroundResource(R.drawable.zae11);
        }
        if (cidIndex == 12) {
            cidBackground.setBackgroundResource(R.drawable.zae12);
        }
        if (cidIndex == 13) {
            cidBackground.setBackgroundResource(R.drawable.zae13);
        }
        if (cidIndex == 14) {
            cidBackground.setBackgroundResource(R.drawable.zae14);
        }
        if (cidIndex == 15) {
            cidBackground.setBackgroundResource(R.drawable.zae15);
        }
        if (cidIndex == 16) {
            cidBackground.setBackgroundResource(R.drawable.zae16);
        }
        // Values above 16 pick two backgrounds outside the numbered set.
        if (cidIndex == 17) {
            cidBackground.setBackgroundResource(R.drawable.ceramah_islam1);
        }
        if (cidIndex == 18) {
            cidBackground.setBackgroundResource(R.drawable.bg_player5);
        }

    }

    /**
     * Refreshes the time label and seek bar every 100 ms while the player is playing. Once it
     * finds the player paused, stopped or finished it does not post itself again, so the play
     * handler, the pause button's null-player branch and the seek release each post it anew. It
     * reads mPlayer without a null check, so it has to be removed before mPlayer is cleared.
     */
    private Runnable UpdateSongTime = new Runnable() {
        @Override
        public void run() {
            if (mPlayer.isPlaying()) {
                startTime = mPlayer.getCurrentPosition();
                currentTimeText.setText(timeFormat.format(TimeUnit.MILLISECONDS.toMinutes((long) startTime)) + ":" +
                        timeFormat.format(TimeUnit.MILLISECONDS.toSeconds((long) startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));
                // Progress is in milliseconds, matching the maximum set from the duration in the
                // play handler.
                seekBar.setProgress((int) startTime);
                myHandler.postDelayed(this, 100);
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow is routed to onBackPressed, so it shows the same toast instead
        // of leaving.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a toast still on screen so it does not stay up after this activity is gone.
        if (toCid != null) {
            toCid.cancel();
            toCid = null;
        }
        // Ends the ticker before the player it reads is released, so neither outlives the screen.
        myHandler.removeCallbacks(UpdateSongTime);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // membuat default back button tidak berfungsi
        if (toCid != null) {
            toCid.cancel();
            toCid = null;
        }
        if (toCid == null) {
            toCid = Toast.makeText(getApplicationContext(),
                    "Silahkan tekan tombol home untuk kembali ke menu utama", Toast.LENGTH_LONG);
            toCid.setGravity(Gravity.CENTER, 0, 0);
            toCid.show();

        }
    }
}
