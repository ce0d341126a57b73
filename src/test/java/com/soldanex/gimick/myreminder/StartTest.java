/*
 * Checks the app's start under Robolectric: the launcher activity is read from the package
 * manager's launch intent, built with its view state checked after create, then started, made
 * visible and given three seconds of main-looper time. It then follows the intent the splash
 * screen started into ReminderActivity, and the order create, then start/resume/visible, then idle
 * is what the assertions depend on.
 */
package com.soldanex.gimick.myreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.soldanex.gimick.myreminder.activities.ReminderActivity;
import com.soldanex.gimick.myreminder.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The app's start: the manifest's launcher activity, followed to the reminder list.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherAnimatesThenOpensTheReminderList() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the launch intent's component name, so the assertion below checks
        // what the manifest declares rather than a class the test picks.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        assertEquals(SplashActivity.class, launcher);

        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).create();
        Activity splash = controller.get();
        // All four views must already carry an animation right after create, before start or
        // resume.
        for (int id : new int[]{R.id.textRight, R.id.textLeft, R.id.bottomImage, R.id.topImage}) {
            assertNotNull(splash.findViewById(id).getAnimation());
        }
        View logo = splash.findViewById(R.id.logoImage);
        assertEquals(0f, logo.getAlpha(), 0f);

        controller.start().resume().visible();

        // Runs every main-looper message posted with a delay of up to three seconds, after which
        // the logo must be opaque and the next activity started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(1f, logo.getAlpha(), 0f);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ReminderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        ReminderActivity list = Robolectric.buildActivity(ReminderActivity.class, next).setup().get();
        System.out.println("Started " + launcher.getSimpleName() + ", now showing " + list.getClass().getSimpleName());
    }
}
