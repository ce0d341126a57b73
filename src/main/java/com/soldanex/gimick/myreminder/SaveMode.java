package com.soldanex.gimick.myreminder;

/**
 * Whether the reminder form inserts a new row or updates the one it was opened with.
 */
public enum SaveMode {
    /**
     * The form shows btnSave for Save and btnUpdate, with btnSave gone, for Update.
     */
    Save, Update
}
