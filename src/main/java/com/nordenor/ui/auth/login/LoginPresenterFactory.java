/*
 * Dagger factory for LoginPresenterImpl. get delegates to createPresenter, which asks the provider
 * for a DataRepository on each call. The provider's own scoping therefore decides whether
 * presenters share one repository.
 */
package com.nordenor.ui.auth.login;

import com.nordenor.repository.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call builds a new LoginPresenterImpl, passing it the value from apiServiceProvider.get().
 */
public final class LoginPresenterFactory implements Factory<LoginPresenterImpl> {
	private Provider<DataRepository> apiServiceProvider;

	public LoginPresenterFactory(Provider<DataRepository> apiServiceProvider) {
		this.apiServiceProvider = apiServiceProvider;
	}

	@Override
	public LoginPresenterImpl get() {
		return createPresenter();
	}

	public LoginPresenterImpl createPresenter() {
		return newInstance(apiServiceProvider.get());
	}

	/**
	 * Static so a presenter can be built from a ready repository without a provider.
	 */
	public static LoginPresenterImpl newInstance(DataRepository dataRepository) {
		return new LoginPresenterImpl(dataRepository);
	}
}
