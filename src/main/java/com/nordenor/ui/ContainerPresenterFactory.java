package com.nordenor.ui;

import com.nordenor.repository.DataRepository;

/**
 * Builds a ContainerPresenter from the repository the provider returns. createPresenter takes a
 * repository directly.
 */
public final class ContainerPresenterFactory implements b.b.b_2<ContainerPresenter> {
  private javax.a.a_2<DataRepository> repositoryProvider;

  @Override
  public ContainerPresenter b() {
    return createPresenter(repositoryProvider.b());
  }

  public static ContainerPresenter createPresenter(DataRepository repository) {
    return new ContainerPresenter(repository);
  }
}
