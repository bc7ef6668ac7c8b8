/*
 * Static setters that fill AuthContainerActivity's package-private router, fragmentInjector and
 * preferences fields. They hold no state, and router and preferences must be set before onCreate
 * reads them.
 */
package com.nordenor.ui.auth;

import android.support.v4.app.Fragment;

import com.nordenor.common.AuthNavigator;
import com.nordenor.utils.UserPreferences;

import dagger.android.DispatchingAndroidInjector;

public final class AuthContainerActivityInjector {

	public static void injectNavigator(AuthContainerActivity instance, AuthNavigator router) {
		instance.router = router;
	}

	public static void injectFragmentInjector(AuthContainerActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
		instance.fragmentInjector = fragmentInjector;
	}

	public static void injectPreferences(AuthContainerActivity instance, UserPreferences preferences) {
		instance.preferences = preferences;
	}
}
