/*
 * Checks DbTransection against the SQLite database that AppTest opens. Rows are compared through a
 * fixed list of eleven field values, so a mismatch shows which column differs. One test covers a
 * round trip of insert, list, single get, update and delete; the other covers ids that have no
 * row.
 */
package com.soldanex.gimick.myreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The stored reminders that every screen rests on.
 */
public class DbTransectionTest extends AppTest {

    private static List<Object> fields(Reminder r) {
        // Fields run in the order id, title, type, date, time, ringtone, vibration, snooze, color,
        // volume, image. subList(0, 8) below takes the first eight, up to snoozeDur.
        return Arrays.asList(r.id, r.title, r.type, r.date, r.time, r.ringtoneUri, r.vibration, r.snoozeDur, r.colorHex, r.volume, r.imageUri);
    }

    @Test
    public void insertListGetUpdateAndDeleteKeepEveryField() {
        Reminder first = storedReminder("Dentist", "15/01/2030", "09:30 AM");
        Reminder second = storedReminder("Call mum", "16/01/2030", "06:00 PM");
        assertTrue(second.id > first.id);

        List<Reminder> all = db.getRemindersList();
        assertEquals(fields(first), fields(all.get(0)));
        assertEquals(fields(second), fields(all.get(1)));

        Reminder got = db.getReminder(second.id);
        // A single get does not fill colorHex, so only the first eight fields are compared and
        // color is expected to be null.
        assertEquals(fields(second).subList(0, 8), fields(got).subList(0, 8));
        assertNull(got.colorHex);

        second.title = "Call dad";
        second.snoozeDur = 30;
        second.colorHex = "#e76d4c";
        // update and delete return the number of rows changed: 1 for an existing id and 0 for a
        // missing one.
        assertEquals(1, db.updateReminder(second));
        assertEquals(fields(second), fields(db.getRemindersList().get(1)));

        assertEquals(1, db.deleteReminder(first.id));
        assertEquals(1, db.getRemindersList().size());
        assertEquals(second.id, db.getRemindersList().get(0).id);
    }

    @Test
    public void anIdWithNoRowGivesAnEmptyReminderAndChangesNothing() {
        Reminder stored = storedReminder("Dentist", "15/01/2030", "09:30 AM");
        Reminder missing = db.getReminder(stored.id + 1);
        // For an id with no row, getReminder returns an empty Reminder rather than null, so its id
        // stays 0.
        assertEquals(0, missing.id);
        assertNull(missing.title);

        missing.id = stored.id + 1;
        missing.title = "Ghost";
        assertEquals(0, db.updateReminder(missing));
        assertEquals(0, db.deleteReminder(stored.id + 1));
        assertEquals(fields(stored), fields(db.getRemindersList().get(0)));
    }
}
