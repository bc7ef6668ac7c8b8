/*
 * Callbacks for the event list screen: the loading state, the user's events as an ArrayList, or an
 * error message.
 */
package com.nordenor.ui.event;

import com.nordenor.common.base.MvpView;
import com.nordenor.model.UserEvent;

import java.util.ArrayList;

public interface EventListView extends MvpView {
    void showEvents(ArrayList<UserEvent> events);
    void showError(String error);
    void showLoading();
    void hideLoading();
}
