/*
 * Runs the create, read, update and delete operations on the reminder table, mapping Reminder
 * fields to the DbHelper column constants and back. Each method opens the database from the shared
 * helper, runs one statement or query, and closes it before returning, so no connection is held
 * between calls. Failure comes back as a value rather than an exception: -1 from insert, 0 from
 * update or delete, and a default Reminder or an empty list from the reads.
 */
package com.soldanex.gimick.myreminder.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.soldanex.gimick.myreminder.Reminder;

import java.util.ArrayList;

/**
 * DbTransaction - Class to provide all methods to perform CRUD operations.
 */

public class DbTransection {
    /**
     * Helper used to open the database
     */
    private final SQLiteOpenHelper dbHelper;


    /**
     * Constructor
     *
     * @param dbHelper helper used to open the database
     */
    public DbTransection(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }


    /**
     * Insert a reminder
     *
     * @param reminder reminder to insert
     * @return Row id of the new reminder, or -1 on error.
     */
    public long insertReminder(Reminder reminder) {

        long insertId;

        // getWritableDatabase creates or upgrades the file through DbHelper on first use; the
        // close below ends this handle, so the next call opens it again.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(DbHelper.TITLE, reminder.title);
        cv.put(DbHelper.TYPE, reminder.type);
        cv.put(DbHelper.TIME, reminder.time);
        cv.put(DbHelper.DATE, reminder.date);
        cv.put(DbHelper.RINGTONE, reminder.ringtoneUri);
        cv.put(DbHelper.VIBRATION, reminder.vibration);
        cv.put(DbHelper.COLOR, reminder.colorHex);
        cv.put(DbHelper.IMAGE, reminder.imageUri);
        cv.put(DbHelper.VOLUME, reminder.volume);
        cv.put(DbHelper.SNOOZE, reminder.snoozeDur);
        // The id column is left out, so SQLite assigns the next autoincrement value and insert
        // returns it as the row id; a failed insert yields -1 instead of throwing.
        insertId = db.insert(DbHelper.TABLE_REMINDER, null, cv);

        db.close();

        return insertId;
    }

    /**
     * Reads the row with the given id through a bound parameter; as id is the primary key the loop
     * runs at most once, and with no match the Reminder returned is a fresh one with default
     * fields. Only id, title, type, time, date, ringtone, vibration and snooze are copied from the
     * row.
     */
    public Reminder getReminder(int id) {
        Reminder reminder = new Reminder();
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM " + DbHelper.TABLE_REMINDER + " WHERE " + DbHelper.ID + " =?", new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                // getColumnIndex looks each column up by name, so the reads do not depend on the
                // column order in CREATE TABLE.
                reminder.id = cursor.getInt(cursor.getColumnIndex(DbHelper.ID));
                reminder.title = cursor.getString(cursor.getColumnIndex(DbHelper.TITLE));
                reminder.type = cursor.getString(cursor.getColumnIndex(DbHelper.TYPE));
                reminder.time = cursor.getString(cursor.getColumnIndex(DbHelper.TIME));
                reminder.date = cursor.getString(cursor.getColumnIndex(DbHelper.DATE));
                reminder.ringtoneUri = cursor.getString(cursor.getColumnIndex(DbHelper.RINGTONE));
                reminder.vibration = cursor.getInt(cursor.getColumnIndex(DbHelper.VIBRATION));
                reminder.snoozeDur = cursor.getInt(cursor.getColumnIndex(DbHelper.SNOOZE));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return reminder;
    }

    /**
     * Load all reminders
     *
     * @return List of all stored reminders.
     */
    public ArrayList<Reminder> getRemindersList() {
        ArrayList<Reminder> remindersList = new ArrayList<>();

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // With no ORDER BY, the list follows whatever order SQLite returns the rows in.
        Cursor cursor = db.rawQuery("SELECT * FROM " + DbHelper.TABLE_REMINDER, null);
        // An empty table makes moveToFirst false, so an empty list, not null, is returned.
        if (cursor.moveToFirst()) {
            do {
                Reminder reminder = new Reminder();
                reminder.id = cursor.getInt(cursor.getColumnIndex(DbHelper.ID));
                reminder.title = cursor.getString(cursor.getColumnIndex(DbHelper.TITLE));
                reminder.type = cursor.getString(cursor.getColumnIndex(DbHelper.TYPE));
                reminder.time = cursor.getString(cursor.getColumnIndex(DbHelper.TIME));
                reminder.date = cursor.getString(cursor.getColumnIndex(DbHelper.DATE));
                reminder.ringtoneUri = cursor.getString(cursor.getColumnIndex(DbHelper.RINGTONE));
                reminder.vibration = cursor.getInt(cursor.getColumnIndex(DbHelper.VIBRATION));
                reminder.colorHex = cursor.getString(cursor.getColumnIndex(DbHelper.COLOR));
                reminder.imageUri = cursor.getString(cursor.getColumnIndex(DbHelper.IMAGE));
                reminder.volume = cursor.getInt(cursor.getColumnIndex(DbHelper.VOLUME));
                reminder.snoozeDur = cursor.getInt(cursor.getColumnIndex(DbHelper.SNOOZE));
                // A new Reminder is made for each row; reusing one object would leave every list
                // entry pointing at the last row's values.
                remindersList.add(reminder);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return remindersList;
    }

    /**
     * Update a row in the DB
     *
     * @param reminder reminder to update
     * @return Number of updated rows.
     */
    public int updateReminder(Reminder reminder) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int registrosActualizados;

        ContentValues values = new ContentValues();

        values.put(DbHelper.TITLE, reminder.title);
        values.put(DbHelper.TYPE, reminder.type);
        values.put(DbHelper.TIME, reminder.time);
        values.put(DbHelper.DATE, reminder.date);
        values.put(DbHelper.RINGTONE, reminder.ringtoneUri);
        values.put(DbHelper.VIBRATION, reminder.vibration);
        values.put(DbHelper.COLOR, reminder.colorHex);
        values.put(DbHelper.IMAGE, reminder.imageUri);
        values.put(DbHelper.VOLUME, reminder.volume);
        values.put(DbHelper.SNOOZE, reminder.snoozeDur);
        // Matches on reminder.id through a bound argument and overwrites every other column from
        // the reminder; the count is 0 when no row has that id, which callers read as a failed
        // update.
        registrosActualizados = db.update(DbHelper.TABLE_REMINDER, values, "id = ?",
                new String[]{String.valueOf(reminder.id)});
        db.close();

        return registrosActualizados;
    }

    /**
     * Delete a row in the DB
     *
     * @param idReminder id of the reminder to delete
     * @return Number of deleted rows.
     */
    public int deleteReminder(int idReminder) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int deletedRows;

        // The int id is joined into the where clause directly; the result is the number of rows
        // removed, 0 when no row has that id.
        deletedRows = db.delete(DbHelper.TABLE_REMINDER, "id=" + idReminder, null);
        db.close();

        return deletedRows;
    }
}
