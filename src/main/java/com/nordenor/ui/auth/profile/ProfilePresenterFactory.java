/*
 * Dagger factory that creates a fresh ProfilePresenterImpl on every call, pulling a DataRepository
 * and an ImagePathHelper from its providers each time; newInstance skips the providers for callers
 * that already hold both.
 */
package com.nordenor.ui.auth.profile;

import com.nordenor.repository.DataRepository;
import com.nordenor.utils.ImagePathHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ProfilePresenterImpl from its two providers. get() returns the same result as
 * createPresenter().
 */
public final class ProfilePresenterFactory implements Factory<ProfilePresenterImpl> {
  private Provider<DataRepository> repositoryProvider;

  private Provider<ImagePathHelper> imagePathHelperProvider;

  public ProfilePresenterFactory(Provider<DataRepository> repositoryProvider, Provider<ImagePathHelper> imagePathHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.imagePathHelperProvider = imagePathHelperProvider;
  }

  /**
   * Calls each provider's get() once per presenter, so whether the repository or helper is shared
   * between presenters depends on the providers' scope.
   */
  public ProfilePresenterImpl createPresenter() {
    return new ProfilePresenterImpl(repositoryProvider.get(), imagePathHelperProvider.get());

  }

  @Override
  public ProfilePresenterImpl get() {
    return createPresenter();
  }

  public static ProfilePresenterImpl newInstance(DataRepository repository, ImagePathHelper imagePathHelper) {
    return new ProfilePresenterImpl(repository, imagePathHelper);
  }
}
