/*
 * Click callback for a recycler item, passing the typed item, its view and its position.
 */
package com.soldanex.gimick.myreminder.interfaces;

import android.view.View;

public interface IOnItemClickListner<T> {
    void onRecyclerItemClick(T item, View v, int position);
}
