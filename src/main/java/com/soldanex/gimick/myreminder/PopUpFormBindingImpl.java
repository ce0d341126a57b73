/*
 * Wraps an inflated reminder form. The public constructor maps the view tree by id into a 13-slot
 * array, and the private one casts slots 1 to 12 to the field types. The form has no variables, so
 * after tagging the root it only schedules one pass that clears the flag; callers fill and read
 * the views directly.
 */
package com.soldanex.gimick.myreminder;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Bindings array has 13 slots: 0 is the root, then 1 tilTitle, 2 spType, 3 spSnooze, 4 btnDate, 5
 * tvDate, 6 btnTime, 7 tvClock, 8 btnRing, 9 cbVibration, 10 sbVolume, 11 tvVolume, 12 rvColors,
 * each found by id. The layout has no variables, so a pass only clears the dirty flags.
 */
public class PopUpFormBindingImpl extends PopUpFormBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tilTitle, 1);
        viewsWithIds.put(R.id.spType, 2);
        viewsWithIds.put(R.id.spSnooze, 3);
        viewsWithIds.put(R.id.btnDate, 4);
        viewsWithIds.put(R.id.tvDate, 5);
        viewsWithIds.put(R.id.btnTime, 6);
        viewsWithIds.put(R.id.tvClock, 7);
        viewsWithIds.put(R.id.btnRing, 8);
        viewsWithIds.put(R.id.cbVibration, 9);
        viewsWithIds.put(R.id.sbVolume, 10);
        viewsWithIds.put(R.id.tvVolume, 11);
        // Each index here must match the slot the private constructor casts and stay below the
        // count of 13, so adding a view means changing all three together.
        viewsWithIds.put(R.id.rvColors, 12);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 1.
     */
    private long dirtyFlags = -1L;

    public PopUpFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    private PopUpFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view missing from the layout leaves its slot null and its field null, and a view of
        // another type fails the cast with ClassCastException.
        super(bindingComponent, root, 0, (TextInputLayout) bindings[1], (Spinner) bindings[2], (Spinner) bindings[3], (Button) bindings[4], (TextView) bindings[5], (Button) bindings[6], (TextView) bindings[7], (Button) bindings[8], (CheckBox) bindings[9], (SeekBar) bindings[10], (TextView) bindings[11], (RecyclerView) bindings[12]);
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
        // No variable ids are handled, so every set request reports false.
        return false;
    }

}
