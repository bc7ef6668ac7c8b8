/*
 * Callbacks for the participant-list screen: the loading state, the host's event, a Success result
 * after an update, or an error message.
 */
package com.nordenor.ui.event;

import com.nordenor.common.base.MvpView;
import com.nordenor.model.HostEvent;
import com.nordenor.model.Success;

public interface EventListParticipantView extends MvpView {
    void showHostEvent(HostEvent event);
    void showSuccess(Success success);
    void showError(String error);
    void showLoading();
    void hideLoading();
}
