/*
 * Tests for the event host screen in ContainerActivity, opened through the push extra that carries
 * the event id. eventWithRequests signs up a host, creates its event and has newly signed-up users
 * join it. It then writes the host's tokens back into preferences, so later repository calls run
 * as the host. openParticipants goes from the host screen to the participants list and waits until
 * either of its lists has rows. The tests cover the pending list, saving approvals and declines,
 * an event deleted behind the screen, deletion, offline use, and decisions kept through row
 * recycling.
 */
package com.nordenor.ui.event;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.model.EventParticipant;
import com.nordenor.ui.ContainerActivity;
import com.nordenor.ui.ContainerOtherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 36-38: the host screen's participants list, approvals and deletion of the event, and their failures. */
public class EventHostTest extends JobTest {

    /**
     * Set by openHostScreen; the helpers read it as the activity under test.
     */
    private ContainerActivity main;

    /** The signed-in host's event with join requests from other users; the host is signed in again. */
    private static int eventWithRequests(int requests) {
        signUp(true);
        // The host's tokens are saved before each later signUp replaces them.
        String access = preferences().getAccessToken(), refresh = preferences().getRefreshToken();
        int id = hostEvent();
        for (int i = 0; i < requests; i++) {
            signUp(true);
            // Each join uses the newest user's token, so every request comes from a different
            // user.
            repository().joinEvent(repository().getBearerToken(), id).blockingFirst();
        }
        // Restoring both tokens makes the host the signed-in user again for the rest of the test.
        preferences().setAccessToken(access);
        preferences().setRefreshToken(refresh);
        return id;
    }

    private static List<EventParticipant> participantsOnServer() {
        return repository().fetchHostEvent(repository().getBearerToken()).blockingFirst().getParticipants();
    }

    /** Opens the host screen as a tap on a push for the hosted event does. */
    private Fragment openHostScreen(int id) {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("key_push_event_id", id);
        main = Robolectric.buildActivity(ContainerActivity.class, tap).setup().get();
        waitUntil(() -> shown(main, R.id.fragment_container) instanceof EventHostFragment);
        return shown(main, R.id.fragment_container);
    }

    private Fragment openParticipants(int id) {
        click(openHostScreen(id).getView().findViewById(R.id.button_list_participants));
        waitUntil(() -> shown(main, R.id.fragment_container) instanceof EventListParticipantFragment);
        Fragment list = shown(main, R.id.fragment_container);
        // Either list counts, because after decisions the pending list may be empty while the
        // approved list has rows.
        waitUntil(() -> adapterCount(list, R.id.recycler_view) > 0 || adapterCount(list, R.id.recycler_view_approve) > 0);
        return list;
    }

    private static int adapterCount(Fragment fragment, int listId) {
        RecyclerView.Adapter adapter = ((RecyclerView) fragment.getView().findViewById(listId)).getAdapter();
        // A list not yet bound has a null adapter and counts as zero.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static View row(Fragment fragment, int position, int id) {
        // The position is among laid-out children, not an adapter position.
        return ((RecyclerView) fragment.getView().findViewById(R.id.recycler_view)).getChildAt(position).findViewById(id);
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static boolean spinnerShown() {
        // True while any ProgressDialog is still showing.
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing());
    }

    @Test
    public void participantsListShowsPendingRequests() {
        int id = eventWithRequests(2);
        Fragment list = openParticipants(id);
        assertEquals(2, adapterCount(list, R.id.recycler_view));
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.button_save).getVisibility());
        // The approved label stays invisible while nobody is approved.
        assertEquals(View.INVISIBLE, list.getView().findViewById(R.id.text_approved_participants).getVisibility());

        click(row(list, 0, R.id.text_participant_name));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ContainerOtherActivity.class.getName(), profile.getComponent().getClassName());
        // The first row maps to the first participant on the server; getIntExtra returns 0 if the
        // extra is missing.
        assertEquals(participantsOnServer().get(0).getId(), profile.getIntExtra("key_event_user_profile_id", 0));
    }

    @Test
    public void saveSendsDecisionsAndReloads() {
        int id = eventWithRequests(2);
        Fragment list = openParticipants(id);
        // Saving offline must show the no-connection dialog and leave no progress spinner behind.
        setOnline(false);
        click(list.getView().findViewById(R.id.button_save));
        waitUntil(() -> "No internet connection".equals(dialogText(list.getChildFragmentManager())));
        assertFalse(spinnerShown());
        setOnline(true);

        // After one approval and a save, the reload moves that user from pending to approved: one
        // row in each list.
        click(row(list, 0, R.id.image_approve));
        click(list.getView().findViewById(R.id.button_save));
        waitUntil(() -> adapterCount(list, R.id.recycler_view_approve) == 1);
        assertEquals(1, adapterCount(list, R.id.recycler_view));

        // Declining the last pending user empties the pending list, hides Save and shows the
        // approved label.
        click(row(list, 0, R.id.image_decline));
        click(list.getView().findViewById(R.id.button_save));
        waitUntil(() -> adapterCount(list, R.id.recycler_view) == 0);
        assertEquals(1, adapterCount(list, R.id.recycler_view_approve));
        assertEquals(View.INVISIBLE, list.getView().findViewById(R.id.button_save).getVisibility());
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.text_approved_participants).getVisibility());
        // On the server the approved participant has status 1 and the declined one has status 2.
        assertEquals(1, participantsOnServer().get(0).getStatus());
        assertEquals(2, participantsOnServer().get(1).getStatus());
    }

    @Test
    public void participantsScreenClosesWhenEventIsGone() {
        int id = eventWithRequests(2);
        Fragment host = openHostScreen(id);
        // The event is deleted through the repository, so the screen still believes it exists.
        repository().deleteEvent(repository().getBearerToken()).blockingFirst();
        click(host.getView().findViewById(R.id.button_list_participants));
        waitUntil(() -> shown(main, R.id.fragment_container) instanceof EventHostFragment);
        // The participants screen does not stay: the host screen shows with one back-stack entry.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());

        click(host.getView().findViewById(R.id.button_delete_event));
        // Confirming the delete of a missing event shows the server's message and no lingering
        // spinner.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "You have no active event".equals(dialogText(host.getChildFragmentManager())));
        assertFalse(spinnerShown());
    }

    @Test
    public void deleteAfterYesRemovesEventAndGoesBack() {
        int id = eventWithRequests(2);
        Fragment host = openHostScreen(id);
        click(host.getView().findViewById(R.id.button_delete_event));
        // The negative button cancels, so the host screen stays.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(shown(main, R.id.fragment_container) instanceof EventHostFragment);

        click(host.getView().findViewById(R.id.button_delete_event));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> !(shown(main, R.id.fragment_container) instanceof EventHostFragment));
        // A stored id of 0 means no hosted event; the local repository and the server both agree.
        assertEquals(0, preferences().getHostEventExistId());
        assertFalse(repository().getHostEvent().blockingFirst().isExists());
        assertFalse(repository().fetchHostEvent(repository().getBearerToken()).blockingFirst().isExists());
    }

    @Test
    public void offlineHostActionsShowNoInternetDialog() {
        int id = eventWithRequests(2);
        Fragment host = openHostScreen(id);
        setOnline(false);
        click(host.getView().findViewById(R.id.button_list_participants));
        assertEquals("No internet connection", dialogText(host.getChildFragmentManager()));
        assertTrue(shown(main, R.id.fragment_container) instanceof EventHostFragment);

        ((DialogFragment) host.getChildFragmentManager().findFragmentByTag("InformDialogFragment")).dismiss();
        click(host.getView().findViewById(R.id.button_delete_event));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("No internet connection", dialogText(host.getChildFragmentManager()));
        // The failed delete keeps the stored id, and the server still has the event once back
        // online.
        assertEquals(id, preferences().getHostEventExistId());
        setOnline(true);
        assertTrue(repository().fetchHostEvent(repository().getBearerToken()).blockingFirst().isExists());
    }

    @Test
    public void decisionsStayShownAfterScrolling() {
        // Twelve requests give enough rows for scrolling to recycle row views.
        Fragment list = openParticipants(eventWithRequests(12));
        RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        click(row(list, 0, R.id.image_decline));
        click(row(list, 1, R.id.image_approve));
        // Scrolling down 20 × 60 = 1200 pixels and then back rebinds rows 0 and 1 from the
        // adapter.
        for (int i = 0; i < 20; i++) {
            rows.scrollBy(0, 60);
            idle();
        }
        for (int i = 0; i < 20; i++) {
            rows.scrollBy(0, -60);
            idle();
        }
        // Selection must come from the stored decisions, since recycled views may have been bound
        // to other rows.
        assertTrue(row(list, 0, R.id.image_decline).isSelected());
        assertFalse(row(list, 0, R.id.image_approve).isSelected());
        assertTrue(row(list, 1, R.id.image_approve).isSelected());
        assertFalse(row(list, 1, R.id.image_decline).isSelected());
    }
}
