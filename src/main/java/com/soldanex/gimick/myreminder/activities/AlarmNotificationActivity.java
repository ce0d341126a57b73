/*
 * Shows a reminder that has come due, rings and vibrates, and keeps the screen awake until it is
 * closed. onCreate sets up the window and buttons, then startAlarm loads the reminder by the "id"
 * extra and starts sound, vibration and a wake lock. The stop and snooze buttons, the back key,
 * and the ringtone's end through AlarmCompletionListener each finish the screen, and onDestroy
 * then releases what startAlarm took. When the launchedFirstTime extra is true the buttons are
 * hidden, leaving the ringtone's end or the back key to close the screen.
 */
package com.soldanex.gimick.myreminder.activities;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.soldanex.gimick.myreminder.AlarmNotificationBinding;
import com.soldanex.gimick.myreminder.R;
import com.soldanex.gimick.myreminder.Reminder;
import com.soldanex.gimick.myreminder.alarm.AlarmScheduler;
import com.soldanex.gimick.myreminder.database.DbHelper;
import com.soldanex.gimick.myreminder.database.DbTransection;

public class AlarmNotificationActivity extends AppCompatActivity implements View.OnClickListener {

    private MediaPlayer mediaPlayer;
    private PowerManager.WakeLock wakeLock;
    private Reminder reminder;
    AlarmNotificationBinding binding;
    /**
     * Package-visible so that AlarmCompletionListener can cancel the vibration.
     */
    Vibrator vibrator;
    DbHelper dbHelper;
    DbTransection dbTransaction;

    private void startAlarm() {
        dbHelper=new DbHelper(this);
        dbTransaction=new DbTransection(dbHelper);
        // The reminder id comes from the launching intent and defaults to 0 when the extra is
        // absent.
        int id = getIntent().getIntExtra("id", 0);
        reminder = dbTransaction.getReminder(id);
        // The binding must already exist here, so startAlarm has to run after setContentView in
        // onCreate.
        binding.content.setReminder(reminder);
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The ringtone plays on the alarm stream, at the alarm volume that the form sets.
        mediaPlayer = MediaPlayer.create(this, Uri.parse(reminder.ringtoneUri), null,
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build(), am.generateAudioSessionId());

        // An empty or unplayable ringtone gives no player, and the alarm shows without sound.
        if (mediaPlayer != null) {
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new AlarmCompletionListener(this));
        }

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The first value is the delay before starting; the rest alternate vibrate and pause times
        // in milliseconds, so it buzzes 100 ms, pauses 1000 ms, buzzes 300 ms, and so on.
        long[] pattern = {0, 100, 1000, 300, 200, 100, 500, 200, 100};
        // -1 - don't repeat
        if (reminder.vibration == 1) {
            vibrator.vibrate(pattern, -1);
        }


        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is held until the screen is destroyed.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
        wakeLock.acquire();
    }

    private void stopAlarm() {
        // The player is stopped and released here only while it is still playing; the vibrator is
        // null-checked because it is set partway through startAlarm.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }
        if (vibrator != null) {
            vibrator.cancel();
        }

        finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onClick(View view) {
        // Buttons are told apart by view id, since both buttons share this one listener.
        switch (view.getId()) {
            case R.id.btnRemindLater:
                AlarmScheduler alarmScheduler = new AlarmScheduler(this);
                // Schedules a new broadcast for the same reminder id, snoozeDur minutes from now,
                // marked launchedFirstTime so the next alarm shows without buttons.
                alarmScheduler.snooze(reminder.snoozeDur, reminder);
                Toast.makeText(this,String.format("Reminder snoozed for %d minutes...",reminder.snoozeDur),Toast.LENGTH_SHORT).show();
                // falls through to stop the current alarm

            case R.id.btnStop:
                stopAlarm();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These flags let the alarm appear over the lock screen, turn the display on and keep it
        // on while the screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alarm_notification);
        binding.content.btnRemindLater.setOnClickListener(this);
        binding.content.btnStop.setOnClickListener(this);
        // Snooze alarms arrive with this set to true; alarms from scheduleAlarm carry no such
        // extra, so it reads false and the buttons are shown.
        boolean isFirstTime=getIntent().getBooleanExtra("launchedFirstTime",false);
        if (isFirstTime){
            binding.content.btnStop.setVisibility(View.GONE);
            binding.content.buttonsLayout.setVisibility(View.GONE);

        }else {
            binding.content.buttonsLayout.setVisibility(View.VISIBLE);
            binding.content.btnStop.setVisibility(View.VISIBLE);

        }
        startAlarm();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * However the screen closes, by its buttons, the back key or the ringtone's end, sound,
     * vibration and the wake lock end with it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        // This relies on startAlarm having created and acquired the lock during onCreate.
        wakeLock.release();
    }
}
