/*
 * Builds EventCreatePresenter instances for the injection graph: get and createPresenter take a
 * repository from the provider on every call and return a new presenter, while newPresenter builds
 * one from a repository it is given.
 */
package com.nordenor.ui.event;

import com.nordenor.repository.DataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventCreatePresenterFactory implements Factory<EventCreatePresenter> {
  private Provider<DataRepository> serviceProvider;

  public EventCreatePresenterFactory(Provider<DataRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public EventCreatePresenter get() {
    return createPresenter();
  }

  public EventCreatePresenter createPresenter() {
    return new EventCreatePresenter(serviceProvider.get());
  }

  public static EventCreatePresenter newPresenter(DataRepository service) {
    return new EventCreatePresenter(service);
  }
}
