package com.soldanex.gimick.myreminder.interfaces;

import android.view.View;

/**
 * Interface to handle the item click listener
 */
public interface IonItemClickListenerWithPayload {
    /**
     * Row click callback that carries an untyped extra object.
     */
    void onRecyclerItemClick(View v, int position, Object object);
}
