/*
 * Dagger factory producing a new RestorePasswordPresenterImpl per call from the repository
 * provider; newInstance takes the repository directly and skips the provider.
 */
package com.nordenor.ui.auth.restore;

import com.nordenor.repository.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RestorePasswordPresenterImpl from the repository provider. get() delegates to
 * createPresenter().
 */
public final class RestorePasswordPresenterFactory implements Factory<RestorePasswordPresenterImpl> {
  private Provider<DataRepository> repositoryProvider;

  public RestorePasswordPresenterFactory(Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call pulls from the provider, so two presenters share a repository only if the provider
   * returns the same one.
   */
  public RestorePasswordPresenterImpl createPresenter() {
    return new RestorePasswordPresenterImpl(repositoryProvider.get());
  }

  @Override
  public RestorePasswordPresenterImpl get() {
    return createPresenter();
  }

  public static RestorePasswordPresenterImpl newInstance(DataRepository repository) {
    return new RestorePasswordPresenterImpl(repository);
  }
}
