/*
 * Exposes the reminder form's input views as public fields: the title input, the type and snooze
 * spinners, the date and time buttons and text views, the ring button, the vibration box, the
 * volume seek bar and text view, and the colour list.
 */
package com.soldanex.gimick.myreminder;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Data-binding base for pop_up_form: the reminder form's fields.
 */
public abstract class PopUpFormBinding extends ViewDataBinding {

    public final TextInputLayout tilTitle;
    public final Spinner spType;
    public final Spinner spSnooze;
    public final Button btnDate;
    public final TextView tvDate;
    public final Button btnTime;
    public final TextView tvClock;
    public final Button btnRing;
    public final CheckBox cbVibration;
    public final SeekBar sbVolume;
    public final TextView tvVolume;
    public final RecyclerView rvColors;

    /**
     * Argument order must match the slot order 1 to 12 that PopUpFormBindingImpl passes. The
     * fields are final, so each view is fixed for the binding's life.
     */
    protected PopUpFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout tilTitle, Spinner spType, Spinner spSnooze, Button btnDate, TextView tvDate, Button btnTime, TextView tvClock, Button btnRing, CheckBox cbVibration, SeekBar sbVolume, TextView tvVolume, RecyclerView rvColors) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tilTitle = tilTitle;
        this.spType = spType;
        this.spSnooze = spSnooze;
        this.btnDate = btnDate;
        this.tvDate = tvDate;
        this.btnTime = btnTime;
        this.tvClock = tvClock;
        this.btnRing = btnRing;
        this.cbVibration = cbVibration;
        this.sbVolume = sbVolume;
        this.tvVolume = tvVolume;
        this.rvColors = rvColors;
    }

}
