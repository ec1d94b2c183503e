/*
 * Drives the options menu of the list and detail screens through a RoboMenu and reads the intent
 * each item starts. One test checks the rate, share and more-apps intents. The other registers
 * only an http browser and turns on activity checking, so the store scheme has no handler. The
 * rate item is then expected to fall back to the web listing.
 */
package com.peldaria.tkintertutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * LISTING begins with the five letters https. The share text must end with it after a newline,
     * and the rate fallback expects it over plain http.
     */
    private static final String LISTING = "https://play.google.com/store/apps/details?id=com.peldaria.tkintertutorial";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the two screens that have a menu: the btn1 list and the btn0 intro page. Each call
     * builds new activities, so intents started in one test can't leak into the next.
     */
    private Activity[] screens() {
        return new Activity[] {
                TutorialListTest.open(context, "btn1"),
                Robolectric.buildActivity(Tutorial_Detail.class,
                        new Intent(context, Tutorial_Detail.class).putExtra("otherbtn", "btn0")).setup().get()};
    }

    /**
     * Fills a fake menu from the screen's own onCreateOptionsMenu and selects the item with this
     * id, as a tap would. Returns the intent that started, or null if none did.
     */
    private static Intent select(Activity activity, int id) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuRatesSharesAndShowsMoreAppsOnBothScreens() {
        for (Activity activity : screens()) {
            Intent rate = select(activity, R.id.mnurate);
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("market://details?id=com.peldaria.tkintertutorial", rate.getDataString());

            Intent share = select(activity, R.id.mnushare);
            assertEquals(Intent.ACTION_CHOOSER, share.getAction());
            // The chooser wraps the real send intent in EXTRA_INTENT, so the action, type and text
            // are read from that inner intent.
            Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + LISTING));

            Intent more = select(activity, R.id.mnuview);
            assertEquals("https://play.google.com/store/search?q=pub:Sample Publisher", more.getDataString());
        }
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() {
        // only a browser is installed: nothing takes market:// links
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addCategory(Intent.CATEGORY_DEFAULT);
        browser.addDataScheme("http");
        ComponentName component = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, browser);
        // With activity checking on, starting an intent that no registered activity resolves
        // throws ActivityNotFoundException. A rate attempt on the store scheme therefore can't
        // succeed, and the screen must use its fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Activity activity : screens()) {
            // "http" plus LISTING from index 5 keeps everything after "https", so it gives the
            // same address with the scheme http.
            assertEquals("http" + LISTING.substring(5), select(activity, R.id.mnurate).getDataString());
        }
    }
}
