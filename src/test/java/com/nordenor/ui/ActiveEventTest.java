package com.nordenor.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.ui.event.EventHostFragment;
import com.nordenor.ui.event.EventListParticipantFragment;
import com.nordenor.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 35: a push (or push-list) tap on the event the user hosts opens it through loadActiveEvent. */
public class ActiveEventTest extends JobTest {

    private static ContainerActivity openPushFor(int eventId) {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("key_push_event_id", eventId);
        return Robolectric.buildActivity(ContainerActivity.class, tap).setup().get();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static String dialogText(ContainerActivity activity) {
        idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("InformDialogFragment");
        return dialog == null ? null : dialog.getArguments().getString("extra_inform_dialog_title");
    }

    @Test
    public void pushForMyEventShowsItOnHostScreen() {
        signUp(true);
        int id = hostEvent();
        ContainerActivity main = openPushFor(id);
        waitUntil(() -> shown(main, R.id.fragment_container) instanceof EventHostFragment);
        Fragment host = shown(main, R.id.fragment_container);
        long start = repository().fetchHostEvent(repository().getBearerToken()).blockingFirst().getStartTime();
        assertEquals("Picnic", text(host, R.id.text_event_name));
        assertEquals("Music", text(host, R.id.text_category));
        assertEquals("Oslo", text(host, R.id.text_location));
        assertEquals("In the park", text(host, R.id.text_description));
        assertEquals(AppUtils.formatTime(start), text(host, R.id.text_start_time));
        assertEquals(AppUtils.formatTime(start + 3_600_000), text(host, R.id.text_end_time));
        assertNull(dialogText(main));
    }

    @Test
    public void offlineUsesStoredEventAndNoEventShowsDialog() {
        signUp(true);
        int id = hostEvent();
        setOnline(false);
        ContainerActivity nothingStored = openPushFor(id);
        waitUntil(() -> dialogText(nothingStored) != null);
        assertEquals("You don't have an active event", dialogText(nothingStored));

        setOnline(true);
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
        long settled = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertTrue(shown(stored, R.id.fragment_container) instanceof EventListParticipantFragment);

        repository().logout(repository().getBearerToken()).blockingFirst();
        preferences().setHostEventExistId(id);
        ContainerActivity deleted = openPushFor(id);
        waitUntil(() -> dialogText(deleted) != null);
        assertEquals("You don't have an active event", dialogText(deleted));
        assertFalse(shown(deleted, R.id.fragment_container) instanceof EventHostFragment);
    }
}
