/*
 * Defines the SQLite schema for stored reminders: one table whose id column autoincrements and
 * whose other columns hold text, or integers for vibration, snooze and volume. The column-name
 * constants are shared with DbTransection, which builds every query and ContentValues from them,
 * so renaming one changes both the schema and the data access. SQLiteOpenHelper calls onCreate
 * when the database file is first made and onUpgrade when VERSION grows.
 */
package com.soldanex.gimick.myreminder.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
    public static final String TABLE_REMINDER = "tbl_reminder";
    public static final String ID = "id";
    public static final String TITLE = "rem_title";
    public static final String TYPE = "rem_type";
    public static final String TIME = "rem_time";
    public static final String DATE = "rem_date";
    public static final String RINGTONE = "ringtone_uri";
    public static final String VIBRATION = "vibration";
    public static final String SNOOZE = "snooze_dur";
    public static final String COLOR = "color_hex";
    public static final String VOLUME = "volume";
    public static final String IMAGE = "image_uri";
    private static final String DB_NAME = "reminder";
    private static final int VERSION = 4;
    private static final String CREATE_TABLE_REMINDER =
            "CREATE TABLE " + TABLE_REMINDER +
                    "( " + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + TITLE + " TEXT, " + TYPE + " TEXT, " + DATE + " TEXT, "
                    + TIME + " TEXT, " + RINGTONE + " TEXT, " + VIBRATION + " INTEGER, " + SNOOZE + " INTEGER, " + COLOR + " TEXT, " + VOLUME + " INTEGER, " + IMAGE + " TEXT);";

    public DbHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_REMINDER);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any upgrade from an older VERSION drops the table before recreating it, so every stored
        // reminder is lost; raising VERSION after a schema change triggers this.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_REMINDER);
        onCreate(db);
    }
}
