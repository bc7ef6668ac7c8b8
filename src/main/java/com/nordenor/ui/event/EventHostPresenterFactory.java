/*
 * Supplies EventHostPresenter objects: get delegates to createPresenter, which asks the provider
 * for a repository on each call and builds a new presenter, while newPresenter does the same from
 * a repository it is given.
 */
package com.nordenor.ui.event;

import com.nordenor.repository.DataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventHostPresenterFactory implements Factory<EventHostPresenter> {
  private Provider<DataRepository> serviceProvider;

  public EventHostPresenterFactory(Provider<DataRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public EventHostPresenter get() {
    return createPresenter();
  }

  public EventHostPresenter createPresenter() {
    return new EventHostPresenter(serviceProvider.get());
  }

  public static EventHostPresenter newPresenter(DataRepository service) {
    return new EventHostPresenter(service);
  }
}
