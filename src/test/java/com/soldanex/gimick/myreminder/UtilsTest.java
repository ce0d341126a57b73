/*
 * Unit-checks the DateUtils and SpinnerUtils singletons: the form's dd/MM/yyyy date and hh:mm
 * AM/PM time, formatted and parsed, their fallbacks on malformed strings, and the positions and
 * adapters of the type and snooze spinners. The inherited app field is the Context for the
 * adapters.
 */
package com.soldanex.gimick.myreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ArrayAdapter;

import com.soldanex.gimick.myreminder.Utils.DateUtils;
import com.soldanex.gimick.myreminder.Utils.SpinnerUtils;

import org.junit.Test;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The date, time and spinner helpers the form and the alarms rest on.
 */
public class UtilsTest extends AppTest {

    private final DateUtils dates = DateUtils.getInstance();
    private final SpinnerUtils spinners = SpinnerUtils.getInstance();

    @Test
    public void dateUtilsFormatsAndParsesTheFormsDateAndTime() {
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), dates.getCurrentDate());
        assertTrue(dates.getCurrentTime().matches("(0[1-9]|1[0-2]):[0-5][0-9] (AM|PM)"));

        // 09:30 PM is 21:30, and GregorianCalendar's month is zero-based, so 0 is January.
        Calendar alarm = dates.getTime("15/01/2030 09:30 PM");
        assertEquals(new GregorianCalendar(2030, 0, 15, 21, 30).getTimeInMillis(), alarm.getTimeInMillis());
        assertEquals("09:30 PM", dates.getTimeFromLong(alarm.getTimeInMillis()));
        // Time.valueOf gives 13:00 on 1 January 1970 in the default zone, so 01:00 PM must parse
        // to that instant rather than to today.
        assertEquals(Time.valueOf("13:00:00").getTime(), dates.getTimeInLong("01:00 PM"));
        assertFalse(dates.getCheckTime("12:00 AM"));
    }

    @Test
    public void dateUtilsFallsBackAsItsCommentsSayOnBadInput() {
        long before = System.currentTimeMillis();
        // Dashes don't match the expected date format, so the result must fall back to a time
        // between the two clock readings.
        long parsed = dates.getTime("15-01-2030 09:30 PM").getTimeInMillis();
        assertTrue(parsed >= before && parsed <= System.currentTimeMillis());
        assertEquals(0L, dates.getTimeInLong("half past nine"));
        assertNull(dates.getDefaultTime("9.30"));

        TimeZone zone = TimeZone.getDefault();
        // The expected 10:00 PM is fixed for UTC; the finally puts the JVM's zone back for later
        // tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("10:00 PM", dates.getDefaultTime("17:00:00"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void spinnerUtilsGivesPositionsAndZeroForUnknownValues() {
        assertEquals(2, spinners.getTypeItemPosition("meeting"));
        assertEquals(0, spinners.getTypeItemPosition("Holiday"));
        assertEquals(0, spinners.getTypeItemPosition(null));
        assertEquals(3, spinners.getSnoozeItemPosition(25));
        assertEquals(0, spinners.getSnoozeItemPosition(7));

        ArrayAdapter<String> types = spinners.getSpinnerAdapter(app);
        assertEquals(4, types.getCount());
        assertEquals("Other", types.getItem(3));
        ArrayAdapter<Integer> snoozes = spinners.getSnoozeSpinnerAdapter(app);
        assertEquals(Integer.valueOf(30), snoozes.getItem(snoozes.getCount() - 1));
    }
}
