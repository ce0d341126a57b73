package com.soldanex.gimick.myreminder;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

/**
 * Data-binding base for reminder_details_layout: one reminder over a blurred background, with its edit and delete icons.
 */
public abstract class ReminderDetailsBinding extends ViewDataBinding {

    public final ImageView background;
    public final ImageView ivDel;
    /**
     * Click handling for the edit and delete icons is not bound here; the owner of the binding
     * sets their listeners.
     */
    public final ImageView ivEdit;

    /**
     * Reminder shown; its image is set by DetailsPopUpView before binding.
     */
    @Bindable
    protected Reminder reminder;

    protected ReminderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView background, ImageView ivDel, ImageView ivEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.ivDel = ivDel;
        this.ivEdit = ivEdit;
    }

    /**
     * Stores the reminder and schedules a rebind; a null reminder blanks the image and all texts.
     */
    public abstract void setReminder(Reminder reminder);

}
