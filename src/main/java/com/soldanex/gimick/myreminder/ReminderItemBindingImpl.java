/*
 * Binds a Reminder's title, date, time and description into four TextViews of the item layout. A
 * long of dirty bits records pending work: setItem ORs in 1 and invalidateAll sets 2. The binding
 * framework runs executeBindings after requestRebind. That method takes and clears the bits under
 * the lock, and if either bit is set it rewrites all four texts.
 */
package com.soldanex.gimick.myreminder;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ReminderItemBindingImpl extends ReminderItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the image view is found by its id; it fills slot 5 of the six-slot array that
        // mapBindings returns.
        viewsWithIds.put(R.id.image_view, 5);
    }

    /**
     * Starts with every bit set, so the first executeBindings writes all four texts.
     */
    private long dirtyFlags = -1L;

    private final TextView titleView;
    private final TextView dateView;
    private final TextView timeView;

    public ReminderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private ReminderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 4 hold the root layout and the title, date, time and description views, in
        // that order.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (RelativeLayout) bindings[0], (TextView) bindings[4]);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        dateView = (TextView) bindings[2];
        dateView.setTag(null);
        timeView = (TextView) bindings[3];
        timeView.setTag(null);
        layout.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(Reminder item) {
        this.item = item;
        synchronized (this) {
            // Set under the same lock that executeBindings takes, so the bit cannot be lost
            // between that method's read and its clearing.
            dirtyFlags |= 1;
        }
        // 1 is also the id that setVariable maps to item.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String date = null;
        String time = null;
        String title = null;
        String description = null;

        Reminder item = this.item;

        // A null item leaves all four strings null, so the views are cleared instead of keeping
        // old text.
        if ((dirtyFlags & 3) != 0 && item != null) {
            title = item.title;
            date = item.date;
            time = item.time;
            description = item.description;
        }
        // Example: after setItem the flags are 1, and 1 & 3 is nonzero, so all four views are
        // rewritten.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(dateView, date);
            TextViewBindingAdapter.setText(timeView, time);
            TextViewBindingAdapter.setText(this.textView, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((Reminder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
