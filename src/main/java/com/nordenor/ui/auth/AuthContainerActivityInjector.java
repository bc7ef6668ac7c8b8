package com.nordenor.ui.auth;

import android.support.v4.app.j;

import com.nordenor.common.AuthNavigator;
import com.nordenor.utils.UserPreferences;

/**
 * Static setters for the activity's package-private fields. All three must run before onCreate.
 */
public final class AuthContainerActivityInjector {

	public static void setRouter(AuthContainerActivity instance, AuthNavigator router) {
		instance.router = router;
	}

	public static void setFragmentInjector(AuthContainerActivity instance, b.a.c_2<j> fragmentInjector) {
		instance.fragmentInjector = fragmentInjector;
	}

	public static void setSession(AuthContainerActivity instance, UserPreferences session) {
		instance.session = session;
	}
}
