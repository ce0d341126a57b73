/*
 * String-based date and time helpers built on the 12-hour "hh:mm a" format and the "dd/MM/yyyy"
 * date format, shared through a lazily created instance. Time-of-day comparisons work because both
 * sides are parsed without a date. Each side therefore lands on the epoch day in the default zone,
 * and the millisecond values differ only by clock time.
 */
package com.soldanex.gimick.myreminder.Utils;

import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    private static DateUtils instance;

    /**
     * Returns null when the text does not match "hh:mm a".
     */
    private Date getDate(String dateInString) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        Date date = null;
        try {
            date = sdf.parse(dateInString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static DateUtils getInstance() {
        if (instance == null)
            instance = new DateUtils();
        return instance;
    }

    public boolean getCheckTime(String reminderTime) {
        // True when the reminder time falls later in the day than the current minute.
        return (getTimeInLong(reminderTime) > getDate(getCurrentTime()).getTime());
    }

    public String getCurrentDate() {
        return (new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
    }

    public String getCurrentTime() {
        return (new SimpleDateFormat("hh:mm a").format(new Date()));
    }

    /**
     * Reads "HH:mm:ss" in the fixed EST zone and writes it as "hh:mm a" in the device zone;
     * returns null when parsing fails.
     */
    public String getDefaultTime(String string) {
        DateFormat df = new SimpleDateFormat("hh:mm a");
        df.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("EST"));
        try {
            return df.format(sdf.parse(string));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * On a parse failure the calendar keeps the current moment.
     */
    public Calendar getTime(String reminderDate_And_Time) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
        try {
            calendar.setTime(simpleDateFormat.parse(reminderDate_And_Time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public long getTimeDiffernce(long out) {
        // Milliseconds between the given value and the current clock time, with the sign dropped,
        // so earlier and later inputs give the same distance.
        long overallDiffernce = out - getDate(getCurrentTime()).getTime();
        return Math.abs(overallDiffernce);
    }

    public String getTimeFromLong(long mytime) {
        Date date = new Date(mytime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
        return simpleDateFormat.format(date);
    }

    /**
     * Example: "02:30 PM" is reformatted to "14:30:00" and passed to Time.valueOf; a parse failure
     * returns 0.
     */
    public long getTimeInLong(String remiderTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat displayFormat12 = new SimpleDateFormat("hh:mm a");
        try {
            return Time.valueOf(simpleDateFormat.format(displayFormat12.parse(remiderTime))).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Exact string match, so this is true only during the current minute.
     */
    public boolean isTimeMatched(String reminderTime) {
        return reminderTime.equals(getCurrentTime());
    }

}
