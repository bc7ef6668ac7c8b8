/*
 * Callbacks the user presenter uses to show profile data, errors and loading state.
 */
package com.nordenor.ui.user;

import com.nordenor.common.base.MvpView;
import com.nordenor.model.UserInfo;

public interface UserView extends MvpView {

    void showUserInfo(UserInfo userInfo);

    void showError(String error);

    void hideLoading();

    void showLoading();

}
