/*
 * Stores one dark-theme flag under "isDark" in the private preferences file "file"; getTheme
 * returns false until setTheme has saved a value.
 */
package com.soldanex.gimick.myreminder.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class Prefrences {

    private static final String FILE_NAME = "file";
    /**
     * Used only as the source of getSharedPreferences.
     */
    private final Activity activity;

    public Prefrences(Activity activity) {
        this.activity = activity;
    }

    public boolean getTheme() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isDark", false);
    }

    public void setTheme(boolean isDark) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isDark", isDark);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

}
