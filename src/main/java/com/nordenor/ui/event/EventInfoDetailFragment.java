/*
 * Shows one event's details. newInstance packs an event id into the arguments, onCreate reads it
 * back, and onViewCreated asks the presenter to load that event when the id is non-zero. The
 * presenter answers through the view callbacks, chiefly showEvent. showEvent fills the bound text
 * views, loads the host avatar, styles the status badge from a numeric status code and builds a
 * horizontal participant strip. Tapping the host image or a participant sends that user id to the
 * navigator's profile screen. showLoading, hideLoading and showError forward to the base
 * fragment's progress and dialog helpers.
 */
package com.nordenor.ui.event;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordenor.R;
import com.nordenor.common.MainNavigator;
import com.nordenor.common.base.MvpFragment;
import com.nordenor.common.base.MvpPresenter;
import com.nordenor.common.error.CircleTransform;
import com.nordenor.di.FragmentInjectable;
import com.nordenor.model.EventOne;
import com.nordenor.model.EventParticipant;
import com.nordenor.ui.ContainerActivity;
import com.nordenor.ui.adapter.EventParticipantAdapter;
import com.nordenor.utils.AppUtils;
import com.nordenor.utils.GlideHelper;

import java.util.ArrayList;

public class EventInfoDetailFragment extends MvpFragment implements
        FragmentInjectable, EventParticipantAdapter.OnParticipantClickListener, EventInfoDetailView {

    /**
     * Not assigned in this class, yet onViewCreated calls it directly, so it has to be set before
     * the view is created with a non-zero event id.
     */
    EventInfoDetailPresenter presenter;

    /**
     * The navigation target for both host and participant taps; it is also not assigned here.
     */
    MainNavigator actionHandler;

    @BindView(R.id.text_event_status)
    TextView textEventStatus;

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

    @BindView(R.id.text_description)
    TextView textDescription;

    @BindView(R.id.text_host_name)
    TextView textHostName;

    @BindView(R.id.text_phone)
    TextView textPhone;

    @BindView(R.id.text_persit_loaction)
    TextView textPersitLoaction;

    @BindView(R.id.text_list_of_participants_title)
    TextView textListOfParticipantsTitle;

    @BindView(R.id.text_phone_number)
    TextView textPhoneTitle;

    @BindView(R.id.text_location_persist_title)
    TextView textLocationPersistTitle;

    @BindView(R.id.text_user_info_title)
    TextView textUserInfoTitle;

    @BindView(R.id.image_host)
    ImageView imageHost;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private EventParticipantAdapter participantAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Zero means no event: it is the default when the argument is missing, and onViewCreated skips
     * loading in that case.
     */
    private int eventId;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_event_detail_info;
    }

    protected EventInfoDetailPresenterContract getPresenter() {
        return presenter;
    }

    /**
     * The same string key is read back in onCreate, so the two must stay in step; for example,
     * newInstance(17) stores 17 and onCreate restores 17.
     */
    public static EventInfoDetailFragment newInstance(int eventId) {
        EventInfoDetailFragment eventInfoDetailFragment = new EventInfoDetailFragment();
        Bundle args = new Bundle();
        args.putInt("extra_event_info_detail", eventId);
        eventInfoDetailFragment.setArguments(args);
        return eventInfoDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            eventId = getArguments().getInt("extra_event_info_detail", 0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).showHomeButton();
        }
        // With an id of 0, no load is requested from here.
        if (eventId != 0) {
            presenter.loadEvent(eventId);
        }
    }

    @Override
    protected MvpPresenter createPresenter() {
        // Returns whatever the presenter field holds at the time of the call, so the base class
        // gets the same instance that onViewCreated uses.
        return getPresenter();
    }

    /**
     * Show event information
     *
     * @param event {@link EventOne}
     */
    @Override
    public void showEvent(EventOne event) {
        // A null event leaves every view as it was. The host is dereferenced several times below,
        // so a non-null event is expected to carry a non-null host.
        if (event != null) {
            String eventName = event.getName();
            String startTime = AppUtils.formatTime(event.getStartTime());
            String endTime = AppUtils.formatTime(event.getEndTime());
            String eventDescription = event.getDescription();
            // Joins first and last name with a single space, for example "Ada" and "Lind" give
            // "Ada Lind"; String.format renders a null part as the text "null".
            String host = String.format("%s %s", event.getHost().getFirstname(),
                    event.getHost().getLastname());
            String address = event.getAddress();
            String phone = event.getPhone();
            String avatar = event.getHost().getAvatar();
            String categoryNames = AppUtils.joinCategoryNames(event.getCategories());
            // Copied into a final local so the click lambda below keeps this event's host id.
            final int hostId = event.getHost().getId();

            final ArrayList<EventParticipant> participants = event.getParticipants();

            // Loads the avatar URL into the circular host image and shows the placeholder drawable
            // while it loads.
            GlideHelper.glideWith(getContext())
                    .load(avatar)
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.ic_user_placeholder)
                    .into(imageHost);

            textEventName.setText(eventName);
            textDescription.setText(eventDescription);
            textEndTime.setText(endTime);
            textStartTime.setText(startTime);
            textCategory.setText(categoryNames);
            textHostName.setText(host);
            textLocation.setText(address);
            // The address is written twice: once in the header location and once in the detail
            // block that setDetailsVisibility may hide.
            textPersitLoaction.setText(address);
            textPhone.setText(phone);

            // Each code picks a badge background, a label and the visibility of the host contact
            // block. Codes 1, 3 and 5 show the block; 0, 2 and 4 hide it; any other value leaves
            // both the badge and the block untouched. For status 3, the badge turns green with the
            // active label and the phone and persisted location become visible.
            switch (event.getStatus()) {
                case 0:
                    textEventStatus.setBackgroundResource(R.drawable.round_notification_status_orange_bg);
                    textEventStatus.setText(R.string.waiting_text);
                    setDetailsVisibility(View.INVISIBLE);
                    break;
                case 1:
                    textEventStatus.setBackgroundResource(R.drawable.round_notification_status_green_bg);
                    textEventStatus.setText(R.string.apprroved_text);
                    setDetailsVisibility(View.VISIBLE);
                    break;
                case 2:
                    textEventStatus.setBackgroundResource(R.drawable.round_notification_status_tomato_bg);
                    textEventStatus.setText(R.string.declined_text);
                    setDetailsVisibility(View.INVISIBLE);
                    break;
                case 3:
                    textEventStatus.setBackgroundResource(R.drawable.round_notification_status_green_bg);
                    textEventStatus.setText(R.string.active_status_text);
                    setDetailsVisibility(View.VISIBLE);
                    break;
                case 4:
                    textEventStatus.setBackgroundResource(R.drawable.round_notification_status_greyish_bg);
                    textEventStatus.setText(R.string.ended_text);
                    setDetailsVisibility(View.INVISIBLE);
                    break;
                case 5:
                    textEventStatus.setBackgroundResource(R.drawable.round_notification_status_tomato_bg);
                    textEventStatus.setText(R.string.deleted_status_text);
                    setDetailsVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            // Replaces any listener set by an earlier call, so the image always opens the profile
            // of the most recently shown host.
            imageHost.setOnClickListener(v -> onHostClicked(hostId, v));

            // Setup participant list
            setupParticipants(participants);
        }
    }

    /**
     * The view argument is not used; only the id reaches the navigator.
     */
    private void onHostClicked(int hostId, View v) {
        actionHandler.openUserProfile(hostId);
    }

    /**
     * INVISIBLE keeps the hidden views' space in the layout, so the rest of the screen does not
     * shift when the status changes.
     */
    private void setDetailsVisibility(int visibility) {
        textUserInfoTitle.setVisibility(visibility);
        textPersitLoaction.setVisibility(visibility);
        textLocationPersistTitle.setVisibility(visibility);
        textPhoneTitle.setVisibility(visibility);
        textPhone.setVisibility(visibility);
    }

    private void setupParticipants(ArrayList<EventParticipant> participants) {
        int participantSize = participants == null
                ? 0
                : participants.size();

        // A null or empty list returns before the RecyclerView is touched, so an adapter attached
        // by an earlier call stays in place.
        if (participants == null || participantSize == 0) {
            return;
        }

        // Create adapter
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Each non-empty call builds a fresh horizontal layout manager and adapter, with this
        // fragment as the adapter's click listener.
        recyclerView.setLayoutManager(layoutManager);
        participantAdapter = new EventParticipantAdapter(participants, getContext());
        participantAdapter.setListener(this);
        recyclerView.setAdapter(participantAdapter);
    }

    /**
     * Routes presenter error messages to the base fragment's info dialog.
     */
    @Override
    public void showError(String message) {
        showInfoDialog(message);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    /**
     * Opens the profile for whatever id the participant adapter reports, the same path the host
     * image uses.
     */
    @Override
    public void onParticipantSelected(int hostId) {
        actionHandler.openUserProfile(hostId);
    }
}
