/*
 * Tests the list screen's toolbar menu and its theme. Menu items are clicked through the
 * activity's shadow, and each effect is read from what Robolectric records: the next started
 * activity or the latest alert dialog. The theme test reads the isLightTheme attribute from the
 * activity theme before and after dark mode is saved in Prefrences. A new list screen is started
 * between the two reads.
 */
package com.soldanex.gimick.myreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.widget.Toolbar;

import com.soldanex.gimick.myreminder.Utils.Prefrences;
import com.soldanex.gimick.myreminder.activities.ReminderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The list's options menu and its dark theme.
 */
public class ReminderActivityTest extends AppTest {

    private static boolean isLightTheme(ReminderActivity activity) {
        // Resolves the framework isLightTheme attribute against the activity theme, giving false
        // when it is unset. recycle returns the TypedArray once it has been read.
        TypedArray values = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.isLightTheme});
        boolean light = values.getBoolean(0, false);
        values.recycle();
        return light;
    }

    @Test
    public void menuRateOpensTheStorePageAboutShowsTheVersionAndSettingsDoesNothing() {
        ReminderActivity activity = startList();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int item : new int[]{R.id.action_settings, R.id.action_rate, R.id.action_about}) {
            assertNotNull(toolbar.getMenu().findItem(item));
        }
        ShadowActivity shadow = shadowOf(activity);

        // clickMenuItem returns true when the item was handled. Settings is handled but starts
        // nothing and shows no dialog.
        assertTrue(shadow.clickMenuItem(R.id.action_settings));
        assertNull(shadow.getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadow.clickMenuItem(R.id.action_rate);
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rate opens the store's details page for this package id through a market uri.
        assertEquals(Uri.parse("market://details?id=com.soldanex.gimick.myreminder"), store.getData());

        shadow.clickMenuItem(R.id.action_about);
        ShadowAlertDialog about = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("About", about.getTitle().toString());
        // About shows the app name and version as the dialog message.
        assertEquals("My Reminder. v1.0", about.getMessage().toString());
    }

    @Test
    public void darkThemeSetInThePreferencesStylesTheList() {
        ReminderActivity light = startList();
        assertTrue(isLightTheme(light));
        new Prefrences(light).setTheme(true);
        // A freshly started list picks up the stored dark preference.
        assertFalse(isLightTheme(startList()));
    }
}
