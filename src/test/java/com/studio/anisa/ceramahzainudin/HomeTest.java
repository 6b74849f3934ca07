/*
 * Drives the home screen, its dialogs and the application's interstitial pacing under Robolectric.
 * res and field are shared with the player tests: the first resolves resources by name so entries
 * 1 to 16 can be walked in loops, and the second reads private fields by reflection. The
 * InterstitialAd used here loads at once and is used up by show, so a test reads mInterstitialAd
 * before an action, checks that instance is no longer loaded, and checks the fresh one is. Started
 * activities are read from the shadow's queue rather than launched.
 */
package com.studio.anisa.ceramahzainudin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Start, home list, info, share, rate, exit and Back dialogs, and the interstitial pacing. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This cast runs when the test object is built, so every test fails unless the application
     * class is CidZahraAdmob.
     */
    private final CidZahraAdmob admob = (CidZahraAdmob) app;

    /**
     * getIdentifier returns 0 when no resource has that name and type, so a missing ceramahN,
     * laguN or view id fails in the lookup that uses the result.
     */
    static int res(String name, String type) {
        Context app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    /**
     * getDeclaredField searches only the owner's own runtime class, not its superclasses, so the
     * field must be declared there; setAccessible allows reading private fields.
     */
    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Read afresh each time, since the application replaces this instance once it is used, as
     * assertNotSame in the pacing test confirms.
     */
    private InterstitialAd ad() throws Exception {
        return (InterstitialAd) field(admob, "mInterstitialAd");
    }

    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    /**
     * Returns the next started intent from the shadow queue, removing it, or null when the click
     * started nothing.
     */
    private static Intent click(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * findViewsWithText matches any view under the decor view whose text contains the given
     * string, ignoring case.
     */
    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static void assertView(Intent intent, String uri) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    @Test
    public void launcherSplashHandsOverToHomeAndFinishesWhenPaused() throws Exception {
        // Takes the launcher from the manifest rather than naming a class, so the test follows
        // whichever activity is marked as the entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).setup();
        // The splash's view is a single TextView, the first child of the content frame, holding
        // the app name.
        TextView splashView = (TextView) ((ViewGroup) splash.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.app_name), splashView.getText().toString());

        Intent next = null;
        // Polls on the real clock for at most 50 × 100 ms = 5 s; if nothing starts in that time,
        // next stays null and the assertion below fails with a null pointer.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Pausing is what finishes the splash, so it does not stay behind the home screen.
        splash.pause();
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.txZae1).isShown());
    }

    @Test
    public void eachEntryShowsItsTitleAndOpensItsLecture() throws Exception {
        MainActivity main = home();
        for (int n = 1; n <= 16; n++) {
            String crm = app.getString(res("ceramah" + n, "string"));
            String lagu = app.getString(res("lagu" + n, "string"));
            TextView title = main.findViewById(res("txZae" + n, "id"));
            assertEquals(crm, title.getText().toString());
            // Both the title and the image of entry n open the player with the same three extras,
            // key being n as a decimal string.
            for (int id : new int[] {title.getId(), res("imZae" + n, "id")}) {
                Intent opened = click(main, main.findViewById(id));
                assertEquals(CidMusik.class.getName(), opened.getComponent().getClassName());
                assertEquals(String.valueOf(n), opened.getStringExtra("key"));
                assertEquals(crm, opened.getStringExtra("crm"));
                assertEquals(lagu, opened.getStringExtra("lagu"));
            }
        }
    }

    @Test
    public void infoShowsAnInterstitialThenOpensInfoWhichPacesOneMore() throws Exception {
        MainActivity main = home();
        InterstitialAd loaded = ad();
        // The ad loaded with the home screen is used by the info click before CidInfo starts, so
        // that instance reads as not loaded afterwards.
        Intent opened = click(main, main.findViewById(R.id.imgInfo));
        assertFalse(loaded.isLoaded());
        assertEquals(CidInfo.class.getName(), opened.getComponent().getClassName());

        CidInfo info = Robolectric.buildActivity(CidInfo.class, opened).setup().get();
        assertTrue(shows(info, app.getString(R.string.info_text)));
        InterstitialAd before = ad();
        // Ten seconds of looper time let CidInfo's paced show run: the instance read before is
        // used up and a new loaded one takes its place.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(before.isLoaded());
        assertTrue(ad().isLoaded());
    }

    @Test
    public void shareSendsTheStoreLinkAsPlainText() {
        MainActivity main = home();
        Intent sent = click(main, main.findViewById(R.id.imgShare));
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void rateOpensThisAppInTheStoreOrSaysThereIsNoStore() {
        MainActivity main = home();
        // By default the shadow does not check that some activity handles an intent, so the market
        // URI is simply recorded.
        assertView(click(main, main.findViewById(R.id.imgStar)), "market://details?id=" + app.getPackageName());

        // With checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, sending the click down its toast path; the leading space is
        // part of the expected text.
        shadowOf(admob).checkActivities(true);
        main.findViewById(R.id.imgStar).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitDialogOpensThePublisherAfterAnInterstitialOrCancels() throws Exception {
        MainActivity main = home();
        String search = "http://play.google.com/store/search?q=pub:Example Studio";
        // Yes and the dialog's image take the same route: use up the loaded ad, then open the
        // publisher search.
        for (int id : new int[] {R.id.txtYes, R.id.imgCoba}) {
            main.findViewById(R.id.imgExit).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            InterstitialAd loaded = ad();
            dialog.findViewById(id).performClick();
            assertFalse(loaded.isLoaded());
            assertView(shadowOf(main).getNextStartedActivity(), search);
            // Dismissed by hand so the next pass reads the dialog it opens itself.
            dialog.dismiss();
        }

        main.findViewById(R.id.imgExit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No only closes the dialog, and the home screen stays.
        dialog.findViewById(R.id.txtNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    /**
     * Sends key down then up, as a real press does, and returns the latest dialog Robolectric
     * recorded.
     */
    private Dialog pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void backOnHomeOffersThreeAppsThenLeavesOrStays() {
        MainActivity main = home();
        Dialog dialog = pressBack(main);
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        String[] apps = {"com.example.studio.catatankeuangan", "com.examplestudio.jomblobird", "com.example.studio.kamusexample"};
        int[][] ids = {{R.id.imgCoba1, R.id.txtDownload1}, {R.id.imgCoba2, R.id.txtDownload2}, {R.id.imgCoba3, R.id.txtDownload3}};
        for (int i = 0; i < 3; i++) {
            for (int id : ids[i]) {
                // The image and the download text of app i open the same store page.
                assertView(click(main, dialog.findViewById(id)),
                        "https://play.google.com/store/apps/details?id=" + apps[i]);
            }
        }
        dialog.findViewById(R.id.txtNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // A second Back opens a new dialog, and Yes there finishes the home screen.
        dialog = pressBack(main);
        dialog.findViewById(R.id.txtYes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void interstitialIsShownWhenLoadedAndLoadsOtherwise() throws Exception {
        // The first call must leave a loaded instance behind, whether it found one already or
        // loaded one.
        admob.showInterstitial();
        InterstitialAd first = ad();
        assertNotNull(first);
        assertTrue(first.isLoaded());

        // The second call finds it loaded, so show uses it up and the application swaps in a new,
        // loaded instance.
        admob.showInterstitial();
        assertFalse(first.isLoaded());
        assertNotSame(first, ad());
        assertTrue(ad().isLoaded());

        InterstitialAd paced = ad();
        // cidShowAdsMain does not show at once: the ad stays loaded until 5 s of looper time pass,
        // then it is used and replaced.
        admob.cidShowAdsMain();
        assertTrue(paced.isLoaded());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(paced.isLoaded());
        assertTrue(ad().isLoaded());
    }
}
