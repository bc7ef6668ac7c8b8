/*
 * Drives the events map end to end. Helpers create hosts and events through the repository, and
 * openMap fakes the last GPS fix before starting ContainerActivity. awaitMap and awaitPins wait
 * for the asynchronous GoogleMap and for its marker count to settle. The fields activity, fragment
 * and map hold the current screen for each test; awaitMap must run again whenever the map fragment
 * comes back after another screen. Each test keeps to its own coordinates, so pin counts are not
 * disturbed by events from other tests.
 */
package com.nordenor.ui.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.model.EventCreateRequest;
import com.nordenor.model.ParticipantRequest;
import com.nordenor.model.UserLocation;
import com.nordenor.ui.ContainerActivity;
import com.nordenor.ui.ContainerOtherActivity;
import com.nordenor.ui.event.EventCreateFragment;
import com.nordenor.ui.event.EventHostFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import static com.nordenor.service.PushServiceTest.deliverPush;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 28-33 and 43: the events map, its pins, the event and create sheets and the hosted event. */
public class EventsMapTest extends JobTest {

    /**
     * The current time rounded down to a whole minute, minus one minute. For example, 960_500 ms
     * gives 960_000 - 60_000 = 900_000, so events have already started and the end time formats
     * the same whatever the seconds.
     */
    private static final long START = System.currentTimeMillis() / 60_000 * 60_000 - 60_000;

    /**
     * Set by openMap and read by every test after it.
     */
    private ContainerActivity activity;
    private EventsMapFragment fragment;
    /**
     * Replaced by awaitMap each time the map fragment delivers a new GoogleMap.
     */
    private GoogleMap map;

    /** A new user hosts an event at the given place (each test keeps to its own town). */
    private static int host(String name, double lat, double lng, Integer... categories) {
        // Every call makes a fresh user, so each event has its own host.
        signUp(true, 1);
        return create(name, lat, lng, categories);
    }

    /** The signed-in user creates an event that started a minute ago and lasts an hour. */
    private static int create(String name, double lat, double lng, Integer... categories) {
        UserLocation at = new UserLocation();
        at.setLat(lat);
        at.setLng(lng);
        // The category varargs become a mutable list, and the end is START plus one hour.
        return repository().createEvent(repository().getBearerToken(), new EventCreateRequest(name, "Come along", "+4712345678",
                new ArrayList<>(Arrays.asList(categories)), START, START + 3_600_000, name + " street 1", at)).blockingFirst().getId();
    }

    /** The host deletes the event on another device. */
    private static void deleteElsewhere() throws IOException {
        // The request carries no event id, only the signed-in user's token. getResponseCode is
        // what sends it.
        HttpURLConnection delete = (HttpURLConnection) new URL(backend.baseUrl() + "en/event").openConnection();
        delete.setRequestMethod("DELETE");
        delete.setRequestProperty("Authorization", repository().getBearerToken());
        assertEquals(200, delete.getResponseCode());
    }

    /** Opens the main screen as the last signed-up user, standing at the given place. */
    private void openMap(double lat, double lng) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The shadow's last known GPS fix is where the map fragment will find the user, placed a
        // little away from the events.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        fragment = (EventsMapFragment) shown(activity, R.id.fragment_container);
        awaitMap();
    }

    private void awaitMap() {
        // Cleared first so the wait below sees the map of the current fragment, not one left from
        // an earlier fragment.
        map = null;
        SupportMapFragment mapFragment = (SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map_container);
        mapFragment.getMapAsync(m -> map = m);
        waitUntil(() -> map != null);
    }

    /** Waits until the map has shown the given number of pins for a while (pins come in bits). */
    private void awaitPins(int count) {
        // since[0] holds the moment the count first matched and is reset to 0 whenever it differs.
        // For count 1, markers at 0 give 0; a match at t=100 stores 100; still matching at t=450
        // passes, because 350 > 300. An array is used because the lambda cannot assign a local.
        long[] since = {0};
        waitUntil(() -> {
            since[0] = map.getMarkers().size() != count ? 0 : since[0] == 0 ? System.currentTimeMillis() : since[0];
            return since[0] != 0 && System.currentTimeMillis() - since[0] > 300;
        });
    }

    private Marker pinAt(double lat, double lng) {
        for (Marker marker : map.getMarkers()) {
            // The exact == comparison depends on each marker keeping the very coordinates passed
            // to create.
            if (marker.getPosition().latitude == lat && marker.getPosition().longitude == lng) return marker;
        }
        // Throwing AssertionError makes a missing pin fail the test with the coordinates in the
        // message.
        throw new AssertionError("no pin at " + lat + "," + lng);
    }

    @Test
    public void mapShowsPinsOfNearbyEventsInTheSavedFilter() {
        // Two nearby events in different categories and one far away; the saved filter "1" and the
        // position keep only the first.
        host("Concert", 59.91, 10.75, 1);
        host("Dinner", 59.92, 10.76, 3);
        host("Elsewhere", 70.66, 23.68, 1);
        signUp(true, 1);
        preferences().setEventCategoriesIds("1");
        openMap(59.9, 10.7);
        awaitPins(1);
        Marker pin = pinAt(59.91, 10.75);
        assertEquals(R.drawable.ic_here_pin, pin.getIcon().getResourceId());
    }

    @Test
    public void offlineMapTellsSoAndStaysEmpty() {
        // The event is created online, before the connection is cut.
        host("Cafe", 61.12, 10.47, 3);
        setOnline(false);
        openMap(61.12, 10.4);
        // The host event fails with a toast, then the map reloads without a hosted event.
        waitUntil(() -> ShadowToast.showedToast(activity.getString(R.string.no_internet_connection)));
        awaitPins(0);
        // 0 means no hosted event is stored.
        assertEquals(0, preferences().getHostEventExistId());
    }

    @Test
    public void pinTapFillsEventSheetAndParticipantOpensProfile() {
        // The host creates the event, a second user joins and is approved with the host's token
        // passed explicitly, and a third user opens the map as an outsider.
        int eventId = host("Quiz", 58.97, 5.73, 5);
        String hostToken = repository().getBearerToken();
        signUp(true, 1);
        int guest = repository().fetchUser(repository().getBearerToken()).blockingFirst().id;
        repository().joinEvent(repository().getBearerToken(), eventId).blockingFirst();
        ParticipantRequest approve = new ParticipantRequest();
        approve.setUser(guest);
        approve.setStatus(1);
        repository().updateParticipants(hostToken, new ArrayList<>(Collections.singletonList(approve))).blockingFirst();
        signUp(true, 1);
        openMap(58.97, 5.7);
        awaitPins(1);

        map.clickMarker(pinAt(58.97, 5.73));
        // Marker clicks fill the sheet through posted work, so the looper is run before reading
        // views.
        idle();
        assertEquals("Quiz", fragment.textEventName.getText().toString());
        assertEquals("Games", fragment.textCategory.getText().toString());
        assertEquals("Quiz street 1", fragment.textLocation.getText().toString());
        assertEquals("Come along", fragment.textEventDescription.getText().toString());
        // The expected text uses the default locale and time zone, the same ones the screen
        // formats with.
        assertEquals(new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(START + 3_600_000)), fragment.textEndTime.getText().toString());
        assertEquals("Ann Lee", fragment.textHostName.getText().toString());
        // The event sheet opens collapsed, and the show-more button expands it.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(fragment.bottomSheetEvent).getState());
        fragment.buttonShowMore.performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(fragment.bottomSheetEvent).getState());

        RecyclerView participants = fragment.recyclerView;
        // Row 0 is bound by hand because the expanded sheet's list may not be laid out yet.
        RecyclerView.ViewHolder row = participants.getAdapter().createViewHolder(participants, 0);
        participants.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.linear_layout).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContainerOtherActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("key_event_user_profile_screen_type", profile.getStringExtra("key_other_activity_screen_type"));
        assertEquals(guest, profile.getIntExtra("key_event_user_profile_id", 0));
    }

    @Test
    public void joinShowsTheServerMessage() {
        host("Run", 69.65, 18.96, 2);
        signUp(true, 1);
        openMap(69.65, 18.9);
        awaitPins(1);
        map.clickMarker(pinAt(69.65, 18.96));
        idle();
        // The first join gets one server message. The second join by the same user gets another,
        // which shows the backend remembers the request.
        fragment.buttonJoin.performClick();
        waitUntil(() -> "Your request was sent to the host".equals(dialogText(fragment.getChildFragmentManager())));
        // Lets the first dialog settle before the second tap.
        idle();
        fragment.buttonJoin.performClick();
        waitUntil(() -> "You already asked to join".equals(dialogText(fragment.getChildFragmentManager())));
    }

    @Test
    public void createSheetNeedsALocationThenOpensTheCreateForm() throws InterruptedException {
        signUp(true, 1);
        openMap(59.91, 10.75);
        fragment.buttonAddEvent.performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(fragment.bottomSheetCreateEvent).getState());
        // Confirming with no place chosen sets an error on the input layout and does not move on.
        fragment.buttonConfirm.performClick();
        idle();
        assertEquals(activity.getString(R.string.event_create_location_error), fragment.locationInputLayout.getError().toString());

        // Suggestions start at three characters. Robolectric filters on the calling thread, and
        // the Places call must not block the main one, so the search runs on its own thread.
        fragment.editTextLocation.requestFocus();
        fragment.editTextLocation.setText("Op");
        // Two characters are below the three needed to filter.
        assertFalse(fragment.editTextLocation.enoughToFilter());
        // Passing false sets the text without starting a filter, so the only search is the one on
        // the thread below.
        fragment.editTextLocation.setText("Opera", false);
        Filter filter = ((Filterable) fragment.editTextLocation.getAdapter()).getFilter();
        Thread search = new Thread(() -> filter.filter("Opera"));
        search.start();
        search.join();
        idle();
        fragment.editTextLocation.showDropDown();
        // The suggestion popup is a private field of the text view, read by reflection to reach
        // its ListView.
        ListView list = ((ListPopupWindow) ReflectionHelpers.getField(fragment.editTextLocation, "mPopup")).getListView();
        // Clicking position 0 takes the first suggestion, which fills the field with its full
        // address.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle();
        assertEquals("Oslo Opera House, Kirsten Flagstads plass 1, 0150 Oslo, Norway", fragment.editTextLocation.getText().toString());
        // With a place chosen, confirm starts the create screen with the place as a UserLocation
        // extra.
        fragment.buttonConfirm.performClick();
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals("key_event_create_type", create.getStringExtra("key_other_activity_screen_type"));
        UserLocation place = create.getParcelableExtra("key_event_create_location");
        assertEquals(59.9075, place.getLat(), 1e-6);
        // Building ContainerOtherActivity from the recorded intent checks that the intent routes
        // to the create form.
        ContainerOtherActivity other = Robolectric.buildActivity(ContainerOtherActivity.class, create).setup().get();
        assertTrue(shown(other, R.id.fragment_container) instanceof EventCreateFragment);
    }

    @Test
    public void hostedEventPinOpensTheHostScreenOnlineAndOffline() {
        // openMap runs as this host, so the stored hosted id must match the new event.
        int id = host("Picnic", 63.43, 10.40, 6);
        openMap(63.43, 10.4);
        awaitPins(1);
        assertEquals(id, preferences().getHostEventExistId());
        map.clickMarker(pinAt(63.43, 10.40));
        waitUntil(() -> shown(activity, R.id.fragment_container) instanceof EventHostFragment);
        // Going back shows a new map fragment, so awaitMap fetches its GoogleMap before pins are
        // counted again.
        activity.onBackPressed();
        idle();
        awaitMap();
        awaitPins(1);
        // Offline the stored host event answers; back on the map online, the reload stores the
        // host event again, which must not open the host screen once more.
        setOnline(false);
        // Offline, the tap is served from the stored host event instead of the backend.
        map.clickMarker(pinAt(63.43, 10.40));
        waitUntil(() -> shown(activity, R.id.fragment_container) instanceof EventHostFragment);
        activity.onBackPressed();
        setOnline(true);
        idle();
        awaitMap();
        awaitPins(1);
        // After the online reload stores the host event again, the container must still hold the
        // map.
        assertTrue(shown(activity, R.id.fragment_container) instanceof EventsMapFragment);
    }

    @Test
    public void endedHostedEventLeavesTheMap() throws IOException {
        // The second host is the one signed in, so the Hike pin is this user's hosted event.
        host("Sauna", 67.28, 14.40, 6);
        host("Hike", 67.29, 14.41, 6);
        openMap(67.28, 14.4);
        awaitPins(2);
        // No push has come yet: the stale pin finds no active event, and the map reloads.
        deleteElsewhere();
        map.clickMarker(pinAt(67.29, 14.41));
        awaitPins(1);
        // Besides the reload dropping the stale pin, the tap shows a dialog saying there is no
        // active event.
        assertEquals(activity.getString(R.string.you_dont_have_an_active_event), dialogText(fragment.getChildFragmentManager()));
    }

    @Test
    public void eventEndedPushUpdatesTheMap() throws IOException {
        int swim = host("Swim", 62.47, 6.15, 6);
        openMap(62.47, 6.1);
        awaitPins(1);
        deleteElsewhere();
        // Status 5 is the code that the details badge table maps to "Deleted".
        deliverPush(swim, 5, "The event was deleted", 1000L);
        awaitPins(0);
        assertEquals(0, preferences().getHostEventExistId());
        // The next event is the one the offline host pin opens, not the ended one.
        create("Sail", 62.48, 6.16, 6);
        // An ended push for the old event must not clear Sail, which is now the hosted event; the
        // map reloads with its pin.
        deliverPush(swim, 4, "The event has ended", 2000L);
        awaitPins(1);
        setOnline(false);
        map.clickMarker(pinAt(62.48, 6.16));
        waitUntil(() -> shown(activity, R.id.fragment_container) instanceof EventHostFragment);
        // The host screen shows Sail, so the stored hosted event is the newer one.
        TextView name = shown(activity, R.id.fragment_container).getView().findViewById(R.id.text_event_name);
        assertEquals("Sail", name.getText().toString());
    }
}
