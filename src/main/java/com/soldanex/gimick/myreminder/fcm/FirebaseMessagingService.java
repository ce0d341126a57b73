/*
 * Receives Firebase Cloud Messaging messages and turns each one that carries a notification
 * payload into a system notification whose tap opens ReminderActivity. onMessageReceived takes the
 * title and body and hands them to showNotification. That method builds the notification with the
 * framework builder and a channel on Android O and later, and with NotificationCompat on older
 * versions. Each branch posts under a fixed id, so a new message replaces the one shown before
 * from that branch.
 */
package com.soldanex.gimick.myreminder.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.soldanex.gimick.myreminder.R;
import com.soldanex.gimick.myreminder.activities.ReminderActivity;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    public Bitmap bitmap;

    //This method is only generating push notification
    private void showNotification(String title, String body) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O on, a notification is only shown if its channel exists; this id must match
            // the one passed to setChannelId below.
            NotificationChannel channel = new NotificationChannel("my_channel_02", "My Reminder", NotificationManager.IMPORTANCE_DEFAULT);
            // FLAG_ONE_SHOT lets this pending intent be sent once, so after the first tap it no
            // longer launches the activity.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, ReminderActivity.class), PendingIntent.FLAG_ONE_SHOT);
            Notification notification = new Notification.Builder(this).setContentTitle(title).setContentText(body).setSmallIcon(R.mipmap.ic_launcher).setChannelId("my_channel_02")
                    .setAutoCancel(true).setContentIntent(contentIntent).build();
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            // The fixed id 1 makes each later message replace this notification instead of adding
            // another.
            manager.notify(1, notification);
        } else {

            Intent intent = new Intent(this, ReminderActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

            intent.setAction(Long.toString(System.currentTimeMillis()));
            // The vibrate pattern alternates wait and vibrate times in milliseconds, starting with
            // a wait: 1000 ms pause, 1000 ms buzz, 1000 ms pause, 1000 ms buzz, then a last 1000
            // ms pause, so two buzzes.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                    .setContentIntent(pendingIntent);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Id 0 here, so on older versions repeated messages also replace one another.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    //This method is called when you receive message
    //from FCM this method will be triggered automatically
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only message has no notification part, so there is nothing to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Log.i("onMessageReceived", "onMessageReceived:" + remoteMessage.getNotification().getBody());
        //we are calling the method that will show notification
        String body = remoteMessage.getNotification().getBody();
        String title = remoteMessage.getNotification().getTitle();
        showNotification(title, body);
    }

}
