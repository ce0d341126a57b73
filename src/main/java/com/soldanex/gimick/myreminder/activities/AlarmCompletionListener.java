/*
 * Ends the alarm screen once the ringtone has played through: it stops and releases the player,
 * cancels vibration and finishes the activity.
 */
package com.soldanex.gimick.myreminder.activities;

import android.media.MediaPlayer;

class AlarmCompletionListener implements MediaPlayer.OnCompletionListener {
    final AlarmNotificationActivity activity;

    AlarmCompletionListener(AlarmNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.stop();
        mp.release();
        activity.vibrator.cancel();
        activity.finish();
    }
}
