package com.soldanex.gimick.myreminder;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Data-binding base for content_alarm_notification: the ringing reminder and its buttons.
 */
public abstract class AlarmNotificationContentBinding extends ViewDataBinding {

    public final Button btnRemindLater;
    public final Button btnStop;
    /**
     * Row holding the two buttons; set once here and never rebound.
     */
    public final LinearLayout buttonsLayout;

    /**
     * Reminder that is ringing; its title, date and time are shown.
     */
    @Bindable
    protected Reminder reminder;

    protected AlarmNotificationContentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRemindLater, Button btnStop, LinearLayout buttonsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRemindLater = btnRemindLater;
        this.btnStop = btnStop;
        this.buttonsLayout = buttonsLayout;
    }

    /**
     * Stores the reminder, marks it dirty and schedules a rebind; a null reminder blanks the
     * title, date and time.
     */
    public abstract void setReminder(Reminder reminder);

}
