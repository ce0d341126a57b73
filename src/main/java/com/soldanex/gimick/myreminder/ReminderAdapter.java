/*
 * Shows each reminder as a reminder_item row. A row binding is inflated per view holder and given
 * the reminder and its colour. Tapping a row opens a details pop-up sized from the screen, which
 * gets the reminder, the row's position and the reload listener passed in here.
 */
package com.soldanex.gimick.myreminder;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldanex.gimick.myreminder.interfaces.IOnDataReloadListener;
import com.soldanex.gimick.myreminder.views.DetailsPopUpView;

import java.util.List;

/**
 * One reminder_item row per reminder; a tap opens the reminder's details pop-up.
 */
public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ViewHolder> {

    private final Context context;
    private final List<Reminder> reminders;
    private final Activity activity;
    private final IOnDataReloadListener listener;

    public ReminderAdapter(Context context, List<Reminder> reminders, Activity activity, IOnDataReloadListener listener) {
        this.context = context;
        this.reminders = reminders;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The list itself, not a copy, so callers can change it in place.
     */
    public List<Reminder> getReminders() {
        // After changing the list, a caller must notify this adapter, since the rows are drawn
        // from it directly.
        return reminders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself.
        ReminderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.reminder_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Reminder reminder = reminders.get(position);
        holder.binding.setItem(reminder);
        // colorHex must be a colour string that Color.parseColor accepts, such as #FF8800;
        // otherwise it throws IllegalArgumentException.
        holder.binding.imageView.setBackgroundColor(Color.parseColor(reminder.colorHex));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailsPopUpView popUp = new DetailsPopUpView(activity, context, reminder, listener, position);
                // Example: a screen 1920 pixels high and 1080 wide gives a 1440 by 918 pop-up; the
                // int cast drops any fraction.
                popUp.setHeight((int) (ScreenDimensions.getInstance().height * 0.75));
                popUp.setWidth((int) (ScreenDimensions.getInstance().width * 0.85));
                popUp.showPopUp();
            }
        });
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ReminderItemBinding binding;

        ViewHolder(ReminderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
