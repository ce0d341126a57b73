/*
 * Base for the Robolectric tests. Before each test it takes the application, sets a system default
 * ringtone, makes AsyncTasks run inline on the calling thread and opens the app's database through
 * DbTransection. Helpers start the list screen, reach the shadow alarm manager and the latest
 * pop-up, collect texts, and insert a fully filled reminder whose id comes back from the insert.
 * JUnit runs this @Before before any subclass @Before, so subclasses can rely on app and db.
 */
package com.soldanex.gimick.myreminder;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soldanex.gimick.myreminder.activities.ReminderActivity;
import com.soldanex.gimick.myreminder.database.DbHelper;
import com.soldanex.gimick.myreminder.database.DbTransection;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * What the tests share: a device with a default ringtone, background tasks run where the
 * test can wait for them, and the app's own database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;
    protected DbTransection db;

    @Before
    public void setUpDevice() {
        app = RuntimeEnvironment.getApplication();
        // This uri matches the one storedReminder stores. ReminderListTest clears the setting to
        // test a form with no default ringtone.
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, "content://media/internal/audio/media/7");
        // Runnable::run executes each AsyncTask body at once, so database work is done by the time
        // the main looper has been idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        db = new DbTransection(new DbHelper(app));
    }

    protected static void idle() {
        // Runs every task queued on the paused main looper, including results the inline
        // AsyncTasks posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts of every TextView under root, in layout order.
     */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // A TextView is taken whole and not searched further, and other non-group views add
        // nothing. The walk is depth-first, so a list row gives its four texts in layout order.
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    protected ReminderActivity startList() {
        return Robolectric.buildActivity(ReminderActivity.class).setup().get();
    }

    protected PopupWindow latestPopUp() {
        return shadowOf(app).getLatestPopupWindow();
    }

    protected ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    protected Reminder storedReminder(String title, String date, String time) {
        Reminder reminder = new Reminder();
        reminder.title = title;
        reminder.type = "Meeting";
        reminder.date = date;
        reminder.time = time;
        reminder.ringtoneUri = "content://media/internal/audio/media/7";
        reminder.vibration = 1;
        reminder.snoozeDur = 10;
        reminder.colorHex = "#22a0db";
        reminder.imageUri = "android.resource://com.soldanex.gimick.myreminder/2131165325";
        reminder.volume = 3;
        // insertReminder returns a long row id, which is narrowed to int for Reminder.id. The
        // reminder that was passed in is returned with that id set.
        reminder.id = (int) db.insertReminder(reminder);
        return reminder;
    }
}
