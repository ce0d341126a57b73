/*
 * Tests two parts apart from the screens: how FirebaseMessagingService handles incoming messages,
 * and the page lifecycle of ViewPagerAdapter. The message test grows one Bundle step by step, from
 * data only, to a notification title, to a title and body, and reads what the shadow
 * NotificationManager holds after each step. The pager test uses a plain FrameLayout as the
 * container.
 */
package com.soldanex.gimick.myreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.firebase.messaging.RemoteMessage;
import com.soldanex.gimick.myreminder.fcm.FirebaseMessagingService;
import com.soldanex.gimick.myreminder.views.ViewPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A push message handed to the app's service, and the pager's pages.
 */
public class PartsTest extends AppTest {

    @Test
    public void pushMessageBecomesANotificationWithItsTitleAndBodyAndADataOnlyOneShowsNone() {
        FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Bundle message = new Bundle();
        message.putString("reminderId", "4");
        // A RemoteMessage built from a bundle without gcm.notification keys carries data only, and
        // the service posts nothing for it.
        service.onMessageReceived(new RemoteMessage(message));
        assertTrue(notifications.getAllNotifications().isEmpty());

        message.putString("gcm.notification.title", "New feature");
        service.onMessageReceived(new RemoteMessage(message));
        // A title alone is enough for a notification to be shown.
        assertEquals("New feature", notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        message.putString("gcm.notification.body", "Reminders now snooze");
        service.onMessageReceived(new RemoteMessage(message));
        List<Notification> shown = notifications.getAllNotifications();
        // The third message replaces the second one's notification rather than adding another.
        assertEquals(1, shown.size());
        assertEquals("New feature", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Reminders now snooze", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void pagerInflatesOnePagePerLayoutIntoThePagerAndRemovesIt() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(LayoutInflater.from(app),
                new ArrayList<>(Arrays.asList(R.layout.reminder_item, R.layout.content_splash)));
        FrameLayout pager = new FrameLayout(app);
        assertEquals(2, adapter.getCount());

        // instantiateItem inflates the layout at that position, adds it to the container and
        // returns the page view itself as the key.
        Object page = adapter.instantiateItem(pager, 1);
        assertEquals(1, pager.getChildCount());
        // isViewFromObject holds because the key is the view.
        assertTrue(adapter.isViewFromObject(pager.getChildAt(0), page));
        assertNotNull(((View) page).findViewById(R.id.logoImage));

        // destroyItem removes that same view from the container.
        adapter.destroyItem(pager, 1, page);
        assertEquals(0, pager.getChildCount());
    }
}
