package com.soldanex.gimick.myreminder.views;

/**
 *
 * Holds the data binding of a view based dialog.
 *
 * */

public class viewDialog<Binding>{


    /**
     * Left unset here; subclasses assign it.
     */
    protected Binding binding;


}
