/*
 * Exercises the main ContainerActivity under Robolectric: the redirect to auth without a token,
 * the drawer, the location permission path to the map, the toolbar's notification and home items,
 * and the category dialog. That dialog saves the chosen ids in preferences and filters the map
 * markers. State is shared only through JobTest, where signUp and preferences set up the user, and
 * each test opens its own activity with openMain. categoryRows keeps reopening the dialog until
 * eight category rows are bound, so later checks can index rows 0 to 7 directly.
 */
package com.nordenor.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.model.EventCreateRequest;
import com.nordenor.model.UserLocation;
import com.nordenor.ui.auth.AuthContainerActivity;
import com.nordenor.ui.dialog.EventCategoryDialogFragment;
import com.nordenor.ui.event.EventListFragment;
import com.nordenor.ui.map.EventsMapFragment;
import com.nordenor.ui.push.PushListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18 and 20-23: the main screen, its drawer, toolbar, map and category filter. */
public class ContainerTest extends JobTest {

    /**
     * Grants on the shadow application, so any activity opened afterwards finds the permission
     * already held.
     */
    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static ContainerActivity openMain() {
        return Robolectric.buildActivity(ContainerActivity.class).setup().get();
    }

    /**
     * Read from the toolbar menu, so the result reflects what the activity last set for the screen
     * now shown.
     */
    private static boolean homeVisible(ContainerActivity main) {
        return main.toolbar.getMenu().findItem(R.id.action_home).isVisible();
    }

    /** The category dialog opened from the toolbar, once the 8 categories have reached it. */
    private static RecyclerView categoryRows(ContainerActivity main) {
        // A one-element array lets the lambda pass the found RecyclerView back out, because
        // captured locals must be effectively final.
        RecyclerView[] rows = new RecyclerView[1];
        // Each attempt opens the dialog from the toolbar. If fewer than eight rows are bound, it
        // dismisses the dialog and tries again until the asynchronously loaded categories are all
        // there.
        waitUntil(() -> {
            shadowOf(main).clickMenuItem(R.id.action_categorie);
            idle();
            EventCategoryDialogFragment dialog = (EventCategoryDialogFragment) main.getSupportFragmentManager()
                    .findFragmentByTag(EventCategoryDialogFragment.class.getSimpleName());
            rows[0] = dialog.getView().findViewById(R.id.recycle_view);
            if (rows[0].getChildCount() == 8) return true;
            dialog.dismiss();
            idle();
            return false;
        });
        return rows[0];
    }

    /**
     * The check image's selected state is how a row shows it is ticked. The position counts bound
     * child views, not adapter positions.
     */
    private static boolean ticked(RecyclerView rows, int position) {
        return rows.getChildAt(position).findViewById(R.id.image_check).isSelected();
    }

    @Test
    public void withoutTokenAuthRestartsOnceAndNothingElseRuns() {
        ContainerActivity main = openMain();
        // Exactly one auth start is expected, and FLAG_ACTIVITY_CLEAR_TASK removes the main screen
        // from the task.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthContainerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Idling runs any queued work, so the null checks below would catch a second start or a
        // fragment added late.
        idle();
        // No permission request, no second restart, no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(shown(main, R.id.fragment_container));
    }

    @Test
    public void hamburgerOpensDrawerAndDrawerOpensEventList() {
        signUp(true);
        ContainerActivity main = openMain();
        // The toolbar's first child is treated as the navigation button that opens the drawer.
        main.toolbar.getChildAt(0).performClick();
        // The drawer slides in as it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drawing the decor view into a 320 by 480 bitmap lays out and draws the sliding drawer,
        // so isDrawerVisible can report it.
        main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
        assertTrue(main.drawerLayout.isDrawerVisible(GravityCompat.START));
        main.findViewById(R.id.button_events).performClick();
        assertTrue(shown(main, R.id.fragment_container) instanceof EventListFragment);
    }

    @Test
    public void locationGrantedLaterOpensMap() {
        signUp(true);
        ContainerActivity main = openMain();
        assertNull(shown(main, R.id.fragment_container));
        grantLocation();
        // Replays the permission callback with the request code of the last request, as the system
        // would after the user grants it.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(shown(main, R.id.fragment_container) instanceof EventsMapFragment);
    }

    @Test
    public void categoriesSyncedOnlineAndCachedOfflineTickSavedIds() {
        signUp(true);
        // Saved ids 3 and 7 are expected to tick positions 2 and 6, so row position equals id
        // minus 1.
        preferences().setEventCategoriesIds("3,7");
        // The first open, online, loads the categories. The second open is offline and has to show
        // them from what was stored.
        categoryRows(openMain());
        setOnline(false);
        RecyclerView rows = categoryRows(openMain());
        for (int i = 0; i < 8; i++) assertEquals(i == 2 || i == 6, ticked(rows, i));
    }

    @Test
    public void categoryDialogSavesIdsAndFiltersMap() {
        // Two users each create one event, in category 1 or 3, at latitude 45 + category / 100.
        // That gives 45.01 and 45.03, so a marker's latitude tells which event it is.
        for (int category : new int[]{1, 3}) {
            signUp(true);
            UserLocation at = new UserLocation();
            at.setLat(45 + category / 100.0);
            at.setLng(7);
            long now = System.currentTimeMillis();
            repository().createEvent(repository().getBearerToken(), new EventCreateRequest("Event " + category, "Come", "+4712345678",
                    new ArrayList<>(Arrays.asList(category)), now, now + 3_600_000, "Via Roma 1", at)).blockingFirst();
        }
        // A third user with only category 3 saved views the map from a last known GPS fix at 45,
        // 7.
        signUp(true);
        preferences().setEventCategoriesIds("3");
        grantLocation();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45);
        here.setLongitude(7);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ContainerActivity main = openMain();
        EventsMapFragment mapScreen = (EventsMapFragment) shown(main, R.id.fragment_container);
        // getMapAsync hands the map over in a callback, so a one-element array carries it out to
        // the wait below.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapScreen.getChildFragmentManager().findFragmentById(R.id.map_container)).getMapAsync(m -> map[0] = m);
        waitUntil(() -> map[0] != null && map[0].getMarkers().size() == 1);
        // Only the category 3 event, at 45.03, is shown, matching the saved filter.
        assertEquals(45.03, map[0].getMarkers().get(0).getPosition().latitude, 1e-9);
        RecyclerView rows = categoryRows(main);
        // Clicking row 0 ticks category 1 and clicking row 2 unticks category 3, leaving only id 1
        // chosen.
        rows.getChildAt(0).findViewById(R.id.layout_event).performClick();
        idle();
        rows.getChildAt(2).findViewById(R.id.layout_event).performClick();
        idle();
        // Rebinding position 0's holder with position 1's data checks that the adapter clears the
        // tick for an unticked row, rather than keeping the recycled view's state.
        RecyclerView.ViewHolder recycled = rows.findViewHolderForAdapterPosition(0);
        rows.getAdapter().bindViewHolder(recycled, 1);
        assertFalse(recycled.itemView.findViewById(R.id.image_check).isSelected());
        rows.getRootView().findViewById(R.id.button_ok).performClick();
        // OK saves the ids at once. The map updates asynchronously, so the test waits until its
        // only marker is the category 1 event at 45.01.
        assertEquals("1", preferences().getEventCategoriesIds());
        waitUntil(() -> map[0].getMarkers().size() == 1 && map[0].getMarkers().get(0).getPosition().latitude == 45.01);
    }

    @Test
    public void toolbarOpensNotificationsAndHomeReturnsToMap() {
        signUp(true);
        grantLocation();
        ContainerActivity main = openMain();
        assertTrue(shown(main, R.id.fragment_container) instanceof EventsMapFragment);
        assertFalse(homeVisible(main));
        shadowOf(main).clickMenuItem(R.id.action_notification);
        assertTrue(shown(main, R.id.fragment_container) instanceof PushListFragment);
        assertTrue(homeVisible(main));
        main.findViewById(R.id.button_events).performClick();
        assertTrue(shown(main, R.id.fragment_container) instanceof EventListFragment);
        shadowOf(main).clickMenuItem(R.id.action_home);
        assertTrue(shown(main, R.id.fragment_container) instanceof EventsMapFragment);
        // Home returns to the map with an empty back stack, leaving no notification or event list
        // screen behind it.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(homeVisible(main));
    }
}
