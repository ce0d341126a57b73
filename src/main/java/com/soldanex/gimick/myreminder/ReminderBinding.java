/*
 * Gives the list screen's code its toolbar, its add button and the binding of the included list
 * content, through which the list and the empty view are reached.
 */
package com.soldanex.gimick.myreminder;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.Toolbar;

/**
 * Data-binding base for activity_reminder: the toolbar, the add button and the included list content.
 */
public abstract class ReminderBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final Button addButton;
    /**
     * Built from the include's root by ReminderBindingImpl.
     */
    public final ReminderContentBinding content;

    protected ReminderBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, Button addButton, ReminderContentBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.addButton = addButton;
        this.content = content;
    }

}
