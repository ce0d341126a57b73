/*
 * Holds the binding for the included splash content, so code that runs the splash reaches the
 * views it animates through the content field, which the subclass supplies.
 */
package com.soldanex.gimick.myreminder;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Data-binding base for activity_new_splash, which includes the animated content.
 */
public abstract class SplashBinding extends ViewDataBinding {

    public final SplashContentBinding content;

    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount, SplashContentBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

}
