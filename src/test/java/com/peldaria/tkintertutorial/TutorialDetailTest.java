/*
 * Opens Tutorial_Detail with a section key and a row position, then reads the last URL its WebView
 * loaded through the shadow. The tests cover four things. Tapping a list row must reach the right
 * page. Every row of every section must map to an existing asset whose title is the row text. Back
 * must show the interstitial only once its load delay has passed. Links must stay in the WebView.
 */
package com.peldaria.tkintertutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TutorialDetailTest {
    /**
     * Asset pages load under this prefix; removing it gives the path that AssetManager opens.
     */
    private static final String ASSETS = "file:///android_asset/";
    private final Context context = RuntimeEnvironment.getApplication();

    private Tutorial_Detail open(Intent intent) {
        return Robolectric.buildActivity(Tutorial_Detail.class, intent).setup().get();
    }

    /**
     * Builds the intent that a row tap would send, without going through the list screen.
     */
    private Tutorial_Detail open(String btn, int position) {
        return open(new Intent(context, Tutorial_Detail.class).putExtra("otherbtn", btn).putExtra("position", position));
    }

    private static String page(Tutorial_Detail activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webviewdetail)).getLastLoadedUrl();
    }

    @Test
    public void tappedRowOfEachSectionShowsItsPageWithBanners() {
        // Each case is a section key, a tapped row index and the expected page name. The name
        // doesn't follow the row index by a fixed rule: btn1 row 1 gives 01_0, while btn4 row 5
        // gives 04_5.
        String[][] cases = {{"btn1", "1", "01_0_tk_button"}, {"btn2", "2", "02_1_tk_colors"},
                {"btn3", "1", "03_0_tk_pack"}, {"btn4", "5", "04_5"}};
        for (String[] c : cases) {
            Tutorial_List list = TutorialListTest.open(context, c[0]);
            shadowOf((ListView) list.findViewById(R.id.lsttutoriallist)).performItemClick(Integer.parseInt(c[1]));
            // The intent the list started is used as it is, so this checks the keys the list
            // really sends.
            Tutorial_Detail activity = open(shadowOf(list).getNextStartedActivity());
            assertEquals(ASSETS + c[2] + ".html", page(activity));
            assertNotNull(activity.findViewById(R.id.adView5));
            assertNotNull(activity.findViewById(R.id.adView6));
        }
        // The intro page btn0 has no list; position 0 is passed anyway.
        assertEquals(ASSETS + "00_intro.html", page(open("btn0", 0)));
    }

    @Test
    public void everyRowLeadsToAnAssetPageNamedAsTheRow() throws Exception {
        // Walks every row of the four list sections, using the arrays that the list test pairs
        // with each key.
        for (int s = 0; s < TutorialListTest.BTNS.length; s++) {
            String[] rows = context.getResources().getStringArray(TutorialListTest.ARRAYS[s]);
            for (int i = 0; i < rows.length; i++) {
                String url = page(open(TutorialListTest.BTNS[s], i));
                // A null URL means nothing was loaded. The message names the section and row that
                // failed.
                assertTrue(TutorialListTest.BTNS[s] + " row " + i + ": " + url, url != null && url.startsWith(ASSETS));
                try (InputStream in = context.getAssets().open(url.substring(ASSETS.length()))) {
                    // The \A delimiter matches only at the start of input, so Scanner returns the
                    // whole file as one token.
                    String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                    // The page title must equal the row text exactly, so renaming a row without
                    // renaming its page fails here.
                    assertTrue(url, html.contains("<title>" + rows[i] + "</title>"));
                }
            }
        }
    }

    @Test
    public void backShowsTheInterstitialOnlyOnceLoaded() {
        // Back is pressed at once, while the ad is still loading. No ad toast may appear, even
        // after the load delay has run out.
        open("btn0", 0).onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(InterstitialAd.LOAD_MILLIS));
        assertEquals(0, ShadowToast.shownToastCount());

        Tutorial_Detail activity = open("btn0", 0);
        // Waiting the full load delay lets the posted load finish. The next back press then shows
        // the ad, seen as one toast, and still finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(InterstitialAd.LOAD_MILLIS));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void linksOpenInTheSameWebView() {
        WebView webView = open("btn1", 0).findViewById(R.id.webviewdetail);
        // Returning false lets the WebView load the URL itself instead of passing it to another
        // app.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, ASSETS + "01_0_tk_button.html"));
    }
}
