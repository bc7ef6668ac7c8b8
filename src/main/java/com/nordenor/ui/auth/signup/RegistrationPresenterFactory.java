package com.nordenor.ui.auth.signup;

import com.nordenor.repository.DataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * get() builds a presenter from the injected repository provider. newInstance() builds one from a
 * repository passed in directly.
 */
public final class RegistrationPresenterFactory implements Factory<RegistrationPresenterImpl> {
  private Provider<DataRepository> apiProvider;

  public RegistrationPresenterFactory(Provider<DataRepository> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RegistrationPresenterImpl get() {
    return createPresenter();
  }

  public RegistrationPresenterImpl createPresenter() {
    return new RegistrationPresenterImpl(apiProvider.get());
  }

  public static RegistrationPresenterImpl newInstance(DataRepository api) {
    return new RegistrationPresenterImpl(api);
  }
}
