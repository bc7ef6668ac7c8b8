package com.nordenor.ui;

import com.nordenor.repository.DataRepository;

/**
 * Builds a ContainerPresenter from the repository the provider returns. newInstance takes a
 * repository directly.
 */
public final class ContainerPresenterFactory implements dagger.internal.Factory<ContainerPresenter> {
  private javax.inject.Provider<DataRepository> repositoryProvider;

  public ContainerPresenterFactory(javax.inject.Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContainerPresenter get() {
    return newInstance(repositoryProvider.get());
  }

  public static ContainerPresenter newInstance(DataRepository repository) {
    return new ContainerPresenter(repository);
  }
}
