/*
 * Dagger factory that creates a new NewPasswordPresenterImpl on each call using the repository
 * from its provider; newInstance builds one from a repository the caller already holds.
 */
package com.nordenor.ui.auth.restore;

import com.nordenor.repository.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds NewPasswordPresenterImpl from the repository provider. get() delegates to
 * createPresenter().
 */
public final class NewPasswordPresenterFactory implements Factory<NewPasswordPresenterImpl> {
  private Provider<DataRepository> repositoryProvider;

  public NewPasswordPresenterFactory(Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Pulls the repository anew for each presenter; sharing depends on the provider's scope.
   */
  public NewPasswordPresenterImpl createPresenter() {
    return new NewPasswordPresenterImpl(repositoryProvider.get());
  }

  @Override
  public NewPasswordPresenterImpl get() {
    return createPresenter();
  }

  public static NewPasswordPresenterImpl newInstance(DataRepository repository) {
    return new NewPasswordPresenterImpl(repository);
  }
}
