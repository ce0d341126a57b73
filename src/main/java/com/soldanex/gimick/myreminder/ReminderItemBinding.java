/*
 * Base data-binding class for the reminder item layout: it exposes three of the layout's views and
 * holds the bound Reminder, and subclasses store the item and schedule a rebind in setItem.
 */
package com.soldanex.gimick.myreminder;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ReminderItemBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final RelativeLayout layout;
    public final TextView textView;

    @Bindable
    protected Reminder item;

    protected ReminderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, RelativeLayout layout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.layout = layout;
        this.textView = textView;
    }

    public abstract void setItem(Reminder item);

}
