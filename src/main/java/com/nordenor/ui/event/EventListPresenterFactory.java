/*
 * Supplies EventListPresenter objects: get delegates to createPresenter, which asks the provider
 * for a repository on each call and builds a new presenter, while newPresenter does the same from
 * a given repository.
 */
package com.nordenor.ui.event;

import com.nordenor.repository.DataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventListPresenterFactory implements Factory<EventListPresenter> {
  private Provider<DataRepository> serviceProvider;

  public EventListPresenterFactory(Provider<DataRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public EventListPresenter get() {
    return createPresenter();
  }

  public EventListPresenter createPresenter() {
    return new EventListPresenter(serviceProvider.get());
  }

  public static EventListPresenter newPresenter(DataRepository service) {
    return new EventListPresenter(service);
  }
}
