package com.nordenor.ui.auth.login;

import com.nordenor.common.AuthNavigator;

/**
 * Sets the fragment's package-private fields. setPresenter must run before createPresenter reads
 * loginPresenter.
 */
public final class LoginFragment_MembersInjector {

	public static void setRouter(LoginFragment instance, AuthNavigator router) {
		instance.router = router;
	}

	public static void setPresenter(LoginFragment instance, LoginPresenterImpl presenter) {
		instance.loginPresenter = presenter;
	}
}
