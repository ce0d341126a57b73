/*
 * Main screen that lists the stored reminders and hosts the pop-up used to enter one. onCreate
 * sets up error reporting, ads and the theme, opens the database and fills the list through
 * loadReminders; the add button opens a pop-up through ReminderPopUpListener. Code holding this
 * activity as an IOnDataReloadListener, which includes the adapter, adds, redraws or removes rows
 * through addData, refreshData and removeItemAtPosition. Ringtone and image picks return through
 * onActivityResult and go to the pop-up held in the static popUp field.
 */
package com.soldanex.gimick.myreminder.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.soldanex.gimick.myreminder.AppRater;
import com.soldanex.gimick.myreminder.R;
import com.soldanex.gimick.myreminder.Reminder;
import com.soldanex.gimick.myreminder.ReminderAdapter;
import com.soldanex.gimick.myreminder.ReminderBinding;
import com.soldanex.gimick.myreminder.Utils.Constant;
import com.soldanex.gimick.myreminder.Utils.ErrorReporter;
import com.soldanex.gimick.myreminder.Utils.Prefrences;
import com.soldanex.gimick.myreminder.Utils.RecyclerViewUtils;
import com.soldanex.gimick.myreminder.Utils.ScreenUtils;
import com.soldanex.gimick.myreminder.Utils.UiAlertDialog;
import com.soldanex.gimick.myreminder.database.DbHelper;
import com.soldanex.gimick.myreminder.database.DbTransection;
import com.soldanex.gimick.myreminder.interfaces.IOnDataReloadListener;
import com.soldanex.gimick.myreminder.views.CustomPopUpView;

import java.util.ArrayList;
import java.util.List;

public class ReminderActivity extends AppCompatActivity implements IOnDataReloadListener {

    ReminderBinding binding;
    DbHelper dbHelper;
    DbTransection dbTransaction;
    private Ringtone ringtone;
    private ReminderAdapter adapter;
    private ArrayList<Reminder> reminders;
    /**
     * Static so that onActivityResult can pass picker results to the pop-up that was created most
     * recently.
     */
    public static CustomPopUpView popUp;
    /**
     * Set to this activity in onCreate.
     */
    public static Context context;


    /**
     * The adapter is built even when the list is empty, so addData and refreshData have an adapter
     * to work on before any row exists.
     */
    private void loadReminders() {
        reminders = dbTransaction.getRemindersList();

        adapter = new ReminderAdapter(this, reminders, this, this);
        if (reminders.size() > 0) {
            binding.content.emptyView.setVisibility(View.GONE);
            binding.content.recyclerView.setVisibility(View.VISIBLE);
            binding.content.recyclerView.setLayoutManager(RecyclerViewUtils.getVerticalLinearLayoutManager(this));
            binding.content.recyclerView.setAdapter(adapter);
        } else {
            binding.content.emptyView.setVisibility(View.VISIBLE);
            binding.content.recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Swaps between the empty view and the list. Each call creates a new adapter for the given
     * list and keeps it in adapter.
     */
    private void showReminders(List<Reminder> list) {
        if (list.size() > 0) {
            binding.content.emptyView.setVisibility(View.GONE);
            binding.content.recyclerView.setVisibility(View.VISIBLE);
            binding.content.recyclerView.setLayoutManager(RecyclerViewUtils.getVerticalLinearLayoutManager(this));
            binding.content.recyclerView.setAdapter(adapter = new ReminderAdapter(this, list, this, this));
        } else {
            binding.content.emptyView.setVisibility(View.VISIBLE);
            binding.content.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void addData(Reminder reminder) {
        // The new reminder goes to the end of the adapter's list, and indexOf finds its position;
        // with 3 rows it lands at position 3.
        this.adapter.getReminders().add(reminder);
        int position = adapter.getReminders().indexOf(reminder);
        adapter.notifyItemInserted(position);
        adapter.notifyItemRangeChanged(position, adapter.getItemCount());
        // showReminders replaces the empty view with the list once there is a row, and sets a new
        // adapter.
        showReminders(reminders);
        binding.content.recyclerView.scrollToPosition(position);
    }


    @Override
    public void refreshData() {
        // Only redraws the rows already held; the database is not read again.
        adapter.notifyDataSetChanged();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 0 is the ringtone picker and 1 is the image picker. Both results are passed to
        // the currently open pop-up. The silent ringtone comes back with no URI and is kept as an
        // empty one.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            ringtone = RingtoneManager.getRingtone(getApplicationContext(), uri);
            popUp.ringToneChangeListner(uri == null ? "" : uri.toString());

        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // The chosen image's URI is passed to the pop-up as a string.
            popUp.setImageUri(uri.toString());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorReporter errorReporter = new ErrorReporter();
        errorReporter.Init(this);
        errorReporter.CheckErrorAndSendMail(this);
        MobileAds.initialize(this, Constant.APP_ID);

        // The dark theme has to be set before setContentView inflates the layout, or the views
        // would be built with the default theme.
        boolean themeEnabled = new Prefrences(this).getTheme();
        if (themeEnabled){
            setTheme(R.style.AppThemeDark);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reminder);
        // Only the constructor call matters here; the instance is not kept.
        new ScreenUtils(this);

        setSupportActionBar(binding.toolbar);
        context = this;
        dbHelper = new DbHelper(this);
        dbTransaction = new DbTransection(dbHelper);
        loadReminders();
        String key=FirebaseInstanceId.getInstance().getToken();
        // Only whether a Firebase token exists is logged, not the token itself.
        Log.i("KEYYY","KEY received: "+(key != null));
        binding.addButton.setOnClickListener(new ReminderPopUpListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_reminder, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Settings is consumed without doing anything; the rate and about items carry out their
        // action and then return the superclass result.
        if (id == R.id.action_settings) {
            return true;
        } else if (id == R.id.action_rate) {
            AppRater.rateApp(this);
        } else if (id == R.id.action_about) {
            // If the package lookup fails, version stays empty and the dialog reads "My Reminder.
            // v".
            String version = "";
            try {
                PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                version = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            UiAlertDialog.showAltertDialog(this, "About", "My Reminder. v" + version);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        FirebaseApp.initializeApp(this);
    }

    @Override
    public void removeItemAtPosition(int position) {
        // Example: with 5 rows and position 1 removed, 4 remain, and rows 1 to 3 are marked as
        // changed.
        adapter.getReminders().remove(position);
        adapter.notifyItemRemoved(position);
        // The rows after the removed one have moved up a place.
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
        // This shows the empty view once the last row is gone, and otherwise sets a new adapter
        // over the remaining list.
        showReminders(adapter.getReminders());

    }


}
