/*
 * Supplies spinner adapters for reminder types and snooze values, plus reverse lookups from a
 * stored value to its position; both lookups fall back to position 0, the first entry, when
 * nothing matches.
 */
package com.soldanex.gimick.myreminder.Utils;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class SpinnerUtils {
    /**
     * The order here sets the spinner positions that getTypeItemPosition returns.
     */
    public static final ArrayList<String> listType = new ArrayList<String>() {
        {
            add("Birthday");
            add("Anniversary");
            add("Meeting");
            add("Other");
        }
    };
    static final Integer[] snoozeTime = new Integer[]{5, 10, 15, 25, 30};
    private static SpinnerUtils instance;

    public static SpinnerUtils getInstance() {
        if (instance == null)
            instance = new SpinnerUtils();
        return instance;
    }

    /**
     * Example: 15 gives 2, while 20 is absent and gives 0, which selects 5.
     */
    public int getSnoozeItemPosition(int snoozeTimer) {
        for (int i = 0; i < snoozeTime.length; i++) {
            if (snoozeTime[i] == snoozeTimer)
                return i;
        }
        return 0;
    }

    public ArrayAdapter<Integer> getSnoozeSpinnerAdapter(Context context) {
        ArrayAdapter adapter = new ArrayAdapter(context,
                android.R.layout.simple_spinner_item, snoozeTime);
        // Open dropdown rows use the platform dropdown layout, while the closed spinner shows the
        // simple item layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    public ArrayAdapter<String> getSpinnerAdapter(Context context) {
        ArrayAdapter adapter = new ArrayAdapter(context,
                android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    public int getTypeItemPosition(String type) {
        for (int i = 0; i < listType.size(); i++) {
            // Case is ignored, so "meeting" gives 2; a null type matches nothing and gives 0.
            if (listType.get(i).equalsIgnoreCase(type))
                return i;
        }
        return 0;
    }
}
