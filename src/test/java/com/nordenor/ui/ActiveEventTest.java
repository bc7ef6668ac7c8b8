/*
 * Drives the main screen through a push-tap intent that carries the id of the event the user
 * hosts. It checks which screen or dialog appears as connectivity and stored state change.
 * openPushFor starts a fresh ContainerActivity for each phase, so each phase reads the repository
 * and preference state set up just before it.
 */
package com.nordenor.ui;

import android.content.Intent;

import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.ui.event.EventHostFragment;
import com.nordenor.ui.event.EventListParticipantFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 35: a push (or push-list) tap on the event the user hosts opens it through loadActiveEvent. */
public class ActiveEventTest extends JobTest {

    /**
     * Each call starts a separate activity with the event id under the key_push_event_id extra.
     * setup() takes it through create, start and resume before returning.
     */
    private static ContainerActivity openPushFor(int eventId) {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("key_push_event_id", eventId);
        return Robolectric.buildActivity(ContainerActivity.class, tap).setup().get();
    }

    @Test
    public void offlineUsesStoredEventAndNoEventShowsDialog() {
        signUp(true);
        int id = hostEvent();
        setOnline(false);
        // Offline right after hosting, nothing has been stored yet, so the no-active-event dialog
        // is expected instead of the host screen.
        ContainerActivity nothingStored = openPushFor(id);
        waitUntil(() -> dialogText(nothingStored.getSupportFragmentManager()) != null);
        assertEquals("You don't have an active event", dialogText(nothingStored.getSupportFragmentManager()));

        setOnline(true);
        // The online open is what lets the following offline open find the event locally.
        ContainerActivity online = openPushFor(id);
        waitUntil(() -> shown(online, R.id.fragment_container) instanceof EventHostFragment);
        setOnline(false);
        ContainerActivity stored = openPushFor(id);
        waitUntil(() -> shown(stored, R.id.fragment_container) instanceof EventHostFragment);
        assertEquals("Picnic", text(shown(stored, R.id.fragment_container), R.id.text_event_name));
        // Back online, the participants screen stays: the stored event was read once.
        setOnline(true);
        shown(stored, R.id.fragment_container).getView().findViewById(R.id.button_list_participants).performClick();
        waitUntil(() -> shown(stored, R.id.fragment_container) instanceof EventListParticipantFragment);
        // Half a second of wall time passes, so any late navigation away from the participants
        // screen would happen before the assertion.
        long settled = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertTrue(shown(stored, R.id.fragment_container) instanceof EventListParticipantFragment);

        // The event is deleted on the server while the preference still holds its id, so the tap
        // is expected to end in the dialog and never show the host screen.
        repository().deleteEvent(repository().getBearerToken()).blockingFirst();
        preferences().setHostEventExistId(id);
        ContainerActivity deleted = openPushFor(id);
        waitUntil(() -> dialogText(deleted.getSupportFragmentManager()) != null);
        assertEquals("You don't have an active event", dialogText(deleted.getSupportFragmentManager()));
        assertFalse(shown(deleted, R.id.fragment_container) instanceof EventHostFragment);
    }
}
