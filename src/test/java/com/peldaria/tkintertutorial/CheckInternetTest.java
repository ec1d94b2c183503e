/*
 * Runs CheckInternet and both section screens under Robolectric, with the shadow of the
 * connectivity service setting the active network. The first test moves the network from its
 * default state to a disconnected entry and then to none. The second test removes the network
 * before each screen is built. Each screen must then show only the no-connection dialog, and
 * pressing OK must finish it.
 */
package com.peldaria.tkintertutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class CheckInternetTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow of this manager sets the active network that isConnected reads through the same
     * application context.
     */
    private final ConnectivityManager cm =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    @Test
    public void onlyAConnectedActiveNetworkCounts() {
        CheckInternet chk = new CheckInternet();
        // The test relies on Robolectric's default active network being connected.
        assertTrue(chk.isConnected(context));
        // A network that exists but is DISCONNECTED must still give false, because isConnected
        // needs both a non-null entry and a true isConnected().
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(chk.isConnected(context));
        // Having no active network at all covers the null branch of the check.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(chk.isConnected(context));
    }

    @Test
    public void offlineScreensShowOnlyTheDialogAndOkClosesThem() {
        shadowOf(cm).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : new Class[] {Tutorial_List.class, Tutorial_Detail.class}) {
            Intent intent = new Intent(context, screen).putExtra("otherbtn", "btn1");
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();

            // adView1 is in the list layout and adView5 is in the detail layout. If neither is
            // found, neither layout was set.
            assertNull(activity.findViewById(R.id.adView1));
            assertNull(activity.findViewById(R.id.adView5));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("No Internet Connection",
                    ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());
            // Nothing has finished the screen yet; only the OK listener does that.
            assertFalse(activity.isFinishing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The dialog delivers the click as a main-thread message, so the looper is idled
            // before finishing is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        }
    }
}
