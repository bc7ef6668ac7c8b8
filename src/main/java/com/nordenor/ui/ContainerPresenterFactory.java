package com.nordenor.ui;

import com.nordenor.repository.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ContainerPresenter from the repository the provider returns. newInstance takes a
 * repository directly.
 */
public final class ContainerPresenterFactory implements Factory<ContainerPresenter> {
  private Provider<DataRepository> repositoryProvider;

  public ContainerPresenterFactory(Provider<DataRepository> repositoryProvider) {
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
