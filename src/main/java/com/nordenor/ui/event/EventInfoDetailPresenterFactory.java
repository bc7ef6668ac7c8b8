/*
 * Creates EventInfoDetailPresenter objects: get calls createPresenter, which takes a fresh
 * repository from the provider on each call and returns a new presenter; newPresenter builds one
 * directly from a repository that is passed in.
 */
package com.nordenor.ui.event;

import com.nordenor.repository.DataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventInfoDetailPresenterFactory implements Factory<EventInfoDetailPresenter> {
  private Provider<DataRepository> serviceProvider;

  public EventInfoDetailPresenterFactory(Provider<DataRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public EventInfoDetailPresenter get() {
    return createPresenter();
  }

  public EventInfoDetailPresenter createPresenter() {
    return new EventInfoDetailPresenter(serviceProvider.get());
  }

  public static EventInfoDetailPresenter newPresenter(DataRepository service) {
    return new EventInfoDetailPresenter(service);
  }
}
