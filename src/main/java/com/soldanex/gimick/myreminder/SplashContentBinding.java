/*
 * Exposes the five views of the splash content layout, two texts and three images, as final
 * fields. The subclass constructor fills each field once from the views it finds by id, so other
 * code reads them without lookups.
 */
package com.soldanex.gimick.myreminder;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Data-binding base for content_splash: the views that the splash animates.
 */
public abstract class SplashContentBinding extends ViewDataBinding {

    public final ImageView logoImage;
    public final TextView textRight;
    public final TextView textLeft;
    public final ImageView bottomImage;
    public final ImageView topImage;

    /**
     * The view parameters run in the same order as slots 1 to 5 of SplashContentBindingImpl's
     * bindings array, so reordering one side means reordering the other.
     */
    protected SplashContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage, TextView textRight, TextView textLeft, ImageView bottomImage, ImageView topImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.textRight = textRight;
        this.textLeft = textLeft;
        this.bottomImage = bottomImage;
        this.topImage = topImage;
    }

}
