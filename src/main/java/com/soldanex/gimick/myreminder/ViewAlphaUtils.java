package com.soldanex.gimick.myreminder;

import android.view.View;

/**
 * Reads and writes a view's alpha for AlphaProperty.
 */
final class ViewAlphaUtils {

    static float getAlpha(View view) {
        return view.getAlpha();
    }

    /**
     * Alpha runs from 0, fully transparent, to 1, fully opaque.
     */
    static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
