/*
 * Sets, replaces and cancels AlarmManager alarms that broadcast a reminder id to AlarmReceiver.
 * Every PendingIntent here uses the reminder id as its request code. Extras don't count when
 * PendingIntents are matched, so the scheduled alarm, its snooze, its update and its cancellation
 * all refer to the same PendingIntent for that reminder.
 */
package com.soldanex.gimick.myreminder.alarm;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.soldanex.gimick.myreminder.Reminder;
import com.soldanex.gimick.myreminder.Utils.DateUtils;

import java.util.Calendar;

public class AlarmScheduler {

    private final Activity activity;
    public AlarmScheduler(Activity activity) {
        this.activity = activity;
    }

    public void cancelAlarm(int id) {
        Intent intent = new Intent(activity.getApplicationContext(), AlarmReceiver.class);
        intent.putExtra("id", id);

        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent for this id, and cancel() then
        // voids the new one as well.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity.getApplicationContext(),
                id,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        pendingIntent.cancel();
    }


    public void snooze(int minutes, Reminder reminder){
        Intent intent = new Intent(activity.getApplicationContext(), AlarmReceiver.class);
        intent.putExtra("id", reminder.id);
        // With this extra set to true, the alarm screen hides its buttons.
        intent.putExtra("launchedFirstTime",true);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity.getApplicationContext(),
                reminder.id,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
        );

        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Example: a snooze of 10 minutes fires 600000 ms from now on the elapsed-time clock,
        // which keeps counting during sleep and ignores changes to the wall clock.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (60000 * minutes), pendingIntent);
    }

    public void scheduleAlarm(Reminder reminder) {
        Intent intent = new Intent(activity.getApplicationContext(), AlarmReceiver.class);
        intent.putExtra("id", reminder.id);
        // The date and time strings are joined with a space and parsed by DateUtils into the
        // trigger time.
        Calendar calendar = DateUtils.getInstance().getTime(reminder.date + " " + reminder.time);

        // With flags 0, any existing PendingIntent for this id is reused along with its old
        // extras; set then moves that alarm to the new time.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity.getApplicationContext(),
                reminder.id,
                intent,
                0
        );

        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device at that wall-clock time, and a time already in the past
        // fires at once.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

    }

    public void updateAlarm(Reminder reminder) {
        Intent intent = new Intent(activity.getApplicationContext(), AlarmReceiver.class);
        intent.putExtra("id", reminder.id);

        Calendar calendar = DateUtils.getInstance().getTime(reminder.date + " " + reminder.time);
        // FLAG_UPDATE_CURRENT keeps the PendingIntent but replaces its extras with this intent's,
        // so a launchedFirstTime flag left by a snooze is dropped.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity.getApplicationContext(),
                reminder.id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }
}
