/*
 * Binds the splash screen layout. The public constructor maps the root's views into a two-slot
 * array, binds the included content view from slot 1, tags the root and marks the binding dirty.
 * There are no variables or observed fields, so a binding pass only resets the dirty flag to zero.
 * hasPendingBindings therefore reports true from invalidateAll until that pass runs.
 */
package com.soldanex.gimick.myreminder;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Bindings array has 2 slots: 0 is the root, then 1 content, each found by id (an include by its
 * include id). The layout has no variables, so a pass only clears the dirty flags.
 */
public class SplashBindingImpl extends SplashBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.content, 1);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until its first pass. invalidateAll
     * narrows the value to 1.
     */
    private long dirtyFlags = -1L;

    public SplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the include's root view, and DataBindingUtil.bind turns it into the
        // SplashContentBinding stored in content.
        super(bindingComponent, root, 0, DataBindingUtil.<SplashContentBinding>bind((View) bindings[1]));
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
            dirtyFlags = 1;
        }
        // Schedules the pass that executeBindings performs, and that pass clears the flag set
        // above.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

}
