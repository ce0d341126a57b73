/*
 * Listener with one method per outcome, each given the Drawable concerned.
 */
package com.soldanex.gimick.myreminder;

import android.graphics.drawable.Drawable;

interface DrawableCallback {
    void onDrawableFailed(Drawable drawable);

    void onDrawableLoaded(Drawable drawable);
}
