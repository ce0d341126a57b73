/*
 * Binds one reminder into the details view: its image through ImageUtils.loadImage, and its title,
 * type, date and time as texts. setReminder and invalidateAll each set a dirty bit and request a
 * rebind. executeBindings snapshots and clears the bits under the lock, then writes all five views
 * when either bit is set. The background and the edit and delete icons are only exposed as fields.
 */
package com.soldanex.gimick.myreminder;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldanex.gimick.myreminder.Utils.ImageUtils;

/**
 * Bindings array has nine slots: 0 is the root, 1 is the tagged image view, 2 to 5 are the tagged
 * title, type, date and time views, 6 to 8 are the background and the icons, found by id.
 */
public class ReminderDetailsBindingImpl extends ReminderDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.background, 6);
        viewsWithIds.put(R.id.ivDel, 7);
        // Id-found views start at 6 because slots 1 to 5 hold the tagged views; the count of 9
        // passed to mapBindings covers both groups.
        viewsWithIds.put(R.id.ivEdit, 8);
    }

    private long dirtyFlags = -1L;

    private final ImageView imageView;
    private final TextView titleView;
    private final TextView typeView;
    private final TextView dateView;
    private final TextView timeView;

    public ReminderDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private ReminderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8]);
        imageView = (ImageView) bindings[1];
        // Drops the marker tag mapBindings used to place this view; the four text views below get
        // the same treatment.
        imageView.setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        typeView = (TextView) bindings[3];
        typeView.setTag(null);
        dateView = (TextView) bindings[4];
        dateView.setTag(null);
        timeView = (TextView) bindings[5];
        timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setReminder(Reminder reminder) {
        this.reminder = reminder;
        synchronized (this) {
            // Bit 1 marks a new reminder; the OR keeps a pending invalidate-all bit 2.
            dirtyFlags |= 1;
        }
        // Property id 1 is the reminder, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together under the lock means a reminder set during the pass
            // lands after the reset and gets its own later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Bitmap image = null;
        String title = null;
        String type = null;
        String date = null;
        String time = null;

        Reminder reminder = this.reminder;

        // Mask 3 covers the reminder bit and the invalidate-all bit; a null reminder blanks the
        // views.
        if ((dirtyFlags & 3) != 0 && reminder != null) {
            // image is only read here, so it must be set on the reminder before this pass;
            // otherwise loadImage gets null.
            image = reminder.image;
            title = reminder.title;
            type = reminder.type;
            date = reminder.date;
            time = reminder.time;
        }
        // Example: construction leaves the flags at 2, and setReminder makes them 3. Since 3 & 3
        // is non-zero, all five views are written, and a null reminder writes null into each.
        if ((dirtyFlags & 3) != 0) {
            ImageUtils.loadImage(imageView, image);
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(typeView, type);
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
