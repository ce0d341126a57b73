/*
 * Drives a reminder's alarm end to end under Robolectric. Before each test, a stored reminder gets
 * a 60-second media entry for its ringtone and has its alarm scheduled through the list screen.
 * ring then fires the next scheduled alarm, runs the main looper and opens the activity that the
 * receiver started. Tests check sound, vibration, the wake lock and the buttons. ring can be
 * called again after a reschedule because it always takes the next scheduled alarm.
 */
package com.soldanex.gimick.myreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;

import com.soldanex.gimick.myreminder.activities.AlarmNotificationActivity;
import com.soldanex.gimick.myreminder.alarm.AlarmScheduler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * A scheduled alarm rings, is snoozed or is stopped.
 */
public class AlarmTest extends AppTest {

    private Reminder reminder;
    /**
     * Lets a test drive the opened screen through its remaining lifecycle. ring replaces it on
     * each call.
     */
    private ActivityController<AlarmNotificationActivity> screen;

    @Before
    public void scheduleAReminder() {
        reminder = storedReminder("Dentist", "15/01/2030", "09:30 AM");
        // Without media info for the ringtone's data source the shadow player cannot prepare it.
        // 60000 ms is the duration and 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(reminder.ringtoneUri)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Schedules through a started list activity, so a pending alarm exists before any test
        // calls ring.
        new AlarmScheduler(startList()).scheduleAlarm(reminder);
    }

    /**
     * Fires the next scheduled alarm as Android would and opens the screen that AlarmReceiver
     * starts.
     */
    private AlarmNotificationActivity ring() {
        ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // fireAlarm delivers the alarm's pending intent as the system would at trigger time.
        alarms().fireAlarm(alarm);
        // The broadcast is handled on the main looper, so idling is needed before the activity it
        // starts can be seen.
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmNotificationActivity.class.getName(), started.getComponent().getClassName());
        // setup runs the activity through create, start and resume with the receiver's intent, so
        // the screen loads the reminder as it would on a device.
        screen = Robolectric.buildActivity(AlarmNotificationActivity.class, started).setup();
        return screen.get();
    }

    private static MediaPlayer player(AlarmNotificationActivity activity) {
        // Reads the activity's private mediaPlayer field by reflection. The unplayable-ringtone
        // test expects it to be null.
        return ReflectionHelpers.getField(activity, "mediaPlayer");
    }

    private boolean vibrating() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    @Test
    public void alarmShowsTheReminderPlaysItsRingtoneAndVibratesWhenItSaysSo() {
        AlarmNotificationActivity activity = ring();
        assertTrue(texts(activity.findViewById(R.id.content)).containsAll(java.util.Arrays.asList("Dentist", "15/01/2030", "09:30 AM")));
        assertTrue(player(activity).isPlaying());
        assertTrue(vibrating());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonsLayout).getVisibility());
        // Silences the first screen before the reminder is changed and rung a second time.
        player(activity).stop();

        // Turning vibration off in the stored row and cancelling the vibrator lets the second ring
        // show that vibration 0 is honoured rather than carried over from the first ring.
        reminder.vibration = 0;
        db.updateReminder(reminder);
        ((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).cancel();
        // Scheduling again gives ring a pending alarm for the changed reminder.
        new AlarmScheduler(activity).scheduleAlarm(reminder);
        assertTrue(player(ring()).isPlaying());
        assertFalse(vibrating());
    }

    @Test
    public void anUnplayableRingtoneStillShowsTheAlarmAndVibrates() {
        // An empty ringtone uri is what the form stores when silence is picked. Here the screen
        // still shows and vibrates, but no player is made.
        reminder.ringtoneUri = "";
        db.updateReminder(reminder);
        AlarmNotificationActivity activity = ring();
        assertTrue(texts(activity.findViewById(R.id.content)).contains("Dentist"));
        assertNull(player(activity));
        assertTrue(vibrating());
    }

    @Test
    public void backKeyClosesTheScreenAndEndsSoundVibrationAndTheWakeLock() {
        AlarmNotificationActivity activity = ring();
        MediaPlayer player = player(activity);
        // Robolectric records the latest wake lock, and the ringing screen must hold it.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        activity.onBackPressed();
        // Back only starts finishing, so the lifecycle is run to destroy before the release of the
        // player, the vibrator and the wake lock is checked.
        screen.pause().stop().destroy();

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(vibrating());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void snoozeReschedulesTheReminderSaysSoStopsAndComesBackWithoutButtons() {
        AlarmNotificationActivity activity = ring();
        MediaPlayer player = player(activity);
        // btnRemindLater snoozes; the reminder's snoozeDur of 10 sets the delay checked below.
        activity.findViewById(R.id.btnRemindLater).performClick();

        ScheduledAlarm snoozed = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, snoozed.type);
        // Snooze uses elapsed realtime: now plus 10 minutes, 10 * 60000 = 600000 ms.
        assertEquals(SystemClock.elapsedRealtime() + 10 * 60000, snoozed.triggerAtTime);
        assertEquals("Reminder snoozed for 10 minutes...", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(vibrating());
        assertTrue(activity.isFinishing());

        // The snoozed alarm is now the next one, so ring opens the screen a second time from it.
        AlarmNotificationActivity again = ring();
        assertTrue(texts(again.findViewById(R.id.content)).contains("Dentist"));
        // A screen opened from a snooze hides both the button row and the stop button.
        assertEquals(View.GONE, again.findViewById(R.id.buttonsLayout).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.btnStop).getVisibility());
    }

    @Test
    public void stopSilencesTheAlarmAndClosesTheScreen() {
        AlarmNotificationActivity activity = ring();
        MediaPlayer player = player(activity);
        activity.findViewById(R.id.btnStop).performClick();

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(vibrating());
        assertTrue(activity.isFinishing());
        // Stop leaves no alarm scheduled, whereas snooze schedules a new one.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }
}
