/*
 * Gives the reminder pop-up's code direct fields for its title, its image and four buttons, plus
 * the binding of the included form fields.
 */
package com.soldanex.gimick.myreminder;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Data-binding base for pop_up_layout: the reminder form's frame, buttons and included fields.
 */
public abstract class PopUpBinding extends ViewDataBinding {

    public final TextView tvTitle;
    public final ImageView ivImage;
    public final Button btnClose;
    public final Button btnSave;
    public final Button btnCancel;
    public final Button btnUpdate;
    /**
     * Binding of the included pop_up_form, made by PopUpBindingImpl from the include's root view;
     * form fields are reached as form.tilTitle and so on.
     */
    public final PopUpFormBinding form;

    protected PopUpBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, ImageView ivImage, Button btnClose, Button btnSave, Button btnCancel, Button btnUpdate, PopUpFormBinding form) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.ivImage = ivImage;
        this.btnClose = btnClose;
        this.btnSave = btnSave;
        this.btnCancel = btnCancel;
        this.btnUpdate = btnUpdate;
        this.form = form;
    }

}
