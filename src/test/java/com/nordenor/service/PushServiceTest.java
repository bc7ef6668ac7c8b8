/*
 * Feeds the app's two Firebase services under Robolectric: the instance-id service for a token
 * refresh and the messaging service for data messages. The tests then read stored push rows from
 * the repository, inspect the notifications posted, and follow the push-token flag through the
 * refresh and the next start of the main screen. deliverPush is static and public so other tests
 * can deliver a push the same way.
 */
package com.nordenor.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;
import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.model.PushMessage;
import com.nordenor.ui.ContainerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 39-42 (and 19): the push host refreshes the token and delivers data messages. */
public class PushServiceTest extends JobTest {

    /** The push host delivers a data message: the messaging service is started with its extras. */
    public static void deliverPush(int eventId, int status, String message, long sentTime) {
        // Every payload value is a string, as in a data message; only the sent time is a long.
        Bundle extras = new Bundle();
        extras.putString("eventId", String.valueOf(eventId));
        extras.putString("status", String.valueOf(status));
        extras.putString("title", "Nordenor");
        extras.putString("message", message);
        extras.putString("categories", "3,7");
        extras.putString("location", "Oslo");
        extras.putString("image-url", "http://127.0.0.1/a.png");
        extras.putLong("google.sent_time", sentTime);
        // Building the service with the intent and starting it hands the extras over as the push
        // host would.
        Robolectric.buildService(InstanceFirebaseMessagingService.class, new Intent().putExtras(extras))
                .create().startCommand(0, 1);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void tokenRefreshStoresTokenAndContainerSendsIt() {
        signUp(true);
        // Set beforehand so that the refresh visibly clears it.
        preferences().setPushTokenUpdated(true);
        Robolectric.buildService(InstaceFirebaseInstanceIdService.class).create().startCommand(0, 1);
        // The refresh stores the current instance-id token and marks it as not yet sent.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), preferences().getPushToken());
        assertFalse(preferences().isPushTokenUpdated());
        // job 19 on the next start of the main screen
        Robolectric.buildActivity(ContainerActivity.class).setup();
        // Polled because the send runs off the main thread and the flag flips only after it
        // succeeds.
        waitUntil(() -> preferences().isPushTokenUpdated());
    }

    @Test
    public void dataMessageIsStoredAndNotified() {
        deliverPush(12, 1, "You were approved", 1000L);
        List<PushMessage> rows = repository().getPushMessages().blockingFirst();
        // One delivered message gives one row.
        assertEquals(1, rows.size());
        PushMessage row = rows.get(0);
        assertEquals(12, row.eventId);
        assertEquals(1, row.status);
        assertEquals("You were approved", row.message);
        assertEquals("Nordenor", row.title);
        assertEquals("3,7", row.categories);
        assertEquals("Oslo", row.location);
        assertEquals("http://127.0.0.1/a.png", row.image);
        assertEquals(1000L, row.sentTime);

        // The notification id is the event id, so a later push for the same event replaces this
        // one.
        Notification n = shadowOf(notifications()).getNotification(12);
        assertEquals("fcm_default_channel", n.getChannelId());
        assertEquals("Nordenor", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You were approved", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Auto-cancel dismisses the notification when it is tapped.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(R.drawable.ic_arrow_down, n.getSmallIcon().getResId());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.colorAccent), n.color);
        ShadowPendingIntent pending = shadowOf(n.contentIntent);
        assertTrue(pending.isActivity());
        // The event id is also the request code, so pending intents of different events stay
        // distinct instead of replacing each other.
        assertEquals(12, pending.getRequestCode());
        Intent tap = pending.getSavedIntent();
        assertEquals(ContainerActivity.class.getName(), tap.getComponent().getClassName());
        // CLEAR_TOP brings an existing ContainerActivity forward, dropping what was stacked above
        // it.
        assertTrue((tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(12, tap.getIntExtra("key_push_event_id", -1));
        assertEquals("3,7", tap.getStringExtra("key_event_categories"));
    }

    @Test
    public void endedEventPushUsesIdZero() {
        deliverPush(12, 1, "Approved", 1000L);
        // The status 5 push, the ended-event case this test is named for.
        deliverPush(12, 5, "The event was deleted", 2000L);
        // id 0 for the ended event; the event's own notification stays
        assertEquals(2, shadowOf(notifications()).size());
        PendingIntent tap = shadowOf(notifications()).getNotification(0).contentIntent;
        assertEquals(0, shadowOf(tap).getSavedIntent().getIntExtra("key_push_event_id", -1));
        // The request code is 0 as well, matching the notification id.
        assertEquals(0, shadowOf(tap).getRequestCode());
        // the row keeps the real event id
        assertEquals(12, repository().getPushMessages().blockingFirst().get(0).eventId);
    }
}
