/*
 * Receives the alarm broadcasts set by AlarmScheduler and opens AlarmNotificationActivity, passing
 * on the reminder id and the launchedFirstTime flag. FLAG_ACTIVITY_NEW_TASK is needed because a
 * receiver's context is not an activity.
 */
package com.soldanex.gimick.myreminder.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soldanex.gimick.myreminder.activities.AlarmNotificationActivity;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int id = intent.getIntExtra("id", 0);
        boolean isFirstTime=intent.getBooleanExtra("launchedFirstTime",false);
        Intent i = new Intent(context, AlarmNotificationActivity.class);
        i.putExtra("id", id);
        i.putExtra("launchedFirstTime",isFirstTime);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(i);
    }

}
