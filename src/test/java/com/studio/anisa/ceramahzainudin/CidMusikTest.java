/*
 * Drives the player screen under Robolectric, with the shadow media player in place of a decoder
 * and the paused main looper as the only clock. Each test opens CidMusik with the same three
 * extras the home list sends, clicks its buttons, and checks the private mPlayer (read through
 * HomeTest.field) along with the visible labels and seek bar. Time passes only through idle, which
 * runs the posted ticks that move the position label, so every expected label follows from the
 * idle total. The controller kept by open lets a test destroy the activity it built last.
 */
package com.studio.anisa.ceramahzainudin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.studio.anisa.ceramahzainudin.HomeTest.res;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

/** The player: play, pause, stop, seek, the ring of neighbours, home and Back. */
@RunWith(RobolectricTestRunner.class)
public class CidMusikTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by every open call and used to destroy that activity; a later open overwrites it.
     */
    private ActivityController<CidMusik> controller;

    /** Tells the host what clip N holds, as a device's decoder would: N minutes and 5 seconds. */
    @Before
    public void describeClips() {
        for (int n = 1; n <= 16; n++) {
            // The key is matched against the data source the player is handed, so this URI form
            // must equal the one the player receives. Clip 3, for example, gets 3 × 60000 + 5000 =
            // 185000 ms, read as 03:05, with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + res("lagu" + n, "raw")),
                    new ShadowMediaPlayer.MediaInfo(n * 60000 + 5000, 0));
        }
    }

    /**
     * Builds the intent as the home list would, with key as the decimal string and both titles
     * looked up by name, then takes the activity through setup so its views and listeners exist.
     */
    private CidMusik open(int n) {
        Intent intent = new Intent(app, CidMusik.class)
                .putExtra("key", String.valueOf(n))
                .putExtra("crm", app.getString(res("ceramah" + n, "string")))
                .putExtra("lagu", app.getString(res("lagu" + n, "string")));
        controller = Robolectric.buildActivity(CidMusik.class, intent).setup();
        return controller.get();
    }

    private static String text(CidMusik musik, int id) {
        return ((TextView) musik.findViewById(id)).getText().toString();
    }

    /**
     * Null after stop, since stop drops the player, so a caller that needs a live player must read
     * it after play.
     */
    private static MediaPlayer player(CidMusik musik) throws Exception {
        return (MediaPlayer) HomeTest.field(musik, "mPlayer");
    }

    /**
     * performClick fires the listener even on a GONE view, which the press-pause-twice check
     * relies on.
     */
    private static void click(CidMusik musik, int id) {
        musik.findViewById(id).performClick();
    }

    /**
     * Advances the main looper clock by ms and runs whatever was posted to fall due in that span;
     * nothing moves otherwise.
     */
    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void playsTheEntrysClipAndTicksItsPosition() throws Exception {
        CidMusik musik = open(3);
        assertEquals(app.getString(R.string.ceramah3), text(musik, R.id.txtTitle));
        assertNotNull(musik.findViewById(R.id.relMain).getBackground());

        click(musik, R.id.imV3);
        assertEquals("00:00", text(musik, R.id.txSik1));
        assertEquals("03:05", text(musik, R.id.txSik2));
        assertEquals(185000, ((SeekBar) musik.findViewById(R.id.seekBar)).getMax());
        assertEquals(View.VISIBLE, musik.findViewById(R.id.imV4).getVisibility());
        assertEquals(View.GONE, musik.findViewById(R.id.imV3).getVisibility());

        // The player's position is 2050 ms here, so both the label and progress / 1000 read 2
        // whole seconds.
        idle(2050);
        assertTrue(player(musik).isPlaying());
        assertEquals("00:02", text(musik, R.id.txSik1));
        assertEquals(2, ((SeekBar) musik.findViewById(R.id.seekBar)).getProgress() / 1000);

        // Destroyed while playing, as on rotation: the player is released and the ticker ends.
        MediaPlayer playing = player(musik);
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        idle(1000);
    }

    @Test
    public void pauseResumesAndStopResetsForAFreshPlayer() throws Exception {
        CidMusik musik = open(1);
        click(musik, R.id.imV3);
        idle(1050);
        click(musik, R.id.imV4);
        // Kept after 1050 ms of play to check that resume continues from here instead of
        // restarting.
        int pausedAt = player(musik).getCurrentPosition();
        assertFalse(player(musik).isPlaying());
        assertEquals(View.VISIBLE, musik.findViewById(R.id.imV3).getVisibility());
        assertEquals(View.GONE, musik.findViewById(R.id.imV4).getVisibility());
        // A second passes while paused and the label still reads 00:01, so paused time does not
        // move the position.
        idle(1000);
        assertEquals("00:01", text(musik, R.id.txSik1));

        click(musik, R.id.imV3);
        assertTrue(player(musik).isPlaying());
        assertTrue(player(musik).getCurrentPosition() >= pausedAt);
        // The pause button toggles: a second press on it, though hidden, resumes playback.
        click(musik, R.id.imV4);
        click(musik, R.id.imV4);
        assertTrue(player(musik).isPlaying());

        // Stop drops the player entirely, so the next play builds a new one that starts at
        // position 0.
        click(musik, R.id.imV2);
        assertNull(player(musik));
        assertEquals("00:00", text(musik, R.id.txSik1));
        assertEquals(0, ((SeekBar) musik.findViewById(R.id.seekBar)).getProgress());
        assertEquals(View.VISIBLE, musik.findViewById(R.id.imV3).getVisibility());
        click(musik, R.id.imV3);
        assertEquals(0, player(musik).getCurrentPosition());

        // Stop on a finished track leaves pause showing; pressing it starts the track afresh.
        idle(66000);
        // Clip 1 lasts 65000 ms, so 66000 ms runs past its end, yet the pause button stays shown.
        assertEquals(View.VISIBLE, musik.findViewById(R.id.imV4).getVisibility());
        click(musik, R.id.imV2);
        click(musik, R.id.imV4);
        idle(1050);
        assertTrue(player(musik).isPlaying());
        assertEquals("00:01", text(musik, R.id.txSik1));
    }

    @Test
    public void draggingTheSeekBarSeeksThePlayer() throws Exception {
        CidMusik musik = open(2);
        click(musik, R.id.imV3);
        SeekBar seekBar = musik.findViewById(R.id.seekBar);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        // setProgress from code reports fromUser false to the listener, so the seek has to come
        // from onStopTrackingTouch reading the progress.
        seekBar.setProgress(60000);
        drag.onStopTrackingTouch(seekBar);
        idle(1050);
        // The seek to 60000 ms plus 1050 ms of play gives 61050, shown as 01:01.
        assertEquals(61050, player(musik).getCurrentPosition());
        assertEquals("01:01", text(musik, R.id.txSik1));
    }

    @Test
    public void prevAndNextOpenTheNeighboursAroundTheRing() {
        for (int n = 1; n <= 16; n++) {
            CidMusik musik = open(n);
            // Previous is (n + 14) % 16 + 1 and next is n % 16 + 1, so the ring wraps: from 1
            // previous is 16, and from 16 previous is 15 and next is 1.
            int[][] moves = {{R.id.imV1, (n + 14) % 16 + 1}, {R.id.imV5, n % 16 + 1}};
            for (int[] move : moves) {
                click(musik, move[0]);
                // getNextStartedActivity removes the intent it returns, so each move reads only
                // its own.
                Intent opened = shadowOf(musik).getNextStartedActivity();
                assertEquals(CidMusik.class.getName(), opened.getComponent().getClassName());
                assertEquals(String.valueOf(move[1]), opened.getStringExtra("key"));
                assertEquals(app.getString(res("ceramah" + move[1], "string")), opened.getStringExtra("crm"));
                assertEquals(app.getString(res("lagu" + move[1], "string")), opened.getStringExtra("lagu"));
            }
            // With no player started, neither move finishes this screen.
            assertFalse(musik.isFinishing());
        }
    }

    @Test
    public void nextWithAPlayerStopsItAndTheNeighbourPlaysItsOwnClip() throws Exception {
        CidMusik musik = open(16);
        click(musik, R.id.imV3);
        MediaPlayer playing = player(musik);
        // With a player, next stops it and finishes this screen, unlike the case without one
        // above.
        click(musik, R.id.imV5);
        assertFalse(playing.isPlaying());
        assertTrue(musik.isFinishing());

        // Starts the neighbour from the exact intent sent, 16 wrapping to 1, whose clip lasts
        // 65000 ms, shown as 01:05 once played.
        CidMusik next = Robolectric.buildActivity(CidMusik.class, shadowOf(musik).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(R.string.ceramah1), text(next, R.id.txtTitle));
        click(next, R.id.imV3);
        assertEquals("01:05", text(next, R.id.txSik2));
    }

    @Test
    public void homeStopsPlaybackAndClearsBackToTheHomeScreen() throws Exception {
        CidMusik musik = open(5);
        click(musik, R.id.imV3);
        click(musik, R.id.imgHome);
        assertFalse(player(musik).isPlaying());
        Intent home = shadowOf(musik).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        idle(1000);
    }

    @Test
    public void backAndUpOnlyShowTheHomeHintEachReplacingTheLast() {
        CidMusik musik = open(7);
        String hint = "Silahkan tekan tombol home untuk kembali ke menu utama";
        // Both halves of the press are sent, since Back is handled on key up after the down starts
        // tracking it.
        musik.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        musik.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Toast first = ShadowToast.getLatestToast();
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, first.getGravity());

        assertTrue((musik.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Up cancels the first toast before showing the same hint, so only one is visible, while
        // both count toward the two shown.
        assertTrue(musik.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(shadowOf(first).isCancelled());
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(musik.isFinishing());
    }
}
