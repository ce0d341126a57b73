/*
 * Binds the splash content layout. A static table maps each view id to a slot, and the public
 * constructor has ViewDataBinding.mapBindings fill a six-slot array from the root. The private
 * constructor then casts slots 1 to 5 into the base class's view fields. Nothing is observed and
 * no variable is accepted, so each pass only resets the dirty flag.
 */
package com.soldanex.gimick.myreminder;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Bindings array has 6 slots: 0 is the root, then 1 logoImage, 2 textRight, 3 textLeft, 4
 * bottomImage, 5 topImage, each found by id. The layout has no variables, so a pass only clears
 * the dirty flags.
 */
public class SplashContentBindingImpl extends SplashContentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 is the root, and each number must stay below the
        // size of 6 passed to mapBindings.
        viewsWithIds.put(R.id.logoImage, 1);
        viewsWithIds.put(R.id.textRight, 2);
        viewsWithIds.put(R.id.textLeft, 3);
        viewsWithIds.put(R.id.bottomImage, 4);
        viewsWithIds.put(R.id.topImage, 5);
    }

    private long dirtyFlags = -1L;

    public SplashContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the array: the root plus the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private SplashContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. A mismatch fails here with a
        // ClassCastException when the binding is made.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5]);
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
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, which tells the caller that this layout declares no such
        // variable.
        return false;
    }

}
