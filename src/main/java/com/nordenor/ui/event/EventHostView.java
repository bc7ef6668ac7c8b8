/*
 * Callbacks for the host screen: the loading state, a Success result from deletion, or an error
 * message.
 */
package com.nordenor.ui.event;

import com.nordenor.common.base.MvpView;
import com.nordenor.model.Success;

public interface EventHostView extends MvpView {
    void showSuccess(Success success);
    void showError(String error);
    void showLoading();
    void hideLoading();
}
