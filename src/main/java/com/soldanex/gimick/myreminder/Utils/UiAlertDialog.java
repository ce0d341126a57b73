/*
 * Shows a modal alert with the given title and message and one OK button that only dismisses it;
 * no reference to the dialog is kept.
 */
package com.soldanex.gimick.myreminder.Utils;

import android.app.AlertDialog;
import android.content.Context;

public class UiAlertDialog {

    public static void showAltertDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
