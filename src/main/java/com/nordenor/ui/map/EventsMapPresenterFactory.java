package com.nordenor.ui.map;

import b.b.b_2;

import com.nordenor.repository.DataRepository;

import javax.a.a_2;

/**
 * Creates presenters from the repository provider. newPresenter takes the repository directly
 * instead.
 */
public final class EventsMapPresenterFactory implements b_2 {
  private a_2<DataRepository> repositoryProvider;

  @Override
  public Object b() {
    return createPresenter();
  }

  public EventsMapPresenterImpl createPresenter() {
    return new EventsMapPresenterImpl(repositoryProvider.b());
  }

  public static EventsMapPresenterImpl newPresenter(DataRepository repository) {
    return new EventsMapPresenterImpl(repository);
  }
}
