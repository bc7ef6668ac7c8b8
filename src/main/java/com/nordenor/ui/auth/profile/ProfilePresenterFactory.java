package com.nordenor.ui.auth.profile;

import com.nordenor.repository.DataRepository;
import com.nordenor.utils.ImagePathHelper;

/**
 * Builds ProfilePresenterImpl from its two providers. b() returns the same result as
 * createPresenter().
 */
public final class ProfilePresenterFactory implements b.b.b_2 {
  private javax.a.a_2<DataRepository> repositoryProvider;

  private javax.a.a_2<ImagePathHelper> imagePathHelperProvider;

  public ProfilePresenterImpl createPresenter() {
    return new ProfilePresenterImpl(repositoryProvider.b(), imagePathHelperProvider.b());

  }

  @Override
  public Object b() {
    return createPresenter();
  }

  /**
   * Creates a presenter directly from the given dependencies, bypassing the providers.
   */
  public static ProfilePresenterImpl newInstance(DataRepository repository, ImagePathHelper imagePathHelper) {
    return new ProfilePresenterImpl(repository, imagePathHelper);
  }
}
