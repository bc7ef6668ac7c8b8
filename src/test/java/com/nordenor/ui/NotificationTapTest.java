/*
 * Delivers pushes with PushServiceTest.deliverPush, then launches ContainerActivity with the
 * intent saved in each notification's content PendingIntent, the same intent a tap would send. Two
 * users each host an event, and the second user is the one logged in when the taps happen. A push
 * on the other user's event opens its details, and a push on the user's own event opens the host
 * screen filled from the server. The last push is read from notification id 0 and lands on the
 * map.
 */
package com.nordenor.ui;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.ui.event.EventHostFragment;
import com.nordenor.ui.event.EventInfoDetailFragment;
import com.nordenor.ui.map.EventsMapFragment;
import com.nordenor.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.nordenor.service.PushServiceTest.deliverPush;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 44 and 35: a tap on a push notification opens the main screen on the push's event, or on the hosted event. */
public class NotificationTapTest extends JobTest {

    /**
     * Looks the notification up by id, so each tap depends on the id deliverPush posted it under.
     */
    private static ContainerActivity tap(int notificationId) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification n = shadowOf(manager).getNotification(notificationId);
        Intent intent = shadowOf(n.contentIntent).getSavedIntent();
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    @Test
    public void tapRoutesOnEventId() {
        // Location is granted first so the map screen can open without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        signUp(true);
        int otherEvent = hostEvent();
        // The second signUp makes this user the current one, so otherEvent belongs to someone else
        // and myEvent to this user.
        signUp(true);
        int myEvent = hostEvent();

        deliverPush(otherEvent, 1, "You were approved", 1000L);
        ContainerActivity details = tap(otherEvent);
        assertTrue(shown(details, R.id.fragment_container) instanceof EventInfoDetailFragment);
        assertEquals(otherEvent, shown(details, R.id.fragment_container).getArguments().getInt("extra_event_info_detail"));

        deliverPush(myEvent, 0, "Someone wants to join", 2000L);
        ContainerActivity main = tap(myEvent);
        waitUntil(() -> shown(main, R.id.fragment_container) instanceof EventHostFragment);
        Fragment host = shown(main, R.id.fragment_container);
        // Expected times come from the server's start time, with the end one hour (3,600,000 ms)
        // later.
        long start = repository().fetchHostEvent(repository().getBearerToken()).blockingFirst().getStartTime();
        assertEquals("Picnic", text(host, R.id.text_event_name));
        assertEquals("Music", text(host, R.id.text_category));
        assertEquals("Oslo", text(host, R.id.text_location));
        assertEquals("In the park", text(host, R.id.text_description));
        assertEquals(AppUtils.formatTime(start), text(host, R.id.text_start_time));
        assertEquals(AppUtils.formatTime(start + 3_600_000), text(host, R.id.text_end_time));
        // Loading the hosted event is expected to raise no dialog.
        assertNull(dialogText(main.getSupportFragmentManager()));

        deliverPush(otherEvent, 4, "The event has ended", 3000L);
        // This status 4 push is looked up under notification id 0 rather than its event id, and
        // its tap opens the map with an empty back stack.
        ContainerActivity map = tap(0);
        assertTrue(shown(map, R.id.fragment_container) instanceof EventsMapFragment);
        assertEquals(0, map.getSupportFragmentManager().getBackStackEntryCount());
    }
}
