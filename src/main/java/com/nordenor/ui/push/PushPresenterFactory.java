package com.nordenor.ui.push;

import com.nordenor.repository.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PushPresenterImpl either from the held provider or, through newPresenter, from a
 * given repository. Each call makes a new instance.
 */
public final class PushPresenterFactory implements Factory<PushPresenterImpl> {
    private Provider<DataRepository> repositoryProvider;

    public PushPresenterFactory(Provider<DataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PushPresenterImpl get() {
        return createPresenter();
    }

    public PushPresenterImpl createPresenter() {
        return new PushPresenterImpl(repositoryProvider.get());
    }

    public static PushPresenterImpl newPresenter(DataRepository repository) {
        return new PushPresenterImpl(repository);
    }
}
