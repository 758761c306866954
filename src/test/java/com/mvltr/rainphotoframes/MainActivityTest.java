/*
 * Robolectric tests of the launcher, each on a freshly created MainActivity. click presses a row
 * button by index and idles the main looper, and open builds the activity just started after
 * checking its class. browserOnly registers a browser activity for https views and turns on
 * activity checking, so intents that no activity takes fail. assertStoreThenBrowser runs an action
 * twice: first it expects an intent aimed at the store app's package, then, with only the browser
 * installed, an intent for the same link with no package. The tests cover button indices 0 to 5
 * and the back press with its rate dialog.
 */
package com.mvltr.rainphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;

import app.frames.ui.Settings;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.mvltr.rainphotoframes";
    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.setupActivity(MainActivity.class);
    }

    /** Clicks the button for action in the activity's button row. */
    static void click(Activity activity, int action) {
        ((ViewGroup) activity.findViewById(R.id.buttons)).getChildAt(action).performClick();
        // Idling runs posted work, so started intents and toasts are recorded before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the activity that from started last, checking that it is of that type. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the started intent so it sees its extras; setup drives it
        // through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    /** Makes a started intent fail unless an activity takes it, and installs a browser for https links. */
    private void browserOnly() throws Exception {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
        ShadowPackageManager packageManager = shadowOf(main.getPackageManager());
        // The component must exist before an intent filter can be added to it.
        packageManager.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        packageManager.addIntentFilterForActivity(browser, filter);
        // With checking on, starting an intent that no installed activity takes throws, which is
        // how the store intent fails in the second run.
        shadowOf(main.getApplication()).checkActivities(true);
    }

    private void assertStoreThenBrowser(Runnable action, String link) throws Exception {
        action.run();
        Intent store = next();
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(link, store.getDataString());

        browserOnly();
        action.run();
        Intent browser = next();
        // No package means that any app taking https views may open the link.
        assertNull(browser.getPackage());
        assertEquals(link, browser.getDataString());
    }

    @Test
    public void startOpensEditorAndMakesImageFolder() {
        click(main, 1);
        assertEquals(SecondActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(new File(Settings.INSTANCE.getImageFolder()).isDirectory());
    }

    @Test
    public void albumOpensAlbum() {
        click(main, 2);
        assertEquals(AlbumActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void rateOpensStoreLinkOrBrowser() throws Exception {
        assertStoreThenBrowser(() -> click(main, 3), STORE_LINK);
    }

    @Test
    public void shareAppSendsStoreLinkAndLogsNameAndVersion() {
        // AsyncTask bodies then run inline, so ShareTask's log entry exists when it is asserted.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(main, 4);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_LINK));
        // LogTask joins its strings with " | ", so the message is the name with its version, then
        // the link.
        assertEquals("Rain Photo Frames (1.0) | " + STORE_LINK, ShadowLog.getLogsForTag("ShareTask").get(0).msg);
    }

    @Test
    public void moreAppsOpensDeveloperPageOrBrowser() throws Exception {
        assertStoreThenBrowser(() -> click(main, 5), "https://play.google.com/store/apps/developer?id=Sample+Studio");
    }

    @Test
    public void videoShowsRewardedAd() {
        click(main, 0);
        assertEquals("Rewarded video (ad stand-in)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstBackAsksForRatingSecondLeaves() throws Exception {
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Later only dismisses the dialog; the activity stays open.
        dialog.findViewById(R.id.later_btn).performClick();
        assertFalse(dialog.isShowing());

        assertStoreThenBrowser(() -> dialog.findViewById(R.id.rate_btn).performClick(), STORE_LINK);

        // The first back already set rateAsked, so this press leaves the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
