/*
 * Lets an event host review participants. onViewCreated asks the presenter for the host event, and
 * showHostEvent splits its participants by status into pending and approved lists held in fields.
 * Pending participants go into a vertical list whose adapter supplies their statuses; approved
 * ones go into a horizontal strip. The save button and the approved title are hidden when their
 * list is empty. Save turns the pending adapter's participants into status requests for the
 * presenter, and a successful result reloads the host event, which rebuilds both lists.
 */
package com.nordenor.ui.event;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordenor.R;
import com.nordenor.common.MainNavigator;
import com.nordenor.common.base.MvpFragment;
import com.nordenor.common.base.MvpPresenter;
import com.nordenor.di.FragmentInjectable;
import com.nordenor.model.EventParticipant;
import com.nordenor.model.HostEvent;
import com.nordenor.model.ParticipantRequest;
import com.nordenor.model.Success;
import com.nordenor.ui.ContainerActivity;
import com.nordenor.ui.adapter.EventApproveParticipantAdapter;
import com.nordenor.ui.adapter.EventParticipantAdapter;

import java.util.ArrayList;

import timber.log.Timber;

public class EventListParticipantFragment extends MvpFragment implements
        FragmentInjectable, EventApproveParticipantAdapter.OnApproveParticipantClickListener,
        EventParticipantAdapter.OnParticipantClickListener, EventListParticipantView{

    EventListParticipantPresenter presenter;

    MainNavigator actionHandler;

    @BindView(R.id.separator_view)
    View separatorView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.recycler_view_approve)
    RecyclerView recyclerViewApprove;

    @BindView(R.id.button_save)
    Button buttonSave;

    @BindView(R.id.text_list_participants_title)
    TextView textListParticipantsTitle;

    @BindView(R.id.text_approve_title)
    TextView textApproveTitle;

    @BindView(R.id.text_decline_title)
    TextView textDeclineTitle;

    @BindView(R.id.text_approved_participants)
    TextView textApprovedParticipants;

    private EventParticipantAdapter approvedAdapter;
    private EventApproveParticipantAdapter approveAdapter;
    /**
     * Shared by both setup methods, so it holds whichever layout manager was created last.
     */
    private LinearLayoutManager layoutManager;

    /**
     * The adapters below are built from these list objects, and showHostEvent clears and refills
     * them in place rather than replacing them.
     */
    private ArrayList<EventParticipant> approvedParticipants = new ArrayList<>();
    private ArrayList<EventParticipant> pendingParticipants = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_event_list_participant;
    }

    protected EventListParticipantPresenterContract getPresenter() {
        return presenter;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).showHomeButton();
        }
        // Loads on every view creation; nothing is kept in saved state, so a recreated view always
        // fetches again.
        presenter.loadHostEvent();
    }

    @OnClick(R.id.button_save)
    public void save() {
        // Nothing is sent until the pending list has been shown at least once, or when the adapter
        // reports no participants.
        if (approveAdapter != null) {
            ArrayList<EventParticipant> participants = approveAdapter.getParticipants();
            if (participants != null && participants.size() != 0) {
                ArrayList<ParticipantRequest> requests =  new ArrayList<>();

                // Convert participants to requests
                for (EventParticipant participant : participants) {
                    // Each request copies only the status and user id, in the adapter's order; a
                    // participant with id 42 and status 1 yields a request with user 42 and status
                    // 1.
                    int status = participant.getStatus();
                    int userId = participant.getId();
                    ParticipantRequest request = new ParticipantRequest();
                    request.setStatus(status);
                    request.setUser(userId);
                    requests.add(request);
                }
                // Submit the requests
                presenter.updateParticipants(requests);
            }
        }
    }

    /**
     * Show HostEvent with lists of participants
     * Clear both participants lists then assign to their corresponding list
     * pendingParticipants and approvedParticipants.
     *
     * @param hostEvent
     */
    @Override
    public void showHostEvent(HostEvent hostEvent) {
        if (hostEvent != null) {
            ArrayList<EventParticipant> participants = hostEvent.getParticipants();
            // A missing or empty participant list returns before clearing, so the lists and
            // adapters from the previous load stay on screen.
            if (participants != null && participants.size() != 0) {

                // Clear
                pendingParticipants.clear();
                approvedParticipants.clear();

                // Reload
                if (approveAdapter != null) {
                    // Existing adapters are told their lists are now empty before the lists are
                    // refilled; the setup calls below then attach new adapters.
                    approveAdapter.notifyDataSetChanged();
                }
                if (approvedAdapter != null) {
                    approvedAdapter.notifyDataSetChanged();
                }

                // Assign to their corresponding participants list.
                for (EventParticipant participant : participants) {
                    // Status 0 goes to pending, 1 goes to approved, 2 is only logged, and any
                    // other code is dropped. For example, statuses 0, 1, 2, 1 yield one pending
                    // entry and two approved entries.
                    switch (participant.getStatus()) {
                        case 1:
                            approvedParticipants.add(participant);
                            break;
                        case 2:
                            // We don't need denied participant User
                            Timber.d(participant.toString());
                            break;
                        case 0:
                            pendingParticipants.add(participant);
                            break;
                        default:
                            break;
                    }
                }

                // setup approve list
                setupApproveList();
                // Both setup methods run on every refresh, and each creates a new adapter over its
                // refilled list.
                setupApprovedList();
            }
        }
    }

    /**
     * Reload the host event after a successful save.
     *
     * @param success
     */
    @Override
    public void showSuccess(Success success) {
        // Only a successful result triggers the reload; otherwise the current lists stay as they
        // are.
        if (success.isSuccess()) {
            presenter.loadHostEvent();
        }
    }

    /**
     * Setup approve list if they exist ELSE hide save button
     */
    public void setupApproveList() {
        int participantSize = pendingParticipants == null
                ? 0
                : pendingParticipants.size();

        if (pendingParticipants == null || participantSize == 0) {
            // With no pending participants there is nothing to save, so the button is hidden;
            // INVISIBLE keeps its space in the layout.
            buttonSave.setVisibility(View.INVISIBLE);
            return;
        }

        // Create adapter
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Pending participants use the view bound as recyclerView, laid out vertically, and this
        // fragment receives the approve adapter's callbacks.
        recyclerView.setLayoutManager(layoutManager);
        approveAdapter = new EventApproveParticipantAdapter(pendingParticipants, getContext());
        approveAdapter.setListener(this);
        recyclerView.setAdapter(approveAdapter);

        buttonSave.setVisibility(View.VISIBLE);
    }

    /**
     * Setup approved participants if they exist ELSE hide separatorView and its title.
     */
    public void setupApprovedList() {
        int participantSize = approvedParticipants == null
                ? 0
                : approvedParticipants.size();

        if (approvedParticipants == null || participantSize == 0) {
            separatorView.setVisibility(View.INVISIBLE);
            textApprovedParticipants.setVisibility(View.INVISIBLE);
            return;
        }

        // Create adapter
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Approved participants use recyclerViewApprove, laid out as a horizontal strip.
        recyclerViewApprove.setLayoutManager(layoutManager);
        approvedAdapter = new EventParticipantAdapter(approvedParticipants, getContext());
        approvedAdapter.setListener(this);
        recyclerViewApprove.setAdapter(approvedAdapter);

        textApprovedParticipants.setVisibility(View.VISIBLE);
        separatorView.setVisibility(View.VISIBLE);
    }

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
     * Opens the profile of a user tapped in the approved strip.
     */
    @Override
    public void onParticipantSelected(int hostId) {
        actionHandler.openUserProfile(hostId);
    }

    /**
     * Opens the profile of a user tapped in the pending list, the same action as for approved
     * participants.
     */
    @Override
    public void onPendingParticipantSelected(int hostId) {
        actionHandler.openUserProfile(hostId);
    }
}
