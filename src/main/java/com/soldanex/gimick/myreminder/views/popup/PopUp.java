/*
 * Wraps an inflated, data-bound layout in a focusable PopupWindow and leaves filling it to
 * subclasses. The constructor inflates the layout and creates the window at full-screen size.
 * setWidth, setHeight and setAnimation only store values, which showPopUp applies when it next
 * shows the window centred. After showing, showPopUp passes the binding to onCreatePopUp, so
 * subclasses fill in the views on every show.
 */
package com.soldanex.gimick.myreminder.views.popup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.soldanex.gimick.myreminder.R;

public abstract class PopUp<B> {

    protected final LayoutInflater inflater;
    PopupWindow popupWindow;
    private final Context context;
    private final View contentView;
    /**
     * Binding that DataBindingUtil returns for the inflated view; its type is whatever the
     * subclass gives as B.
     */
    B binding;
    /**
     * The popup fills the screen unless resized.
     */
    int width = ViewGroup.LayoutParams.MATCH_PARENT;
    int height = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Animation played on the content each time showPopUp runs; change it with setAnimation
     * beforehand.
     */
    int animationRes = R.anim.fade_in;

    public PopUp(Context context,int layout){
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(layout,null);
        binding = DataBindingUtil.bind(contentView);
        // Created at the default full-screen size, since no setter can have run yet; the last
        // argument makes the window focusable.
        popupWindow = new PopupWindow(contentView,width,height,true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // A 1x1 bitmap gives the window a transparent background drawable.
        popupWindow.setBackgroundDrawable(
                new BitmapDrawable(context.getResources(),
                        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });

    }

    public abstract void onCreatePopUp(Context context,B binding);

    public void setAnimation(int animation){
        animationRes = animation;
    }

    public void setHeight(int height){
        this.height = height;
    }

    /**
     * Closes the window immediately and then calls ref.IonDismiss once; ref is not stored for
     * later dismissals.
     */
    public void setOnDismissListner(IOnDissmissListner ref){
        popupWindow.dismiss();
        ref.IonDismiss();
    }

    public void setWidth(int width){
        this.width = width;
    }

    public void showPopUp(){
        Animation animation = AnimationUtils.loadAnimation(context,animationRes);
        contentView.startAnimation(animation);
        popupWindow.setHeight(height);
        popupWindow.setWidth(width);
        popupWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
        // Runs after the window is shown, so every showPopUp call fills in the views again.
        onCreatePopUp(context,binding);
    }


}
