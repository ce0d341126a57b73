/*
 * Factories for linear layout managers in either orientation; each call returns a new manager,
 * which matters because a layout manager can serve only one RecyclerView.
 */
package com.soldanex.gimick.myreminder.Utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class RecyclerViewUtils {
    public static LinearLayoutManager getHorizontalLinearLayoutManager(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // The orientation is set after construction, because the one-argument constructor defaults
        // to vertical.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return linearLayoutManager;
    }

    public static LinearLayoutManager getVerticalLinearLayoutManager(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }
}
