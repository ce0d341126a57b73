package com.soldanex.gimick.myreminder;

import android.graphics.Bitmap;

/**
 * One reminder as stored in tbl_reminder; date is "dd/MM/yyyy" and time "hh:mm a".
 */
public class Reminder {
    public int id;
    public String title;
    public String type;
    public String date;
    public String time;
    public String ringtoneUri;
    /**
     * ReminderAdapter passes this straight to Color.parseColor, so it must be a form that method
     * accepts.
     */
    public String colorHex;
    public String imageUri;
    public String description;
    public int vibration;
    public int snoozeDur;
    public int volume;
    /**
     * Set by DetailsPopUpView for display; not stored.
     */
    public Bitmap image;
}
