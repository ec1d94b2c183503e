/*
 * Builds Tutorial_List for each section key. It checks the ListView's rows against the matching
 * string array, checks that both banners exist, and checks the intent a tapped row starts. BTNS,
 * ARRAYS and open are package-visible because the detail and menu tests use them too.
 */
package com.peldaria.tkintertutorial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TutorialListTest {
    /** The list sections' keys and the arrays that Tutorial_List picks for them. */
    static final String[] BTNS = {"btn1", "btn2", "btn3", "btn4"};
    /**
     * ARRAYS[i] is the array for BTNS[i]. Other tests index both with one counter, so the two must
     * keep the same length and order.
     */
    static final int[] ARRAYS = {R.array.widgets, R.array.std_attr, R.array.geo_mgmnt, R.array.ex};
    private final Context context = RuntimeEnvironment.getApplication();

    static Tutorial_List open(Context context, String btn) {
        Intent intent = new Intent(context, Tutorial_List.class).putExtra("otherbtn", btn);
        return Robolectric.buildActivity(Tutorial_List.class, intent).setup().get();
    }

    @Test
    public void eachSectionListsItsArrayInOrderWithTwoBanners() {
        // Row counts per section, in BTNS order; adding or removing a row in an array means
        // updating this too.
        int[] sizes = {20, 8, 4, 17};
        for (int s = 0; s < BTNS.length; s++) {
            Tutorial_List activity = open(context, BTNS[s]);
            ListAdapter adapter = ((ListView) activity.findViewById(R.id.lsttutoriallist)).getAdapter();
            // Rows are read back through the ListView's adapter, so the check covers what the list
            // shows and in what order.
            String[] rows = new String[adapter.getCount()];
            for (int i = 0; i < rows.length; i++) {
                rows[i] = (String) adapter.getItem(i);
            }
            assertEquals(sizes[s], rows.length);
            assertArrayEquals(context.getResources().getStringArray(ARRAYS[s]), rows);
            assertNotNull(activity.findViewById(R.id.adView1));
            assertNotNull(activity.findViewById(R.id.adView2));
        }
    }

    @Test
    public void tappedRowOpensDetailWithSectionAndPosition() {
        Tutorial_List activity = open(context, "btn3");
        // Taps row 2 of section btn3. The detail intent must carry the same key and the index 2.
        // The default of -1 would show that the position extra is missing.
        shadowOf((ListView) activity.findViewById(R.id.lsttutoriallist)).performItemClick(2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Tutorial_Detail.class.getName(), next.getComponent().getClassName());
        assertEquals("btn3", next.getStringExtra("otherbtn"));
        assertEquals(2, next.getIntExtra("position", -1));
    }
}
