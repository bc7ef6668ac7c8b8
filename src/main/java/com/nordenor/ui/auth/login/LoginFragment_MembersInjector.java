package com.nordenor.ui.auth.login;

import com.nordenor.common.AuthNavigator;

/**
 * Sets the fragment's package-private fields. injectPresenter must run before createPresenter reads
 * loginPresenter.
 */
public final class LoginFragment_MembersInjector {

	public static void injectNavigator(LoginFragment instance, AuthNavigator router) {
		instance.router = router;
	}

	public static void injectPresenter(LoginFragment instance, LoginPresenterImpl presenter) {
		instance.loginPresenter = presenter;
	}
}
