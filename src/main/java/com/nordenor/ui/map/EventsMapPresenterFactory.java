/*
 * Supplies EventsMapPresenterImpl instances: get and createPresenter take a DataRepository from
 * the provider and build a new presenter on every call, while newPresenter builds one from a
 * repository the caller passes in.
 */
package com.nordenor.ui.map;

import dagger.internal.Factory;

import com.nordenor.repository.DataRepository;

import javax.inject.Provider;

public final class EventsMapPresenterFactory implements Factory<EventsMapPresenterImpl> {
  private Provider<DataRepository> repositoryProvider;

  public EventsMapPresenterFactory(Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EventsMapPresenterImpl get() {
    return createPresenter();
  }

  public EventsMapPresenterImpl createPresenter() {
    // No caching happens here, so two get calls return two presenters with separate disposables
    // and state.
    return new EventsMapPresenterImpl(repositoryProvider.get());
  }

  public static EventsMapPresenterImpl newPresenter(DataRepository repository) {
    return new EventsMapPresenterImpl(repository);
  }
}
