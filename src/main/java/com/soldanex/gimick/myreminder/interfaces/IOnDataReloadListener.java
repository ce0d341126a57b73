/*
 * Callbacks that let a reminder list reload fully, add one reminder or drop the item at a
 * position.
 */
package com.soldanex.gimick.myreminder.interfaces;

import com.soldanex.gimick.myreminder.Reminder;

public interface IOnDataReloadListener {
    public void refreshData();
    void addData(Reminder reminder);
    void removeItemAtPosition(int position);
}
