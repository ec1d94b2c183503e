/*
 * Starts the app from its launch intent, as a launcher would, and checks that MainActivity is the
 * screen it opens. It then clicks each of the five section buttons in turn and checks the target
 * screen and the otherbtn key of the intent each click starts.
 */
package com.peldaria.tkintertutorial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherButtonsOpenTheirSectionWithTheirKey() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the package's launch intent checks the manifest's launcher entry, not just
        // that MainActivity can be built.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        int[] ids = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            // getNextStartedActivity consumes the intent it returns, so each pass of the loop sees
            // only the intent from its own click.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Index 0 is the intro button, which opens the detail page directly; btn1 to btn4 open
            // the list.
            Class<?> screen = i == 0 ? Tutorial_Detail.class : Tutorial_List.class;
            assertEquals(screen.getName(), next.getComponent().getClassName());
            assertEquals("btn" + i, next.getStringExtra("otherbtn"));
        }
    }
}
