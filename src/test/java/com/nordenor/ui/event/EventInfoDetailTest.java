/*
 * Checks the event details screen in Robolectric against the test backend. The first test builds a
 * host and an approved guest through the repository, switching the stored access token between the
 * two users, and then reaches the details screen from the guest's event list. The other two tests
 * open the screen from a push intent for an event id that was never created. One checks the
 * server's error dialog; the other feeds parsed events straight into showEvent to check the status
 * badge and whether contacts show.
 */
package com.nordenor.ui.event;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.model.EventOne;
import com.nordenor.model.ParticipantRequest;
import com.nordenor.ui.ContainerActivity;
import com.nordenor.ui.ContainerOtherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 27: the details of an event the user takes part in. */
public class EventInfoDetailTest extends JobTest {

    /**
     * True only when both the phone view and the address view are visible, so a case where only
     * one of them shows counts as hidden.
     */
    private static boolean phoneShown(EventInfoDetailFragment details) {
        return details.getView().findViewById(R.id.text_phone).getVisibility() == View.VISIBLE
                && details.getView().findViewById(R.id.text_persit_loaction).getVisibility() == View.VISIBLE;
    }

    /** The details screen as a push for the event opens it. */
    private static EventInfoDetailFragment openFromPush(int eventId) {
        // The permission is granted before the activity is built, because setup() takes it through
        // create, start and resume in one call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The push extra carries the event id. The cast in the return line fails if
        // ContainerActivity puts any fragment other than the details screen into the container.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("key_push_event_id", eventId);
        ContainerActivity main = Robolectric.buildActivity(ContainerActivity.class, push).setup().get();
        return (EventInfoDetailFragment) shown(main, R.id.fragment_container);
    }

    @Test
    public void approvedGuestSeesContactsAndParticipantOpensProfile() {
        // The first sign-up hosts the event and keeps its token. The second becomes the guest and
        // joins. Restoring the host token lets fetchHostEvent list the guest, who is then
        // approved. The guest token comes back last, so the list below is the guest's.
        signUp(true);
        String hostToken = preferences().getAccessToken();
        int id = hostEvent();
        signUp(true);
        String guestToken = preferences().getAccessToken();
        repository().joinEvent(repository().getBearerToken(), id).blockingFirst();
        preferences().setAccessToken(hostToken);
        // Index 0 is the guest, since no one else joined this event.
        int guest = repository().fetchHostEvent(repository().getBearerToken()).blockingFirst().getParticipants().get(0).getId();
        ParticipantRequest approve = new ParticipantRequest();
        approve.setUser(guest);
        // Status 1 with an active event is the case that the badge table in the last test maps to
        // "Approved" with contacts shown.
        approve.setStatus(1);
        repository().updateParticipants(repository().getBearerToken(), new ArrayList<>(Collections.singletonList(approve))).blockingFirst();
        preferences().setAccessToken(guestToken);

        EventListFragment list = EventListTest.openList();
        RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        // The list loads asynchronously; one row is expected because the guest joined exactly one
        // event.
        waitUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.constrait_layout).performClick();
        EventInfoDetailFragment details = (EventInfoDetailFragment) shown(list.getActivity(), R.id.fragment_container);
        // The event name marks that the fetched event has been bound; the asserts that follow read
        // the same bind.
        waitUntil(() -> text(details, R.id.text_event_name).equals("Picnic"));
        assertEquals("Approved", text(details, R.id.text_event_status));
        assertEquals("Music", text(details, R.id.text_category));
        assertEquals("Ann Lee", text(details, R.id.text_host_name));
        assertEquals("+4712345678", text(details, R.id.text_phone));
        assertEquals("Oslo", text(details, R.id.text_persit_loaction));
        assertEquals(true, phoneShown(details));

        RecyclerView participants = details.getView().findViewById(R.id.recycler_view);
        // Tapping the first participant does not launch anything in Robolectric; the started
        // intent is only recorded, and getNextStartedActivity reads it back.
        participants.getChildAt(0).findViewById(R.id.linear_layout).performClick();
        Intent profile = shadowOf(details.getActivity()).getNextStartedActivity();
        assertEquals(ContainerOtherActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(guest, profile.getIntExtra("key_event_user_profile_id", 0));
    }

    @Test
    public void unknownEventShowsServerMessage() {
        signUp(true);
        // No event with id 9999 is created, so the backend answers with its error message, which
        // is shown in a child dialog.
        EventInfoDetailFragment details = openFromPush(9999);
        waitUntil(() -> "No such event".equals(dialogText(details.getChildFragmentManager())));
    }

    @Test
    public void statusPicksBadgeAndWhetherContactsShow() {
        signUp(true);
        // The unknown id only supplies a live fragment; each showEvent call below replaces
        // whatever it displays.
        EventInfoDetailFragment details = openFromPush(9999);
        // user_status, event_status → badge, phone and address shown; ended or declined events win.
        Object[][] cases = {{0, 3, "Waiting", false}, {1, 3, "Approved", true}, {2, 3, "Declined", false},
                {3, 3, "Active", true}, {1, 4, "Ended", false}, {5, 5, "Deleted", true}, {1, 2, "Declined", false}};
        // One fragment serves every case, so a state left over from the previous row would show up
        // as a failed assert. For example, {1, 4} is an approved user of an ended event, giving
        // "Ended" with contacts hidden.
        for (Object[] c : cases) {
            // Gson parses in lenient mode here, which is why unquoted keys and single-quoted
            // strings are accepted.
            details.showEvent(new Gson().fromJson("{id:1, name:'E', host:{id:2, firstname:'A', lastname:'B'}, phone:'1',"
                    + " user_status:" + c[0] + ", event_status:" + c[1] + "}", EventOne.class));
            assertEquals(c[2], text(details, R.id.text_event_status));
            assertEquals(c[3], phoneShown(details));
        }
    }
}
