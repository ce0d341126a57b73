/*
 * Shows one reminder in a popup, with a blurred copy of its image as the background and buttons to
 * delete or edit it. Opening the popup runs onCreatePopUp, which binds the reminder, picks its
 * image and starts loading an interstitial ad. Delete hands this object to DeleteReminderTask as
 * its IAsync callbacks. The row is removed by id, its alarm is cancelled, and the list owner is
 * told to drop the item at the stored position. Both buttons then close the popup, which shows the
 * ad if it has loaded.
 */
package com.soldanex.gimick.myreminder.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.soldanex.gimick.myreminder.ScreenDimensions;
import com.soldanex.gimick.myreminder.Reminder;
import com.soldanex.gimick.myreminder.R;
import com.soldanex.gimick.myreminder.Utils.Constant;
import com.soldanex.gimick.myreminder.Utils.FileUtils;
import com.soldanex.gimick.myreminder.Utils.ImageUtils;
import com.soldanex.gimick.myreminder.activities.ReminderActivity;
import com.soldanex.gimick.myreminder.alarm.AlarmScheduler;
import com.soldanex.gimick.myreminder.DeleteReminderTask;
import com.soldanex.gimick.myreminder.database.DbHelper;
import com.soldanex.gimick.myreminder.database.DbTransection;
import com.soldanex.gimick.myreminder.interfaces.IAsync;
import com.soldanex.gimick.myreminder.interfaces.IOnDataReloadListener;
import com.soldanex.gimick.myreminder.ReminderDetailsBinding;
import com.soldanex.gimick.myreminder.views.popup.IOnDissmissListner;
import com.soldanex.gimick.myreminder.views.popup.PopUp;

import java.io.IOException;

public class DetailsPopUpView extends PopUp<ReminderDetailsBinding> implements View.OnClickListener, IOnDissmissListner, IAsync {

    private DbHelper dbHelper;
    private DbTransection dbTransection;
    /**
     * Told to drop this reminder's row after a delete; it may be null, in which case nothing is
     * removed.
     */
    private final IOnDataReloadListener  ref;
    private InterstitialAd mInterstitialAd;
    private Reminder model;
    private final Activity actvity;
    /**
     * Index of this reminder in the caller's list, passed back through removeItemAtPosition once
     * the delete finishes.
     */
    private final int position;



    public DetailsPopUpView(Activity actvity, Context context, Reminder model,IOnDataReloadListener ref,int position) {
        super(context, R.layout.reminder_details_layout);
        this.model = model;
        this.actvity = actvity;
        this.dbHelper = new DbHelper(context);
        this.dbTransection = new DbTransection(dbHelper);
        this.ref = ref;
        this.position = position;
    }

    private void initGUI(ReminderDetailsBinding binding){
        binding.ivDel.setOnClickListener(this);
        binding.ivEdit.setOnClickListener(this);
    }

    /**
     * Must only run after onCreatePopUp, since mInterstitialAd is created there; the close
     * listener preloads the next ad. An ad that has not finished loading is not shown.
     */
    private void loadInstAd(){
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void IOnPostExecute(Object result) {
        if(ref != null){ref.removeItemAtPosition(position);}
    }

    @Override
    public void IOnPreExecute() {

    }

    @Override
    public Object IdoInBackGround(Object... params) {

        // Deletes by the reminder's id, and the alarm is cancelled only when at least one row was
        // removed, so a failed delete leaves the alarm set.
        int res =  dbTransection.deleteReminder(model.id);
        if(res>0){
            AlarmScheduler as = new AlarmScheduler(actvity);
            as.cancelAlarm(model.id);
        }

        // IOnPostExecute ignores its argument, so no result is returned.
        return null;
    }

    @Override
    public void IonDismiss() {
        // Runs when either button closes the popup, so the ad appears only if the request started
        // in onCreatePopUp has finished loading by then.
        loadInstAd();
    }

    @Override
    public void onClick(final View v) {

        switch (v.getId()){
            // The delete task starts before the popup closes; setOnDismissListner dismisses the
            // window at once and calls IonDismiss straight away rather than waiting for a later
            // dismissal.
            case R.id.ivDel : new DeleteReminderTask(this).execute();
                              setOnDismissListner(this);
                              break;
            case R.id.ivEdit : setOnDismissListner(this);
                               // The edit popup is built for the same model and kept in the static
                               // ReminderActivity.popUp.
                               ReminderActivity.popUp = new CustomPopUpView(v.getContext(),actvity,true,model);
                               // Sizes are fractions of the screen, truncated to int: on a
                               // 1080x1920 screen the popup is 918 wide by 1440 high.
                               ReminderActivity.popUp.setHeight((int)(ScreenDimensions.getInstance().height*0.75));
                               ReminderActivity.popUp.setWidth((int)(ScreenDimensions.getInstance().width*0.85));
                               ReminderActivity.popUp.showPopUp();
                               break;
        }

    }

    @Override
    public void onCreatePopUp(Context context, ReminderDetailsBinding binding) {
        initGUI(binding);
        FileUtils fu = new FileUtils(context);
        // Stored images are looked up under the reminder's id as a string, for example "42".
        Bitmap b = fu.getImage(model.id+"");
        // A fresh ad request starts each time the popup is shown, so loadInstAd has something to
        // show on close.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(Constant.AD_UNIT_INST);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // With no stored image, the bundled amulet drawable is read through an android.resource
        // URI built from the package name and the resource id.
        if(b==null){
            Uri uri = Uri.parse("android.resource://com.soldanex.gimick.myreminder/" + R.drawable.amulet);
            try {
                b = MediaStore.Images.Media.getBitmap(context.getContentResolver(),uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The model keeps the unblurred bitmap; only the copy shown as the background is blurred.
        model.image = b;
        ImageUtils iu = new ImageUtils();
        b = iu.getBlurBitmap(b,context);
        binding.background.setImageBitmap(b);
        binding.setReminder(model);
    }

}
