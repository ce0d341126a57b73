/*
 * Wraps the list content. The public constructor maps the empty view and the RecyclerView by id
 * into three slots, and the private one casts them into the fields, tags the root and schedules
 * one pass. This binding does not switch between the two views itself.
 */
package com.soldanex.gimick.myreminder;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Bindings array has 3 slots: 0 is the root, then 1 emptyView, 2 recyclerView, each found by id.
 * The layout has no variables, so a pass only clears the dirty flags.
 */
public class ReminderContentBindingImpl extends ReminderContentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.emptyView, 1);
        // Indices 1 and 2 must match the casts in the private constructor and stay below the count
        // of 3.
        viewsWithIds.put(R.id.recyclerView, 2);
    }

    private long dirtyFlags = -1L;

    public ReminderContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private ReminderContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 keeps hasPendingBindings true until the scheduled pass resets it.
            dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }

}
