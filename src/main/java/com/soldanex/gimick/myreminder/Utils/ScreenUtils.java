/*
 * The constructor is the only use: it reads the pixel size of the activity's default display and
 * stores the height and width in the shared ScreenDimensions instance.
 */
package com.soldanex.gimick.myreminder.Utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.soldanex.gimick.myreminder.ScreenDimensions;

public class ScreenUtils {

    public ScreenUtils(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ScreenDimensions.getInstance().height = displayMetrics.heightPixels;
        ScreenDimensions.getInstance().width = displayMetrics.widthPixels;
    }

}
