package com.nordenor.ui.auth.profile;

import com.nordenor.repository.DataRepository;
import com.nordenor.utils.ImagePathHelper;

/**
 * Builds ProfilePresenterImpl from its two providers. get() returns the same result as
 * createPresenter().
 */
public final class ProfilePresenterFactory implements dagger.internal.Factory<ProfilePresenterImpl> {
  private javax.inject.Provider<DataRepository> repositoryProvider;

  private javax.inject.Provider<ImagePathHelper> imagePathHelperProvider;

  public ProfilePresenterFactory(javax.inject.Provider<DataRepository> repositoryProvider, javax.inject.Provider<ImagePathHelper> imagePathHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.imagePathHelperProvider = imagePathHelperProvider;
  }

  public ProfilePresenterImpl createPresenter() {
    return new ProfilePresenterImpl(repositoryProvider.get(), imagePathHelperProvider.get());

  }

  @Override
  public ProfilePresenterImpl get() {
    return createPresenter();
  }

  /**
   * Creates a presenter directly from the given dependencies, bypassing the providers.
   */
  public static ProfilePresenterImpl newInstance(DataRepository repository, ImagePathHelper imagePathHelper) {
    return new ProfilePresenterImpl(repository, imagePathHelper);
  }
}
