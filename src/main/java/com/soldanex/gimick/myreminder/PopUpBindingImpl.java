/*
 * Wraps an inflated pop-up frame. The public constructor maps the views into a slot array. The
 * private one casts slots 1 to 6 to their view types and binds the include in slot 7, so the form
 * field carries its own binding. It then tags the root and schedules one pass, which only clears
 * the flag.
 */
package com.soldanex.gimick.myreminder;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Bindings array has 8 slots: 0 is the root, then 1 tvTitle, 2 ivImage, 3 btnClose, 4 btnSave, 5
 * btnCancel, 6 btnUpdate, 7 form, each found by id (an include by its include id). The layout has
 * no variables, so a pass only clears the dirty flags.
 */
public class PopUpBindingImpl extends PopUpBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvTitle, 1);
        viewsWithIds.put(R.id.ivImage, 2);
        viewsWithIds.put(R.id.btnClose, 3);
        viewsWithIds.put(R.id.btnSave, 4);
        viewsWithIds.put(R.id.btnCancel, 5);
        viewsWithIds.put(R.id.btnUpdate, 6);
        // The slot indices here, the casts in the private constructor and the slot count of 8 must
        // stay in step; a wrong index gives a ClassCastException or a null field.
        viewsWithIds.put(R.id.form, 7);
    }

    private long dirtyFlags = -1L;

    public PopUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private PopUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (Button) bindings[3], (Button) bindings[4], (Button) bindings[5], (Button) bindings[6], DataBindingUtil.<PopUpFormBinding>bind((View) bindings[7]));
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
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

}
