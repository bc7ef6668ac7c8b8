/*
 * Shows a list of push messages and opens the event a tapped message points to. Once the view
 * exists, onViewCreated asks the injected presenter to load messages, and the presenter calls back
 * through PushListView with showLoading, hideLoading and showMessages. Taps come from the adapter
 * into onPushSelected. It compares the message's event id with the host event id kept in
 * preferences, then either asks the navigator to show the event or has the container activity
 * reload its active event.
 */
package com.nordenor.ui.push;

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
import com.nordenor.model.PushMessage;
import com.nordenor.ui.ContainerActivity;
import com.nordenor.ui.adapter.PushListAdapter;
import com.nordenor.utils.UserPreferences;

import java.util.List;

import javax.inject.Inject;

public class PushListFragment extends MvpFragment implements FragmentInjectable, PushListView, PushListAdapter.OnPushClickListener {

    @Inject PushPresenterImpl presenter;
    @Inject
    UserPreferences preferences;
    @Inject
    MainNavigator navigator;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private PushListAdapter adapter;

    private List<PushMessage> messages;
    private LinearLayoutManager layoutManager;

    /**
     * Hands the base class the same injected presenter that onViewCreated later asks to load
     * messages.
     */
    @Override protected MvpPresenter createPresenter() {
        return getPresenter();
    }

    @Override public int getLayoutResId() {
        return R.layout.fragment_push_list;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The home button and the active-event reload exist only on ContainerActivity, so both
        // calls are guarded by an instanceof check.
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).showHomeButton();
        }
        presenter.loadPushMessages();
    }

    protected PushPresenter getPresenter() {
        return presenter;
    }

    /**
     * A null or empty list returns early and leaves any adapter already set in place. Otherwise
     * each call builds a fresh vertical layout manager and adapter, with this fragment as the
     * click listener.
     */
    @Override public void showMessages(List<PushMessage> newMessages) {
        int count = (newMessages == null) ? 0 : newMessages.size();
        if (newMessages != null && count != 0) {
            messages = newMessages;
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new PushListAdapter(messages, getContext());
            adapter.setListener(this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override public void hideLoading() {
        hideProgress();
    }

    @Override public void showLoading() {
        showProgress();
    }

    @Override public void onPushSelected(PushMessage message) {
        if (message != null) {
            int eventId = message.getEventId();
            int hostEventId = preferences.getHostEventExistId();
            // An event id of 0 is ignored. For example, eventId 42 with host id 42 reloads the
            // active event in the container, while eventId 42 with host id 7 calls
            // showEventInfo(42).
            if (eventId != 0) {
                if (hostEventId != eventId) {
                    navigator.showEventInfo(eventId);
                } else {
                    if(getActivity() instanceof  ContainerActivity){
                        ((ContainerActivity) getActivity()).loadActiveEvent();
                    }
                }
            }
        }

    }
}
