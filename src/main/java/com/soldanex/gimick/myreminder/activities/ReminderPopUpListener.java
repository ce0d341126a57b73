/*
 * Opens a new CustomPopUpView when the add button is clicked, sized to 75% of the screen height
 * and 85% of its width. It is stored in ReminderActivity.popUp so that picker results can reach
 * it.
 */
package com.soldanex.gimick.myreminder.activities;

import android.view.View;

import com.soldanex.gimick.myreminder.ScreenDimensions;
import com.soldanex.gimick.myreminder.views.CustomPopUpView;

class ReminderPopUpListener implements View.OnClickListener {
    final ReminderActivity activity;

    ReminderPopUpListener(ReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReminderActivity.popUp = new CustomPopUpView(activity, activity, false);
        ReminderActivity.popUp.setHeight((int) (ScreenDimensions.getInstance().height * 0.75));
        ReminderActivity.popUp.setWidth((int) (ScreenDimensions.getInstance().width * 0.85));

        ReminderActivity.popUp.showPopUp();
    }
}
