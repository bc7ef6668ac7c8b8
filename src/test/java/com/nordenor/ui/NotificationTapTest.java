package com.nordenor.ui;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.ui.event.EventHostFragment;
import com.nordenor.ui.event.EventInfoDetailFragment;
import com.nordenor.ui.map.EventsMapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import static com.nordenor.service.PushServiceTest.deliverPush;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 44: a tap on a push notification opens the main screen on the push's event. */
public class NotificationTapTest extends JobTest {

    private static ContainerActivity tap(int notificationId) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification n = shadowOf(manager).getNotification(notificationId);
        Intent intent = shadowOf(n.contentIntent).getSavedIntent();
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    @Test
    public void tapRoutesOnEventId() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        signUp(true);
        int otherEvent = hostEvent();
        signUp(true);
        int myEvent = hostEvent();

        deliverPush(otherEvent, 1, "You were approved", 1000L);
        ContainerActivity details = tap(otherEvent);
        assertTrue(shown(details, R.id.fragment_container) instanceof EventInfoDetailFragment);
        assertEquals(otherEvent, shown(details, R.id.fragment_container).getArguments().getInt("extra_event_info_detail"));

        deliverPush(myEvent, 0, "Someone wants to join", 2000L);
        ContainerActivity host = tap(myEvent);
        waitUntil(() -> shown(host, R.id.fragment_container) instanceof EventHostFragment);

        deliverPush(otherEvent, 4, "The event has ended", 3000L);
        ContainerActivity map = tap(0);
        assertTrue(shown(map, R.id.fragment_container) instanceof EventsMapFragment);
        assertEquals(0, map.getSupportFragmentManager().getBackStackEntryCount());
    }
}
