package com.nordenor.ui.auth.login;

import com.nordenor.repository.DataRepository;

/**
 * Each b() call builds a new LoginPresenterImpl, passing it the value from apiServiceProvider.b().
 */
public final class LoginPresenterFactory implements b.b.b_2 {
	private javax.a.a_2<DataRepository> apiServiceProvider;

	@Override
	public Object b() {
		return createPresenter();
	}

	public LoginPresenterImpl createPresenter() {
		return newInstance(apiServiceProvider.b());
	}

	public static LoginPresenterImpl newInstance(DataRepository dataRepository) {
		return new LoginPresenterImpl(dataRepository);
	}
}
