/*
 * Checks the drawer's event list for a signed-in user who has joined another user's event. It
 * checks the row texts, that a tap online passes the event id to the details screen, and that
 * offline the row still appears but a tap only shows a dialog. A second test binds hand-made
 * events to check that the badge depends on event_status alone. openList is shared with the
 * details tests.
 */
package com.nordenor.ui.event;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.model.UserEvent;
import com.nordenor.ui.ContainerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 25: the drawer's list of the user's events. */
public class EventListTest extends JobTest {

    /** The main screen of the signed-in user with the event list opened from the drawer. */
    static EventListFragment openList() {
        // Granted before setup(), which runs the whole start-up lifecycle at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ContainerActivity main = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        // The drawer button swaps the list into the container. The cast in the return line fails
        // if any other fragment is there.
        main.findViewById(R.id.button_events).performClick();
        return (EventListFragment) shown(main, R.id.fragment_container);
    }

    private static RecyclerView rows(EventListFragment list) {
        return list.getView().findViewById(R.id.recycler_view);
    }

    /**
     * getChildAt reads by layout position, so only rows already laid out can be read.
     */
    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void onlineListOpensDetailsOfflineListIsCachedAndTapShowsDialog() {
        // One user hosts and a second joins, so the second user's list holds exactly one event.
        signUp(true);
        int id = hostEvent();
        signUp(true);
        repository().joinEvent(repository().getBearerToken(), id).blockingFirst();

        EventListFragment list = openList();
        waitUntil(() -> rows(list).getChildCount() == 1);
        assertEquals("Picnic", text(rows(list), 0, R.id.text_event_name));
        assertEquals("Ann Lee", text(rows(list), 0, R.id.text_host_name));
        // "Active" reflects the event's status, not the pending join, as the badge test below
        // confirms.
        assertEquals("Active", text(rows(list), 0, R.id.text_event_status));
        rows(list).getChildAt(0).findViewById(R.id.constrait_layout).performClick();
        EventInfoDetailFragment details = (EventInfoDetailFragment) shown(list.getActivity(), R.id.fragment_container);
        // The row hands the event id to the details fragment under this argument key.
        assertEquals(id, details.getArguments().getInt("extra_event_info_detail"));

        // Offline, a fresh list still fills with the row, but a tap shows the no-connection dialog
        // and the list stays in the container.
        setOnline(false);
        EventListFragment offline = openList();
        waitUntil(() -> rows(offline).getChildCount() == 1);
        rows(offline).getChildAt(0).findViewById(R.id.constrait_layout).performClick();
        assertEquals("No internet connection", dialogText(offline.getChildFragmentManager()));
        assertTrue(shown(offline.getActivity(), R.id.fragment_container) instanceof EventListFragment);
    }

    @Test
    public void badgeFollowsEventStatusNotUserStatus() {
        signUp(true);
        EventListFragment list = openList();
        ArrayList<UserEvent> events = new ArrayList<>();
        // Ids run 1 to 6 and event_status 0 to 5, while user_status stays 1, so any badge
        // difference comes only from event_status.
        for (int status = 0; status <= 5; status++) {
            events.add(new Gson().fromJson("{id:" + (status + 1) + ", name:'E', host:{firstname:'A', lastname:'B'},"
                    + " user_status:1, event_status:" + status + ", date:0}", UserEvent.class));
        }
        list.showEvents(events);
        RecyclerView.Adapter adapter = rows(list).getAdapter();
        String[] badges = {"Waiting", "Approved", "Declined", "Active", "Ended", "Deleted"};
        for (int i = 0; i < 6; i++) {
            // Each position is bound by hand through the adapter, so all six are checked even if
            // the RecyclerView has not laid them out.
            RecyclerView.ViewHolder row = adapter.createViewHolder(rows(list), 0);
            adapter.bindViewHolder(row, i);
            assertEquals(badges[i], ((TextView) row.itemView.findViewById(R.id.text_event_status)).getText().toString());
        }
    }
}
