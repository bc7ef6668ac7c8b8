package com.nordenor.ui.auth.restore;

import com.nordenor.repository.DataRepository;

/**
 * Builds RestorePasswordPresenterImpl from the repository provider. get() delegates to
 * createPresenter().
 */
public final class RestorePasswordPresenterFactory implements dagger.internal.Factory<RestorePasswordPresenterImpl> {
  private javax.inject.Provider<DataRepository> repositoryProvider;

  public RestorePasswordPresenterFactory(javax.inject.Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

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
