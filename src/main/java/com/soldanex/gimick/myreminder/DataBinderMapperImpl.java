/*
 * Maps a layout to the binding class that wraps its inflated views. getLayoutId turns a root tag
 * such as layout/reminder_item_0 into a layout id, and getDataBinder turns that id into a new
 * binding over the given view. Both switches cover the same ten layouts, so a layout added to one
 * needs a matching case in the other.
 */
package com.soldanex.gimick.myreminder;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * What the data-binding compiler would generate: the binding of each layout, found by layout id
 * or by the "layout/name_0" tag of its root.
 */
public class DataBinderMapperImpl {

    /**
     * Each call builds a fresh binding, whose constructor maps the view tree and schedules its
     * first pass.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_reminder:
                return new ReminderBindingImpl(bindingComponent, view);
            case R.layout.content_reminder:
                return new ReminderContentBindingImpl(bindingComponent, view);
            case R.layout.activity_new_splash:
                return new SplashBindingImpl(bindingComponent, view);
            case R.layout.content_splash:
                return new SplashContentBindingImpl(bindingComponent, view);
            case R.layout.activity_alarm_notification:
                return new AlarmNotificationBindingImpl(bindingComponent, view);
            case R.layout.content_alarm_notification:
                return new AlarmNotificationContentBindingImpl(bindingComponent, view);
            case R.layout.pop_up_layout:
                return new PopUpBindingImpl(bindingComponent, view);
            case R.layout.pop_up_form:
                return new PopUpFormBindingImpl(bindingComponent, view);
            case R.layout.reminder_details_layout:
                return new ReminderDetailsBindingImpl(bindingComponent, view);
            case R.layout.reminder_item:
                return new ReminderItemBindingImpl(bindingComponent, view);
        }
        // Null means the layout id is not one of the ten bound layouts.
        return null;
    }

    public int getLayoutId(String tag) {
        // A switch on a String compares with equals, so the tag must match exactly, suffix
        // included; a null tag throws NullPointerException.
        switch (tag) {
            case "layout/activity_reminder_0":
                return R.layout.activity_reminder;
            case "layout/content_reminder_0":
                return R.layout.content_reminder;
            case "layout/activity_new_splash_0":
                return R.layout.activity_new_splash;
            case "layout/content_splash_0":
                return R.layout.content_splash;
            case "layout/activity_alarm_notification_0":
                return R.layout.activity_alarm_notification;
            case "layout/content_alarm_notification_0":
                return R.layout.content_alarm_notification;
            case "layout/pop_up_layout_0":
                return R.layout.pop_up_layout;
            case "layout/pop_up_form_0":
                return R.layout.pop_up_form;
            case "layout/reminder_details_layout_0":
                return R.layout.reminder_details_layout;
            case "layout/reminder_item_0":
                return R.layout.reminder_item;
        }
        // 0 is not a valid resource id, so it marks an unknown tag.
        return 0;
    }
}
