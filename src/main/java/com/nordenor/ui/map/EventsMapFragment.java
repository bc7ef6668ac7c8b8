/*
 * Shows events on a Google map as clustered markers and drives two bottom sheets: one with the
 * details of a tapped event, and one that starts event creation at a searched place. The presenter
 * delivers data through the EventsMapView callbacks, and the fragment asks it for nearby events
 * centred on the last GPS fix, or on the camera target when there is no fix. Loading starts only
 * once onMapReady runs, and that method first applies the saved category filter. Category changes,
 * and an "event_ended" broadcast received between onStart and onStop, reload the events. Tapping
 * the user's own current event asks the presenter for the active event instead of opening the
 * detail sheet.
 */
package com.nordenor.ui.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.maps.android.clustering.ClusterManager;
import com.nordenor.R;
import com.nordenor.common.MainNavigator;
import com.nordenor.common.base.MvpFragment;
import com.nordenor.common.base.MvpPresenter;
import com.nordenor.common.error.CircleTransform;
import com.nordenor.common.view.CustomTextInputLayout;
import com.nordenor.common.view.EventClusterItem;
import com.nordenor.common.view.EventClusterRenderer;
import com.nordenor.data.PlacesSearch;
import com.nordenor.di.FragmentInjectable;
import com.nordenor.model.EventMap;
import com.nordenor.model.Host;
import com.nordenor.model.HostEvent;
import com.nordenor.model.Success;
import com.nordenor.model.UserLocation;
import com.nordenor.ui.ContainerActivity;
import com.nordenor.ui.adapter.EventParticipantAdapter;
import com.nordenor.ui.adapter.PlacesAutocompleteAdapter;
import com.nordenor.utils.AppUtils;
import com.nordenor.utils.GlideHelper;
import com.nordenor.utils.UserPreferences;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Map of nearby events. A pin opens the event bottom sheet, the add button opens the create sheet,
 * and the pin of the user's own hosted event opens the host screen. ContainerActivity's category
 * dialog reports filter changes here.
 */
public class EventsMapFragment extends MvpFragment implements FragmentInjectable, EventsMapView,
        ContainerActivity.CategoriesListener {

    @BindView(R.id.button_add_event)
    FloatingActionButton buttonAddEvent;
    @BindView(R.id.bottom_sheet_create_event)
    NestedScrollView bottomSheetCreateEvent;
    @BindView(R.id.bottom_sheet_event)
    NestedScrollView bottomSheetEvent;
    @BindView(R.id.constraint_layout_event)
    ConstraintLayout constraintLayoutEvent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.edit_text_location)
    AutoCompleteTextView editTextLocation;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    @BindView(R.id.location_input_layout)
    CustomTextInputLayout locationInputLayout;
    @BindView(R.id.text_event_description)
    TextView textEventDescription;
    @BindView(R.id.text_event_name)
    TextView textEventName;
    @BindView(R.id.text_category)
    TextView textCategory;
    @BindView(R.id.text_location)
    TextView textLocation;
    @BindView(R.id.text_start_time)
    TextView textStartTime;
    @BindView(R.id.text_end_time)
    TextView textEndTime;
    @BindView(R.id.text_host_title)
    TextView textHostTitle;
    @BindView(R.id.text_list_of_participants_title)
    TextView textListOfParticipantsTitle;
    @BindView(R.id.button_join)
    Button buttonJoin;
    @BindView(R.id.image_host)
    ImageView imageHost;
    @BindView(R.id.text_host_name)
    TextView textHostName;
    @BindView(R.id.button_show_more)
    ImageButton buttonShowMore;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Assigned by EventsMapFragment_MembersInjector before the view is created.
     */
    EventsMapPresenterImpl presenter;
    /**
     * Opens the participant profile, the event create screen and the host screen.
     */
    MainNavigator navigator;
    /**
     * Read once in onMapReady for the saved category filter.
     */
    UserPreferences preferences;
    /**
     * Shared by the autocomplete adapter, which gives suggestions, and onPlaceSelected, which
     * resolves a picked suggestion to coordinates.
     */
    PlacesSearch placesSearch;

    /**
     * Null until onMapReady; loadNearbyEvents uses it as the sign that the map is ready.
     */
    private GoogleMap googleMap;
    /**
     * Created in onMapReady; showEvents and showEmptyMap dereference it, and the fragment requests
     * events only after it exists.
     */
    private ClusterManager<EventClusterItem> clusterManager;
    private BottomSheetBehavior eventSheetBehavior;
    private BottomSheetBehavior createSheetBehavior;
    private PlacesAutocompleteAdapter placesAdapter;
    /**
     * The event shown in the detail sheet, read by joinToEventButton; it is not replaced when the
     * user's own event pin is tapped.
     */
    private EventMap selectedEvent;

    /**
     * The user's own active event, or null. Its pin opens the host screen.
     */
    private HostEvent currentEvent;

    /**
     * Set when a place suggestion resolves; stays null for typed text that was never picked.
     */
    private UserLocation location;

    /**
     * The messaging service broadcasts "event_ended" when an event is over.
     */
    private final BroadcastReceiver eventEndedReceiver = new BroadcastReceiver() {
        // Refreshes the user's own event as well as the pins, since the event that ended may be
        // that one.
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.loadHostEvent();
            // Does nothing if the broadcast arrives before the map is ready.
            loadNearbyEvents();
        }
    };

    @Override
    protected MvpPresenter createPresenter() {
        // Hands the injected instance to the base class; no presenter is built here.
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_events_map;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ContainerActivity) getActivity()).hideHomeButton();

        // Both sheets start hidden; a pin tap or the add button reveals exactly one of them.
        eventSheetBehavior = BottomSheetBehavior.from(bottomSheetEvent);
        eventSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        createSheetBehavior = BottomSheetBehavior.from(bottomSheetCreateEvent);
        createSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // Participant avatars in the event sheet scroll horizontally.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setupLocationField();

        // A map fragment kept from an earlier view of this fragment is reused.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_container);
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            // The replace commits asynchronously; getMapAsync is still called on the new instance
            // at once and delivers the map after that fragment has created it.
            getChildFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commit();
        }
        mapFragment.getMapAsync(this::onMapReady);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the receiver runs only while the fragment is
        // started.
        getContext().registerReceiver(eventEndedReceiver, new IntentFilter("event_ended"));
    }

    @Override
    public void onStop() {
        getContext().unregisterReceiver(eventEndedReceiver);
        super.onStop();
    }

    private void onMapReady(GoogleMap map) {
        googleMap = map;
        // The cluster manager takes the camera idle and marker click events so it can regroup
        // markers after a pan or zoom and pass pin taps to onEventSelected.
        clusterManager = new ClusterManager<>(getContext(), map);
        clusterManager.setRenderer(new EventClusterRenderer(getContext(), map, clusterManager));
        clusterManager.setOnClusterItemClickListener(this::onEventSelected);
        map.setOnCameraIdleListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);

        // The filter saved by the category dialog; "" means no filter.
        String categoriesIds = preferences.getEventCategoriesIds();
        // Example: a saved "" is passed as null, meaning no filter, and "3,7" is passed unchanged;
        // it is set before the first load so that load is already filtered.
        presenter.onCategoriesChanged(categoriesIds.isEmpty() ? null : categoriesIds);
        loadNearbyEvents();
        presenter.loadHostEvent();
    }

    /**
     * Loads events around the last known location, or around the map's centre when there is none.
     */
    private void loadNearbyEvents() {
        // Before the map is ready there is no position; onMapReady loads then.
        if (googleMap == null) return;
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is asked; it returns null when no fix has been recorded yet.
        Location lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (lastLocation != null) {
            presenter.loadNearbyEvents(lastLocation.getLatitude(), lastLocation.getLongitude());
        } else {
            // On the first load this is the map's initial camera position, not the user.
            LatLng target = googleMap.getCameraPosition().target;
            presenter.loadNearbyEvents(target.latitude, target.longitude);
        }
    }

    private boolean onEventSelected(EventClusterItem item) {
        EventMap event = item.getEvent();
        // The user's own event skips the detail sheet; returning true consumes the tap so the map
        // does not also run its default marker behaviour.
        if (currentEvent != null && currentEvent.getId() == event.getId()) {
            presenter.loadActiveEvent();
            return true;
        }
        selectedEvent = event;
        Host host = event.getHost();

        textEventName.setText(event.getName());
        textCategory.setText(AppUtils.joinCategoryNames(event.getCategories()));
        textLocation.setText(event.getAddress());
        textStartTime.setText(AppUtils.formatTime(event.getStartTime()));
        textEndTime.setText(AppUtils.formatTime(event.getEndTime()));
        textEventDescription.setText(event.getDescription());
        // Displays the first and last name separated by one space; a null part is printed as
        // "null" by String.format.
        textHostName.setText(String.format("%s %s", host.getFirstname(), host.getLastname()));
        GlideHelper.glideWith(getContext())
                .load(host.getAvatar())
                .transform(new CircleTransform())
                .placeholder(R.drawable.ic_user_placeholder)
                .into(imageHost);

        // A new adapter is built for each selected event; tapping a participant opens that user's
        // profile.
        EventParticipantAdapter participantAdapter = new EventParticipantAdapter(event.getParticipants(), getContext());
        participantAdapter.setListener(navigator::openUserProfile);
        recyclerView.setAdapter(participantAdapter);

        // Hiding the create sheet keeps only one sheet visible; collapsed shows the top of the
        // details, and the show-more button expands it.
        createSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        eventSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        return true;
    }

    private void setupLocationField() {
        // The adapter queries placesSearch for suggestions as the user types.
        placesAdapter = new PlacesAutocompleteAdapter(placesSearch, getContext());
        // Suggestions are requested only after at least three characters are typed.
        editTextLocation.setThreshold(3);
        editTextLocation.setAdapter(placesAdapter);
        // The list position is turned back into a prediction by the same adapter in
        // onPlaceSelected.
        editTextLocation.setOnItemClickListener((parent, view, position, id) -> onPlaceSelected(position));
    }

    private void onPlaceSelected(int position) {
        AutocompletePrediction item = placesAdapter.getPrediction(position);
        // The lookup is asynchronous: location is set only on success, and a failure is just
        // logged, leaving location at its earlier value.
        placesSearch.fetchPlace(item.getPlaceId(), this::onPlaceFetched, Timber::e);
    }

    private void onPlaceFetched(FetchPlaceResponse response) {
        LatLng latLng = response.getPlace().getLatLng();
        // A fresh object is built on each success, so a later pick replaces the coordinates rather
        // than editing ones already handed to the navigator.
        location = new UserLocation();
        location.setLat(latLng.latitude);
        location.setLng(latLng.longitude);
    }

    @OnClick(R.id.button_add_event)
    public void addEvent() {
        eventSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        createSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @OnClick(R.id.button_confirm)
    public void confirmCreateButton() {
        String locationName = editTextLocation.getText().toString();
        // Only empty text is rejected; text of spaces alone passes.
        if (locationName.isEmpty()) {
            locationInputLayout.setError(getString(R.string.event_create_location_error));
        } else {
            locationInputLayout.setErrorEnabled(false);
            createSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // The coordinates come from the last resolved suggestion, which need not match
            // locationName if the text was edited afterwards or a lookup is still running.
            navigator.openEventCreate(locationName, location);
        }
    }

    @OnClick(R.id.button_join)
    public void joinToEventButton() {
        // Relies on selectedEvent being set, which holds once a pin other than the user's own has
        // opened the event sheet containing this button.
        presenter.joinEvent(selectedEvent.getId());
    }

    @OnClick(R.id.button_show_more)
    public void showMoreInfoEventBottomSheet() {
        eventSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onCategoriesChanged(String categories) {
        // As in onMapReady, "" means no filter; the reload applies the new filter at once, or is
        // skipped if the map is not ready yet.
        presenter.onCategoriesChanged(categories.isEmpty() ? null : categories);
        loadNearbyEvents();
    }

    @Override
    public void showEvents(ArrayList<EventMap> result) {
        // The pins are fully replaced, not merged; cluster() is needed after the changes or the
        // new markers are not drawn.
        clusterManager.clearItems();
        for (EventMap event : result) {
            LatLng position = new LatLng(event.getLocation().getLat(), event.getLocation().getLng());
            clusterManager.addItem(new EventClusterItem(position, event));
        }
        clusterManager.cluster();
    }

    @Override
    public void showHostEvent(HostEvent event) {
        navigator.showEventHost(event);
    }

    @Override
    public void showJoinResult(Success success) {
        showInfoDialog(success.getMessage());
    }

    @Override
    public void showError(String error) {
        showInfoDialog(error);
    }

    @Override
    public void showEmptyMap() {
        // Clearing without cluster() would leave the old markers on screen.
        clusterManager.clearItems();
        clusterManager.cluster();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showCurrentEvent(HostEvent event) {
        // Only remembered; onEventSelected compares its id with each tapped pin, and a null event
        // means no pin is treated as the user's own.
        currentEvent = event;
    }
}
