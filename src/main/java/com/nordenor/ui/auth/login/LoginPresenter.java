/*
 * Presenter contract for the login screen; adds nothing to MvpPresenter.
 */
package com.nordenor.ui.auth.login;

import com.nordenor.common.base.MvpPresenter;

public interface LoginPresenter extends MvpPresenter<LoginView> {
}
