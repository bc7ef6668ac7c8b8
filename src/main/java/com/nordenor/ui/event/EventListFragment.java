/*
 * Lists the user's events in a vertical RecyclerView and keeps the last non-empty list across
 * state saves. onCreate restores the list from the saved bundle. onViewCreated then either redraws
 * that cached list or asks the presenter to load, and showEvents stores a copy and builds the
 * adapter. A tapped row opens the event details only when the device reports internet access;
 * otherwise an error dialog appears.
 */
package com.nordenor.ui.event;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.nordenor.R;
import com.nordenor.common.MainNavigator;
import com.nordenor.common.base.MvpFragment;
import com.nordenor.common.base.MvpPresenter;
import com.nordenor.di.FragmentInjectable;
import com.nordenor.model.UserEvent;
import com.nordenor.ui.ContainerActivity;
import com.nordenor.ui.adapter.UserEventAdapter;
import com.nordenor.utils.AppUtils;

import java.util.ArrayList;

public class EventListFragment extends MvpFragment implements
        FragmentInjectable, UserEventAdapter.OnUserEventClickListener, EventListView {

    EventListPresenter presenter;

    MainNavigator actionHandler;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private UserEventAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Null until a non-empty list arrives or is restored; this is the only state written to the
     * saved bundle.
     */
    private ArrayList<UserEvent> events;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_event_list;
    }

    protected EventListPresenterContract getPresenter() {
        return presenter;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            events = savedInstanceState.getParcelableArrayList("extra_event_list_state");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).showHomeButton();
        }
        // A restored list skips the presenter entirely, so after recreation the screen shows the
        // cached events without a new request.
        if (events != null) {
            showEvents(events);
        } else {
            if (AppUtils.isInternetAvailable()) {
                // Has internet, refresh
                presenter.loadUserEvents();
            } else {
                // No internet
                presenter.refreshEvents();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (events != null) {
            // Skipped when nothing was ever shown, so the next onCreate leaves events null and
            // onViewCreated triggers a fresh load.
            outState.putParcelableArrayList("extra_event_list_state", events);
        }
    }

    @Override
    public void showEvents(ArrayList<UserEvent> events) {
        int eventCount = events == null ? 0 : events.size();

        // Null or empty input returns early, leaving both the stored list and any attached adapter
        // as they were.
        if (events == null || eventCount == 0) {
            return;
        }

        // Save state
        this.events = new ArrayList<>(events);

        // Create adapter
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The adapter receives the copy made above, so later changes to the caller's list do not
        // reach the adapter or the saved state.
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UserEventAdapter(this.events, getContext());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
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

    @Override
    public void onEventSelected(int eventId) {
        // Without a connection the details screen is not opened; the no-internet string is shown
        // through showError instead.
        if (AppUtils.isInternetAvailable()){
            actionHandler.showEventInfo(eventId);
        } else {
            showError(getResources().getString(R.string.no_internet_connection));
        }
    }
}
