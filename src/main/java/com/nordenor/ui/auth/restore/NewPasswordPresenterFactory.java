package com.nordenor.ui.auth.restore;

import com.nordenor.repository.DataRepository;

/**
 * Builds NewPasswordPresenterImpl from the repository provider. b() delegates to
 * createPresenter().
 */
public final class NewPasswordPresenterFactory implements b.b.b_2 {
  private javax.a.a_2<DataRepository> repositoryProvider;

  public NewPasswordPresenterImpl createPresenter() {
    return new NewPasswordPresenterImpl(repositoryProvider.b());
  }

  @Override
  public Object b() {
    return createPresenter();
  }

  public static NewPasswordPresenterImpl newInstance(DataRepository repository) {
    return new NewPasswordPresenterImpl(repository);
  }
}
