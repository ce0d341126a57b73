/*
 * Binds a reminder's title, date and time into the alarm content views. setReminder and
 * invalidateAll each set a dirty bit and request a rebind. executeBindings later snapshots and
 * clears the bits under the lock, reads the reminder's fields and writes all three texts when
 * either bit was set. The buttons and their row are only exposed as fields, not bound.
 */
package com.soldanex.gimick.myreminder;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bindings array has seven slots: 0 is the root, 1 to 3 are the tagged title, date and time
 * views, 4 to 6 are the buttons and their row, found by id.
 */
public class AlarmNotificationContentBindingImpl extends AlarmNotificationContentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btnRemindLater, 4);
        viewsWithIds.put(R.id.btnStop, 5);
        // Indices 4 to 6 must agree with the casts in the private constructor and fit within the
        // slot count of 7.
        viewsWithIds.put(R.id.buttonsLayout, 6);
    }

    private long dirtyFlags = -1L;

    private final TextView titleView;
    private final TextView dateView;
    private final TextView timeView;

    public AlarmNotificationContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private AlarmNotificationContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[5], (LinearLayout) bindings[6]);
        titleView = (TextView) bindings[1];
        // Drops the marker tag that mapBindings used to place this view in slot 1; the date and
        // time views get the same treatment.
        titleView.setTag(null);
        dateView = (TextView) bindings[2];
        dateView.setTag(null);
        timeView = (TextView) bindings[3];
        timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setReminder(Reminder reminder) {
        this.reminder = reminder;
        synchronized (this) {
            // Bit 1 marks the reminder as changed; the OR keeps an invalidate-all bit that is
            // already pending.
            dirtyFlags |= 1;
        }
        // Property id 1 matches the id setVariable accepts for the reminder.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked block means a setReminder that lands during the
            // pass sets its bit after the reset, so it gets its own later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        String date = null;
        String time = null;

        Reminder reminder = this.reminder;

        // Mask 3 covers the reminder bit and the invalidate-all bit; a null reminder blanks the
        // texts.
        if ((dirtyFlags & 3) != 0 && reminder != null) {
            title = reminder.title;
            date = reminder.date;
            time = reminder.time;
        }
        // Example: after construction the flags are 2, and setReminder makes them 3. Here 3 & 3 is
        // non-zero, so the texts are written, with nulls if the reminder was null.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(dateView, date);
            TextViewBindingAdapter.setText(timeView, time);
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
            // Bit 2 alone still passes the mask-3 test, so a full pass rewrites the texts from the
            // current reminder.
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the reminder; any other id is reported as not handled.
        if (1 == variableId) {
            setReminder((Reminder) variable);
            return true;
        }
        return false;
    }

}
