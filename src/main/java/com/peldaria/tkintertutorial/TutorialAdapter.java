package com.peldaria.tkintertutorial;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * One row per entry of a section's array, in the array's order, so a row index is the array
 * index that Tutorial_Detail maps to a page.
 */
public class TutorialAdapter extends ArrayAdapter<String> {
    public TutorialAdapter(Context context, String[] tutorialList) {
        super(context, android.R.layout.simple_list_item_1, tutorialList);
    }
}
