/*
 * Callbacks the login presenter drives: auth result, per-field validity (true meaning valid) and
 * loading state.
 */
package com.nordenor.ui.auth.login;

import com.nordenor.common.base.MvpView;
import com.nordenor.model.AuthResponse;

public interface LoginView extends MvpView {

	void onLoginResponse(AuthResponse authResponse);

	void showPasswordError(boolean valid);

	void showLoginError(boolean valid);

	void showLoading();

	void hideLoading();
}
