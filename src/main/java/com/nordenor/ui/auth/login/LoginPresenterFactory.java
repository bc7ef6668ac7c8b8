package com.nordenor.ui.auth.login;

import com.nordenor.repository.DataRepository;

/**
 * Each get() call builds a new LoginPresenterImpl, passing it the value from apiServiceProvider.get().
 */
public final class LoginPresenterFactory implements dagger.internal.Factory<LoginPresenterImpl> {
	private javax.inject.Provider<DataRepository> apiServiceProvider;

	public LoginPresenterFactory(javax.inject.Provider<DataRepository> apiServiceProvider) {
		this.apiServiceProvider = apiServiceProvider;
	}

	@Override
	public LoginPresenterImpl get() {
		return createPresenter();
	}

	public LoginPresenterImpl createPresenter() {
		return newInstance(apiServiceProvider.get());
	}

	public static LoginPresenterImpl newInstance(DataRepository dataRepository) {
		return new LoginPresenterImpl(dataRepository);
	}
}
