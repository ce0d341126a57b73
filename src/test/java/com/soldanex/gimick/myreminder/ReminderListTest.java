/*
 * Drives the reminder list screen through Robolectric the way a user would. The add button opens
 * the form pop-up, where the user fills in the fields, picks date, time, ringtone and image, and
 * saves; a row opens a details pop-up for editing or deleting. Each test checks the database
 * through db, alarms through the shadow alarm manager, image files in the app's files directory
 * and the rows of the RecyclerView. Helpers keep the order the screen needs: a picker's OK is
 * clicked and the looper idled before saving, and every save or delete is followed by idle.
 */
package com.soldanex.gimick.myreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.soldanex.gimick.myreminder.Utils.DateUtils;
import com.soldanex.gimick.myreminder.Utils.FileUtils;
import com.soldanex.gimick.myreminder.activities.ReminderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The reminder list, adding, details, editing and deleting.
 */
public class ReminderListTest extends AppTest {

    private static Bitmap bitmap(View imageView) {
        // Assumes the view is an ImageView showing a BitmapDrawable; any other drawable fails the
        // cast.
        return ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap();
    }

    /**
     * The bound image view, first in the panel over the background.
     */
    private static View detailsImage(View details) {
        // Child 1 of the details root is the panel over the background, and that panel's child 0
        // is the bound image, so changing that layout breaks this path.
        return ((ViewGroup) ((ViewGroup) details).getChildAt(1)).getChildAt(0);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static void clickDialogOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The latest dialog must be an AlertDialog, such as the date or time picker. Idling lets
        // the picker's callback reach the form.
        idle();
    }

    private static void setTitle(View form, String title) {
        ((TextInputLayout) form.findViewById(R.id.tilTitle)).getEditText().setText(title);
    }

    private ScheduledAlarm alarmFor(int id) {
        for (ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            // Matches the int extra "id" in each alarm's pending intent. -1 is the default when
            // the extra is missing, and null is returned when no alarm matches.
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("id", -1) == id) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * Adds a reminder with only a title and the time 23:59. The date is left at the form's
     * default, so tests read it back from the database instead of assuming it.
     */
    private void addThroughForm(ReminderActivity activity, String title) {
        activity.findViewById(R.id.addButton).performClick();
        View form = latestPopUp().getContentView();
        setTitle(form, title);
        form.findViewById(R.id.btnTime).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(23, 59);
        clickDialogOk();
        form.findViewById(R.id.btnSave).performClick();
        // Idling after save lets the inline insert and the list refresh finish.
        idle();
    }

    private View openDetails(ReminderActivity activity, int row) {
        // Clicking a row opens its details in a new pop-up, which is then the latest one.
        list(activity).getChildAt(row).performClick();
        return latestPopUp().getContentView();
    }

    @Test
    public void listShowsOneRowPerStoredReminderOrTheEmptyView() {
        ReminderActivity empty = startList();
        // With no rows, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, list(empty).getVisibility());

        storedReminder("Dentist", "15/01/2030", "09:30 AM");
        storedReminder("Call mum", "16/01/2030", "06:00 PM");
        ReminderActivity activity = startList();

        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());
        assertEquals(2, list(activity).getChildCount());
        View row = list(activity).getChildAt(1);
        // A row gives four texts in layout order: title, date, time and an empty fourth TextView.
        assertEquals(Arrays.asList("Call mum", "16/01/2030", "06:00 PM", ""), texts(row));
        // The colorHex #22a0db from storedReminder becomes the opaque ARGB int 0xff22a0db as the
        // image view's background.
        assertEquals(0xff22a0db, ((ColorDrawable) row.findViewById(R.id.image_view).getBackground()).getColor());
    }

    @Test
    public void addStoresTheFormSchedulesItsAlarmSavesItsImageAndListsIt() throws Exception {
        ReminderActivity activity = startList();
        activity.findViewById(R.id.addButton).performClick();
        PopupWindow popUp = latestPopUp();
        DisplayMetrics screen = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(screen);
        // The pop-up is sized from the display at 85% of its width and 75% of its height, cut to
        // int. For example, 480 x 800 gives 408 x 600.
        assertEquals((int) (screen.widthPixels * 0.85), popUp.getWidth());
        assertEquals((int) (screen.heightPixels * 0.75), popUp.getHeight());
        View form = popUp.getContentView();

        setTitle(form, "Dentist");
        ((Spinner) form.findViewById(R.id.spType)).setSelection(2);
        ((Spinner) form.findViewById(R.id.spSnooze)).setSelection(1);
        form.findViewById(R.id.btnDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2030, 0, 15);
        clickDialogOk();
        form.findViewById(R.id.btnTime).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(21, 30);
        clickDialogOk();

        ShadowActivity shadow = shadowOf(activity);
        form.findViewById(R.id.btnRing).performClick();
        ShadowActivity.IntentForResult ringPicker = shadow.getNextStartedActivityForResult();
        // The ringtone picker starts with request code 0 and the image picker with 1, and each
        // result is routed by its code.
        assertEquals(0, ringPicker.requestCode);
        Uri ring = Uri.parse("content://media/internal/audio/media/9");
        // The picked uri comes back in EXTRA_RINGTONE_PICKED_URI, as RingtoneManager's picker
        // returns it.
        shadow.receiveResult(ringPicker.intent, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, ring));

        form.findViewById(R.id.ivImage).performClick();
        ShadowActivity.IntentForResult imagePicker = shadow.getNextStartedActivityForResult();
        assertEquals(1, imagePicker.requestCode);
        Uri image = Uri.parse("content://media/external/images/media/5");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registers a real 20 x 10 PNG under the content uri, so the activity can decode the
        // picked image from the resolver.
        shadowOf(app.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        shadow.receiveResult(imagePicker.intent, Activity.RESULT_OK, new Intent().setData(image));

        ((RecyclerView) form.findViewById(R.id.rvColors)).getChildAt(1).performClick();
        ((SeekBar) form.findViewById(R.id.sbVolume)).setProgress(3);
        ((CheckBox) form.findViewById(R.id.cbVibration)).performClick();
        form.findViewById(R.id.btnSave).performClick();
        // Idling lets the background insert, the image save and the list refresh finish before the
        // checks.
        idle();

        List<Reminder> stored = db.getRemindersList();
        assertEquals(1, stored.size());
        Reminder reminder = stored.get(0);
        assertEquals(Arrays.asList("Dentist", "Meeting", "15/01/2030", "09:30 PM", ring.toString(), "#22a0db", image.toString()),
                Arrays.asList(reminder.title, reminder.type, reminder.date, reminder.time, reminder.ringtoneUri, reminder.colorHex, reminder.imageUri));
        // The values are in the order snoozeDur, volume, vibration.
        assertEquals(Arrays.asList(10, 3, 1), Arrays.asList(reminder.snoozeDur, reminder.volume, reminder.vibration));

        ScheduledAlarm alarm = alarmFor(reminder.id);
        // A new reminder's alarm uses wall-clock RTC_WAKEUP at its stored date and time, whereas
        // snooze uses elapsed realtime.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(DateUtils.getInstance().getTime("15/01/2030 09:30 PM").getTimeInMillis(), alarm.triggerAtTime);
        // The picked image is saved as a file named by the reminder id, the same name FileUtils
        // reads it back by.
        assertTrue(new File(app.getFilesDir(), String.valueOf(reminder.id)).exists());
        assertFalse(popUp.isShowing());
        assertEquals(1, list(activity).getChildCount());
        assertEquals("Dentist", texts(list(activity).getChildAt(0)).get(0));
    }

    @Test
    public void formOpensWithNoDefaultRingtoneAndStoresAPickedSilenceAsAnEmptyRingtone() {
        // Clearing the system default lets the form open with no ringtone preset.
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, null);
        ReminderActivity activity = startList();
        activity.findViewById(R.id.addButton).performClick();
        View form = latestPopUp().getContentView();
        setTitle(form, "Dentist");
        form.findViewById(R.id.btnRing).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // An OK result with no picked-uri extra is how silence is reported, and the form then
        // stores an empty string.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        form.findViewById(R.id.btnSave).performClick();
        idle();

        assertEquals("", db.getRemindersList().get(0).ringtoneUri);
    }

    @Test
    public void emptyTitleShowsAToastAndSavesNothingWhileCloseAndCancelDismiss() {
        ReminderActivity activity = startList();
        activity.findViewById(R.id.addButton).performClick();
        PopupWindow popUp = latestPopUp();
        // Saving with an empty title is refused with a toast; the form stays open and nothing is
        // stored.
        popUp.getContentView().findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals("Please Enter title", ShadowToast.getTextOfLatestToast());
        assertTrue(db.getRemindersList().isEmpty());
        assertTrue(popUp.isShowing());

        // Close and Cancel each dismiss a fresh form without saving anything.
        for (int button : new int[]{R.id.btnClose, R.id.btnCancel}) {
            activity.findViewById(R.id.addButton).performClick();
            popUp = latestPopUp();
            popUp.getContentView().findViewById(button).performClick();
            assertFalse(popUp.isShowing());
        }
        assertTrue(db.getRemindersList().isEmpty());
    }

    @Test
    public void detailsShowTheReminderAndItsSavedImageElseTheBundledOneOverABlurredCopy() {
        Reminder withImage = storedReminder("Dentist", "15/01/2030", "09:30 AM");
        storedReminder("Call mum", "16/01/2030", "06:00 PM");
        // A 50 x 20 bitmap saved under the first reminder's id gives it an image file; the second
        // reminder has none.
        new FileUtils(app).saveImage(Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888), String.valueOf(withImage.id));
        ReminderActivity activity = startList();

        View details = openDetails(activity, 0);
        assertTrue(texts(details).containsAll(Arrays.asList("Dentist", "Meeting", "15/01/2030", "09:30 AM")));
        assertEquals(50, bitmap(detailsImage(details)).getWidth());
        // The background is the image scaled by 0.4 and blurred: 50 * 0.4 = 20 pixels wide.
        assertEquals(Math.round(50 * 0.4f), bitmap(details.findViewById(R.id.background)).getWidth());

        details = openDetails(activity, 1);
        assertTrue(texts(details).contains("Call mum"));
        Bitmap bundled = bitmap(detailsImage(details));
        // With no saved file, the details fall back to the bundled amulet drawable, whose shadow
        // description ends with its resource id.
        assertTrue(shadowOf(bundled).getDescription().endsWith("myreminder/" + R.drawable.amulet));
        assertEquals(Math.round(bundled.getWidth() * 0.4f), bitmap(details.findViewById(R.id.background)).getWidth());
    }

    @Test
    public void editAfterAnAddFillsTheFormThenUpdatesTheRowItsAlarmAndTheList() {
        ReminderActivity activity = startList();
        addThroughForm(activity, "Dentist");
        Reminder added = db.getRemindersList().get(0);

        // The edit icon opens the same form in update mode: titled Update Reminder, with Update
        // shown and Save hidden.
        openDetails(activity, 0).findViewById(R.id.ivEdit).performClick();
        View form = latestPopUp().getContentView();
        assertEquals("Update Reminder", ((TextView) form.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.btnUpdate).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.btnSave).getVisibility());
        assertEquals("Dentist", ((TextInputLayout) form.findViewById(R.id.tilTitle)).getEditText().getText().toString());
        assertEquals(added.date, ((TextView) form.findViewById(R.id.tvDate)).getText().toString());
        // The stored time 23:59 is shown as 11:59 PM.
        assertEquals("11:59 PM", ((TextView) form.findViewById(R.id.tvClock)).getText().toString());

        setTitle(form, "Dentist at nine");
        form.findViewById(R.id.btnTime).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(23, 58);
        clickDialogOk();
        form.findViewById(R.id.btnUpdate).performClick();
        idle();

        Reminder updated = db.getReminder(added.id);
        assertEquals("Dentist at nine", updated.title);
        assertEquals("11:58 PM", updated.time);
        // Update changes the existing row rather than adding a new one.
        assertEquals(1, db.getRemindersList().size());
        // The alarm for the same id now fires at the stored date at 11:58 PM, so rescheduling
        // replaced its trigger time.
        assertEquals(DateUtils.getInstance().getTime(added.date + " 11:58 PM").getTimeInMillis(), alarmFor(added.id).triggerAtTime);
        assertEquals("Dentist at nine", texts(list(activity).getChildAt(0)).get(0));
    }

    @Test
    public void deleteRemovesTheRowCancelsItsAlarmAndLeavesTheList() {
        ReminderActivity activity = startList();
        addThroughForm(activity, "Dentist");
        addThroughForm(activity, "Call mum");
        List<Reminder> stored = db.getRemindersList();
        // The first reminder's alarm is kept so its pending intent can be checked after the
        // delete.
        ScheduledAlarm alarm = alarmFor(stored.get(0).id);

        // Delete acts at once from the details pop-up with no confirm dialog. Idling lets the
        // removal and the refresh finish.
        openDetails(activity, 0).findViewById(R.id.ivDel).performClick();
        idle();

        assertEquals(Arrays.asList(stored.get(1).id), Arrays.asList(db.getRemindersList().get(0).id));
        assertEquals(1, db.getRemindersList().size());
        // Only the deleted reminder's pending intent is cancelled; the other reminder keeps its
        // alarm.
        assertTrue(shadowOf(alarm.operation).isCanceled());
        assertFalse(shadowOf(alarmFor(stored.get(1).id).operation).isCanceled());
        assertEquals(1, list(activity).getChildCount());
        assertEquals("Call mum", texts(list(activity).getChildAt(0)).get(0));
    }
}
