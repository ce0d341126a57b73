/*
 * Callback that PopUp.setOnDismissListner calls right after closing its window.
 */
package com.soldanex.gimick.myreminder.views.popup;

public interface IOnDissmissListner {
    void IonDismiss();
}
