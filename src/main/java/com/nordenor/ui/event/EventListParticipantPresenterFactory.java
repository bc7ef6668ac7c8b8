/*
 * Produces EventListParticipantPresenter objects: get defers to createPresenter, which asks the
 * provider for a repository each time and wraps it in a new presenter, while the static
 * newPresenter does the same with a repository supplied by the caller.
 */
package com.nordenor.ui.event;

import com.nordenor.repository.DataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventListParticipantPresenterFactory implements Factory<EventListParticipantPresenter> {
  private Provider<DataRepository> serviceProvider;

  public EventListParticipantPresenterFactory(Provider<DataRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public EventListParticipantPresenter get() {
    return createPresenter();
  }

  public EventListParticipantPresenter createPresenter() {
    return new EventListParticipantPresenter(serviceProvider.get());
  }

  public static EventListParticipantPresenter newPresenter(DataRepository service) {
    return new EventListParticipantPresenter(service);
  }
}
