/*
 * Checks the notification list. Two users each host an event, the second is signed in, and pushes
 * are delivered before and while the list is open. The rows must be ordered newest first by the
 * push's last argument. Tapping each row then shows where it leads: a push with event id 0 stays
 * on the list, a push about another user's event opens its details, and a join request for the
 * user's own event opens the host screen.
 */
package com.nordenor.ui.push;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.ui.ContainerActivity;
import com.nordenor.ui.event.EventHostFragment;
import com.nordenor.ui.event.EventInfoDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.nordenor.service.PushServiceTest.deliverPush;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 45: the notification list, newest first, and where a tap on a row leads. */
public class PushListTest extends JobTest {

    /**
     * Looks the list up afresh each time, since taps swap the fragment in the container.
     */
    private static RecyclerView rows(ContainerActivity activity) {
        return shown(activity, R.id.fragment_container).getView().findViewById(R.id.recycler_view);
    }

    /**
     * Reads by adapter position, so the checked order is the adapter's.
     */
    private static String rowText(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.text_notification)).getText().toString();
    }

    private static void tapRow(ContainerActivity activity, int position) {
        // idle lets the tap's fragment transaction run before the caller checks the container.
        rows(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void listShowsNewestFirstAndTapsRoute() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        signUp(true);
        int otherEvent = hostEvent();
        signUp(true);
        int myEvent = hostEvent();
        // Delivered out of order, so the list's ordering is what puts the 2000 push above the 1000
        // one.
        deliverPush(otherEvent, 1, "Approved", 2000L);
        deliverPush(0, 1, "Welcome", 1000L);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_notification);
        // Both conditions are needed: the fragment appears before its adapter is set.
        waitUntil(() -> shown(activity, R.id.fragment_container) instanceof PushListFragment
                && rows(activity).getAdapter() != null);
        // a push that arrives while the list is open goes on top
        deliverPush(myEvent, 0, "Someone wants to join", 3000L);
        // The count reaching 3 shows the push that arrived while the list was open was added.
        waitUntil(() -> rows(activity).getAdapter().getItemCount() == 3);
        idle();
        RecyclerView list = rows(activity);
        assertEquals("Someone wants to join", rowText(list, 0));
        assertEquals("Approved", rowText(list, 1));
        assertEquals("Welcome", rowText(list, 2));

        // Event id 0 leads nowhere, so the list stays.
        tapRow(activity, 2);
        assertTrue(shown(activity, R.id.fragment_container) instanceof PushListFragment);
        tapRow(activity, 1);
        // The approval push opens details for its own event id.
        assertEquals(otherEvent, shown(activity, R.id.fragment_container).getArguments().getInt("extra_event_info_detail"));
        assertTrue(shown(activity, R.id.fragment_container) instanceof EventInfoDetailFragment);
        // Pops the details screen to get back to the list.
        activity.getSupportFragmentManager().popBackStackImmediate();
        idle();
        tapRow(activity, 0);
        // A join request for the user's own event opens the host screen, which loads
        // asynchronously.
        waitUntil(() -> shown(activity, R.id.fragment_container) instanceof EventHostFragment);
    }
}
