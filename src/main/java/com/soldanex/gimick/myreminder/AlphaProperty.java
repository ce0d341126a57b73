/*
 * Exposes a View's alpha as a Float Property, reading and writing it through ViewAlphaUtils; set
 * unboxes, so a null value throws.
 */
package com.soldanex.gimick.myreminder;

import android.util.Property;
import android.view.View;

final class AlphaProperty extends Property<View, Float> {
    AlphaProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public Float get(View view) {
        return ViewAlphaUtils.getAlpha(view);
    }

    @Override
    public void set(View view, Float alpha) {
        ViewAlphaUtils.setAlpha(view, alpha.floatValue());
    }
}
