package com.soldanex.gimick.myreminder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Data-binding base for content_reminder: the list and the view shown when it is empty.
 */
public abstract class ReminderContentBinding extends ViewDataBinding {

    /**
     * Its visibility is not bound here; the code that fills recyclerView must switch it.
     */
    public final TextView emptyView;
    public final RecyclerView recyclerView;

    protected ReminderContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

}
