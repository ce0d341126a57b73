/*
 * Gives the alarm screen's code the binding of its included content layout, so the reminder and
 * buttons are reached through the content field.
 */
package com.soldanex.gimick.myreminder;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Data-binding base for activity_alarm_notification, which includes the alarm content.
 */
public abstract class AlarmNotificationBinding extends ViewDataBinding {

    /**
     * Set once by the subclass constructor from the include's root view.
     */
    public final AlarmNotificationContentBinding content;

    protected AlarmNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, AlarmNotificationContentBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

}
