/*
 * Callbacks the push presenter uses to drive the message list screen, covering loading state and
 * results.
 */
package com.nordenor.ui.push;

import com.nordenor.common.base.MvpView;
import com.nordenor.model.PushMessage;

import java.util.List;

public interface PushListView extends MvpView {

    void showMessages(List<PushMessage> messages);

    void hideLoading();

    void showLoading();

}
