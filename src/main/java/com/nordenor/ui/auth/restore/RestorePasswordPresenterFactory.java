package com.nordenor.ui.auth.restore;

import com.nordenor.repository.DataRepository;

/**
 * Builds RestorePasswordPresenterImpl from the repository provider. b() delegates to
 * createPresenter().
 */
public final class RestorePasswordPresenterFactory implements b.b.b_2 {
  private javax.a.a_2<DataRepository> repositoryProvider;

  public RestorePasswordPresenterImpl createPresenter() {
    return new RestorePasswordPresenterImpl(repositoryProvider.b());
  }

  @Override
  public Object b() {
    return createPresenter();
  }

  public static RestorePasswordPresenterImpl newInstance(DataRepository repository) {
    return new RestorePasswordPresenterImpl(repository);
  }
}
