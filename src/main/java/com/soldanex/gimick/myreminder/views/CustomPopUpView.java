/*
 * Drives a pop-up form that creates or edits a reminder. onCreatePopUp wires the views, fills
 * defaults from the current time and date, the alarm stream volume and a fixed four-color list,
 * then copies any passed-in reminder into the form. Ringtone, image and color live in fields and
 * the rest in the views; the pickers start on the host activity, and ringToneChangeListner and
 * setImageUri take their results. Save or Update copies the form into reminderDto and starts a
 * DeleteReminderTask with this object. IdoInBackGround then writes the row, sets the alarm and
 * saves the image, and IOnPostExecute updates the activity's list.
 */
package com.soldanex.gimick.myreminder.views;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.soldanex.gimick.myreminder.ColorAdapter;
import com.soldanex.gimick.myreminder.IdLabelPair;
import com.soldanex.gimick.myreminder.PopUpBinding;
import com.soldanex.gimick.myreminder.R;
import com.soldanex.gimick.myreminder.Reminder;
import com.soldanex.gimick.myreminder.SaveMode;
import com.soldanex.gimick.myreminder.Utils.DateUtils;
import com.soldanex.gimick.myreminder.Utils.FileUtils;
import com.soldanex.gimick.myreminder.Utils.RecyclerViewUtils;
import com.soldanex.gimick.myreminder.Utils.SpinnerUtils;
import com.soldanex.gimick.myreminder.alarm.AlarmScheduler;
import com.soldanex.gimick.myreminder.database.DbHelper;
import com.soldanex.gimick.myreminder.database.DbTransection;
import com.soldanex.gimick.myreminder.DeleteReminderTask;
import com.soldanex.gimick.myreminder.interfaces.IAsync;
import com.soldanex.gimick.myreminder.interfaces.IOnDataReloadListener;
import com.soldanex.gimick.myreminder.interfaces.IOnItemClickListner;
import com.soldanex.gimick.myreminder.views.popup.IOnDissmissListner;
import com.soldanex.gimick.myreminder.views.popup.PopUp;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CustomPopUpView extends PopUp<PopUpBinding> implements View.OnClickListener, IOnDissmissListner, IOnItemClickListner<IdLabelPair>, SeekBar.OnSeekBarChangeListener, IAsync {
    DbHelper helper;
    private final Context context;
    private TextView tvClock, tvDate;
    private String ringToneUri;
    private final Activity activity;
    /**
     * Only switches which button and heading are shown; the write path is chosen by saveMode.
     */
    private boolean isForUpdate = false;
    private ArrayList<IdLabelPair> colorsList;
    private ColorAdapter colorsAdapter;
    /**
     * Default image shown until the user picks one. Stored reminders keep this uri, so
     * public.xml pins the drawable's id.
     */
    private String imageUri = "android.resource://com.soldanex.gimick.myreminder/" + R.drawable.amulet;
    /**
     * Matches the first entry of the color list, which is also the position getColorIndex falls
     * back to.
     */
    private String colorHex = "#e76d4c";
    private PopUpBinding binding;
    private AudioManager audioManager;
    private final DbTransection db;
    /**
     * Null after the three-argument constructor until Save is pressed; the four-argument
     * constructor sets it to the reminder being edited, whose id the update uses.
     */
    private Reminder reminderDto;
    /**
     * Decoded image from setImageUri, handed to FileUtils.saveImage with the reminder id as a
     * string after each write; it stays null until setImageUri succeeds.
     */
    private Bitmap bitmap;
    /**
     * Chooses insert or update in IdoInBackGround and add or refresh in IOnPostExecute; the Save
     * and Update buttons set it again, overriding the constructor's value.
     */
    private SaveMode saveMode;
    private IOnDataReloadListener reloadListener;

    /**
     * For a new reminder: reminderDto stays null, so onCreatePopUp keeps the defaults. The
     * activity must implement IOnDataReloadListener, or the cast throws ClassCastException.
     */
    public CustomPopUpView(Context context, Activity activity, boolean isForUpdate) {
        super(context, R.layout.pop_up_layout);
        this.context = context;
        this.activity = activity;
        this.reloadListener = (IOnDataReloadListener) activity;
        helper = new DbHelper(context);
        db = new DbTransection(helper);

        this.isForUpdate = isForUpdate;
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        // A device with no default ringtone gives null, which is kept as an empty, silent ringtone.
        ringToneUri = uri == null ? "" : uri.toString();
        saveMode = SaveMode.Save;
    }

    /**
     * For editing: the reminder is also kept, so onCreatePopUp fills the form from it and Update
     * writes back to its id.
     */
    public CustomPopUpView(Context context, Activity activity, boolean isForUpdate, Reminder reminder) {
        super(context, R.layout.pop_up_layout);
        this.context = context;
        this.activity = activity;
        this.reloadListener = (IOnDataReloadListener) activity;
        helper = new DbHelper(context);
        db = new DbTransection(helper);

        this.isForUpdate = isForUpdate;
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        ringToneUri = uri == null ? "" : uri.toString();
        saveMode = SaveMode.Update;
        reminderDto = reminder;
    }

    /**
     * Returns the position whose label equals the hex string; for example "#24c3bd" gives 2. A hex
     * string not in the list, or null, falls back to 0, the orange entry. It needs colorsList,
     * which onCreatePopUp builds.
     */
    private int getColorIndex(String colorHex) {
        for (IdLabelPair idlabelPair : colorsList)
            if (idlabelPair.label.equals(colorHex))
                return colorsList.indexOf(idlabelPair);

        return 0;
    }

    /**
     * Only checks that the title is not empty, so a title of spaces passes. The snooze spinner
     * item and the tvVolume text must be plain integers, or parseInt throws NumberFormatException.
     */
    private void getValuesFromUI() {
        String title = binding.form.tilTitle.getEditText().getText().toString();
        if (title.length() > 0 && !title.isEmpty()) {
            reminderDto.title = title;
            reminderDto.type = binding.form.spType.getSelectedItem().toString();
            reminderDto.snoozeDur = Integer.parseInt(binding.form.spSnooze.getSelectedItem().toString());
            reminderDto.time = binding.form.tvClock.getText().toString();
            reminderDto.date = binding.form.tvDate.getText().toString();
            reminderDto.ringtoneUri = ringToneUri;
            // Vibration is kept as 1 or 0 because its column is INTEGER.
            reminderDto.vibration = (binding.form.cbVibration.isChecked()) ? 1 : 0;
            reminderDto.volume = Integer.parseInt(binding.form.tvVolume.getText().toString());
            reminderDto.imageUri = imageUri;
            reminderDto.colorHex = colorHex;

            setOnDismissListner(CustomPopUpView.this);
            // The task is given this object, which implements IAsync through IdoInBackGround and
            // IOnPostExecute below.
            DeleteReminderTask reminderTask = new DeleteReminderTask(this);
            reminderTask.execute();

        } else
            Toast.makeText(context, "Please Enter title", Toast.LENGTH_SHORT).show();
    }

    private View inflateView(int layoutId) {
        return inflater.inflate(layoutId, null);
    }

    /**
     * Needs binding and colorsAdapter, so it can only run once onCreatePopUp has built them, which
     * is where it is called.
     */
    private void populateDtoValues() {

        binding.form.tilTitle.getEditText().setText(reminderDto.title);
        binding.form.spType.setSelection(SpinnerUtils.getInstance().getTypeItemPosition(reminderDto.type));
        binding.form.spSnooze.setSelection(SpinnerUtils.getInstance().getSnoozeItemPosition(reminderDto.snoozeDur));

        binding.form.tvClock.setText(reminderDto.time);
        binding.form.tvDate.setText(reminderDto.date);
        ringToneUri = reminderDto.ringtoneUri;
        binding.form.cbVibration.setChecked((reminderDto.vibration == 0) ? false : true);
        binding.form.tvVolume.setText(reminderDto.volume + "");
        // Set from code, so onProgressChanged gets fromUser false and leaves the device volume
        // alone; a stored value above the stream maximum is clamped by the SeekBar.
        binding.form.sbVolume.setProgress(reminderDto.volume);
        colorHex = reminderDto.colorHex;
        imageUri = reminderDto.imageUri;
        colorsAdapter.selectedPosition = getColorIndex(colorHex);
        // If the stored uri cannot be read, imageUri still holds it from the line above while
        // bitmap keeps its previous value.
        setImageUri(imageUri);
    }

    /**
     * Opens on today's date. DatePicker months count from 0 like Calendar's, so set takes them as
     * given: day 5 with month 2 is written as 05/03 followed by the year under dd/MM/yyyy.
     */
    private void showDatePickerDialog() {
        final Calendar calendar = Calendar.getInstance();
        // Locale.US keeps the digits ASCII whatever the device locale.
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, month, day);
                tvDate.setText(dateFormatter.format(newDate.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        datePickerDialog.setTitle("Select Date");
        datePickerDialog.show();

    }

    /**
     * Opens on the current hour and minute in 12-hour mode, which the false argument selects. The
     * chosen hour and minute are set on a Calendar for today, with seconds and milliseconds left
     * at their current values. The result is formatted by DateUtils.getTimeFromLong, so tvClock
     * holds the text that getCheckTime later reads.
     */
    private void showTimePirckerDialog() {
        // Get Current Time
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);
                String time = DateUtils.getInstance().getTimeFromLong(c.getTimeInMillis());
                tvClock.setText(time);
            }
        }, mHour, mMinute, false);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    @Override
    public void IOnPreExecute() {
    }

    /**
     * Writes reminderDto according to saveMode. It returns null on every path, so IOnPostExecute
     * cannot tell success from failure through the result.
     */
    @Override
    public Object IdoInBackGround(Object... args) {
        switch (saveMode) {
            case Save:
                // The long row id is narrowed to int; -1 from a failed insert stays -1 and skips
                // the alarm and the image.
                reminderDto.id = (int) db.insertReminder(reminderDto);
                if (reminderDto.id > -1) {
                    // The alarm is scheduled only now, after the line above has set the new id on
                    // the reminder.
                    AlarmScheduler alarmScheduler = new AlarmScheduler(activity);
                    alarmScheduler.scheduleAlarm(reminderDto);
                    FileUtils fileUtils = new FileUtils(context);
                    fileUtils.saveImage(bitmap, reminderDto.id + "");
                } else
                    return null;
                return null;

            case Update:
                int result = db.updateReminder(reminderDto);
                if (result > 0) {
                    // On update, the alarm is rescheduled only when DateUtils.getCheckTime accepts
                    // the stored time; otherwise only the row and the image change.
                    if (DateUtils.getInstance().getCheckTime(reminderDto.time)) {
                        AlarmScheduler alarmScheduler = new AlarmScheduler(activity);
                        alarmScheduler.updateAlarm(reminderDto);
                    }
                    FileUtils fileUtils = new FileUtils(context);
                    // When editing, bitmap holds either a newly picked image or the stored one
                    // loaded by populateDtoValues.
                    fileUtils.saveImage(bitmap, reminderDto.id + "");
                } else
                    return null;

        }
        return null;
    }


    /**
     * Save adds reminderDto to the activity's list, and Update asks the activity for a full
     * refresh.
     */
    @Override
    public void IOnPostExecute(Object result) {
        switch (saveMode) {

            case Save:
                if (reloadListener != null)
                    reloadListener.addData(reminderDto);
                break;

            case Update:
                reloadListener.refreshData();
                break;
        }
    }

    @Override
    public void IonDismiss() {

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btnDate:
            case R.id.tvDate:
                showDatePickerDialog();
                break;
            case R.id.tvClock:
            case R.id.btnTime:
                showTimePirckerDialog();
                break;
            case R.id.btnRing:
                intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                // Request code 0 marks the ringtone picker result, which arrives in the host
                // activity's onActivityResult; ringToneChangeListner is the setter for the chosen
                // uri.
                activity.startActivityForResult(intent, 0);
                break;

            case R.id.ivImage:
                intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 1 marks the picked image, which also returns to the host activity;
                // setImageUri loads a chosen uri into this form.
                activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                break;

            case R.id.btnSave:
                // Save starts from a fresh Reminder, so no id or field from an edited reminder
                // carries over.
                saveMode = SaveMode.Save;
                reminderDto = new Reminder();
                getValuesFromUI();
                break;
            case R.id.btnUpdate:
                // Update reuses reminderDto and keeps its id for the where clause, so it relies on
                // the reminder given to the four-argument constructor.
                saveMode = SaveMode.Update;
                getValuesFromUI();
                break;

            case R.id.btnCancel:
            case R.id.btnClose:
                setOnDismissListner(this);
                break;
        }
    }

    @Override
    public void onCreatePopUp(Context context, PopUpBinding binding) {

        binding.form.tilTitle.clearFocus();
        binding.btnClose.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.form.btnDate.setOnClickListener(this);
        binding.form.btnTime.setOnClickListener(this);
        binding.form.tvClock.setOnClickListener(this);
        binding.form.tvDate.setOnClickListener(this);
        binding.form.btnRing.setOnClickListener(this);
        // Current time and date are the defaults; populateDtoValues overwrites them when editing.
        binding.form.tvClock.setText(DateUtils.getInstance().getCurrentTime());
        binding.form.tvDate.setText(DateUtils.getInstance().getCurrentDate());

        // binding, tvClock and tvDate are kept for the later click, picker and seek bar callbacks,
        // which therefore must not run before this method.
        this.binding = binding;
        tvClock = binding.form.tvClock;
        tvDate = binding.form.tvDate;

        binding.form.spType.setAdapter(SpinnerUtils.getInstance().getSpinnerAdapter(context));
        binding.form.spSnooze.setAdapter(SpinnerUtils.getInstance().getSnoozeSpinnerAdapter(context));

        // Each pair holds a swatch drawable and the hex string stored with the reminder; the order
        // gives the positions that colorsAdapter and getColorIndex use.
        colorsList = new ArrayList<IdLabelPair>() {{
            add(new IdLabelPair(R.drawable.orange, "#e76d4c"));
            add(new IdLabelPair(R.drawable.blue, "#22a0db"));
            add(new IdLabelPair(R.drawable.l_blue, "#24c3bd"));
            add(new IdLabelPair(R.drawable.l_green, "#8bc34a"));
        }};

        binding.form.rvColors.setLayoutManager(RecyclerViewUtils.getHorizontalLinearLayoutManager(context));
        binding.form.rvColors.setHasFixedSize(true);
        colorsAdapter = new ColorAdapter(colorsList, context, this);
        binding.form.rvColors.setAdapter(colorsAdapter);
        binding.ivImage.setOnClickListener(this);

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // The bar spans 0 to the alarm stream's maximum and starts at its current level, so a new
        // reminder's volume defaults to that level.
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        binding.form.sbVolume.setMax(streamMaxVolume);

        int streamCurrentVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        binding.form.sbVolume.setProgress(streamCurrentVolume);
        binding.form.tvVolume.setText(streamCurrentVolume + "");
        binding.form.sbVolume.setOnSeekBarChangeListener(this);

        binding.btnUpdate.setOnClickListener(this);

        // Only the visible button and heading change here; saveMode is set later by the button
        // that is pressed.
        if (this.isForUpdate) {
            binding.btnSave.setVisibility(View.GONE);
            binding.btnUpdate.setVisibility(View.VISIBLE);
            binding.tvTitle.setText("Update Reminder");
        }

        // Runs last because it needs colorsList, colorsAdapter and the spinner adapters made
        // above.
        if (reminderDto != null) {
            populateDtoValues();
        }
    }

    @Override
    public void onRecyclerItemClick(IdLabelPair item, View v, int position) {
        // position indexes colorsList, so for example 1 selects "#22a0db"; redrawing the whole
        // adapter moves the selection mark.
        colorHex = colorsList.get(position).label;
        colorsAdapter.selectedPosition = position;
        if (colorsAdapter != null)
            colorsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // tvVolume mirrors the bar because getValuesFromUI parses the volume from this text.
        binding.form.tvVolume.setText(progress + "");
        // Moving the bar by hand changes the device's alarm volume at once and plays a sound; a
        // value set from a stored reminder only fills the form.
        if (fromUser) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, AudioManager.FLAG_PLAY_SOUND);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void ringToneChangeListner(String uri) {
        // The uri is only kept here; it is written with the reminder on the next save or update.
        ringToneUri = uri;
    }

    /**
     * Decodes the full image through the content resolver on the calling thread before showing it,
     * so binding must already exist.
     */
    public void setImageUri(String uri) {
        try {
            // An unreadable image leaves both the previous bitmap and its imageUri in place.
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(uri));
            imageUri = uri;
            binding.ivImage.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
