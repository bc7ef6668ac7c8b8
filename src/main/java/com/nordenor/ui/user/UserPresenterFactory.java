/*
 * Builds UserPresenterImpl from the held repository provider, or through newPresenter from a given
 * repository. Each call makes a new instance.
 */
package com.nordenor.ui.user;

import com.nordenor.repository.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPresenterFactory implements Factory<UserPresenterImpl> {
    private Provider<DataRepository> repositoryProvider;

    public UserPresenterFactory(Provider<DataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UserPresenterImpl get() {
        return createPresenter();
    }

    public UserPresenterImpl createPresenter() {
        // The repository is fetched from the provider on each call, not once in the constructor.
        return new UserPresenterImpl(repositoryProvider.get());
    }

    public static UserPresenterImpl newPresenter(DataRepository repository) {
        return new UserPresenterImpl(repository);
    }
}
