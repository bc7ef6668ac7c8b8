/*
 * Callbacks for the event detail screen: the loading state, the loaded EventOne, or an error
 * message.
 */
package com.nordenor.ui.event;

import com.nordenor.common.base.MvpView;
import com.nordenor.model.EventOne;

public interface EventInfoDetailView extends MvpView {
    void showEvent(EventOne event);
    void showError(String error);
    void showLoading();
    void hideLoading();
}
