/*
 * Plays an intro animation and then opens the reminder list. onCreate slides four images and texts
 * in; when the top image's animation ends, the logo fades in over 600 ms. 700 ms later
 * ReminderActivity starts and the splash finishes, so the back key doesn't return to it.
 */
package com.soldanex.gimick.myreminder.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.soldanex.gimick.myreminder.R;
import com.soldanex.gimick.myreminder.SplashBinding;

public class SplashActivity extends AppCompatActivity implements Animation.AnimationListener {


    SplashBinding layoutBinding;

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // alpha(1.0f) fades the logo to full opacity over 600 ms.
        layoutBinding.content.logoImage.animate()
                .alpha(1.0f)
                .setDuration(600);
        // The 700 ms delay lets the 600 ms fade finish, with 100 ms to spare, before the next
        // screen opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, ReminderActivity.class));
                finish();
            }
        }, 700);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutBinding = DataBindingUtil.setContentView(this,R.layout.activity_new_splash);


        Animation animRight = AnimationUtils.loadAnimation(this, R.anim.right_in);
        layoutBinding.content.textRight.startAnimation(animRight);

        Animation animLeft = AnimationUtils.loadAnimation(this, R.anim.left_in);
        layoutBinding.content.textLeft.startAnimation(animLeft);

        Animation animUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        layoutBinding.content.bottomImage.startAnimation(animUp);

        Animation animDown = AnimationUtils.loadAnimation(this, R.anim.top_down);
        layoutBinding.content.topImage.startAnimation(animDown);
        // Only this animation has a listener, so the hand-off to the reminder list is timed by the
        // top image's animation alone.
        animDown.setAnimationListener(this);


    }
}
