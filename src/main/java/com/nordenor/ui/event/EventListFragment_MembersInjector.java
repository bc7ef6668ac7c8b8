/*
 * Assigns the MainNavigator to the fragment's actionHandler field and the presenter to its
 * presenter field, each by a direct field write with no checks.
 */
package com.nordenor.ui.event;

import com.nordenor.common.MainNavigator;

/**
 * Assigns fields directly. They must stay package-visible.
 */
public final class EventListFragment_MembersInjector {
  public static void injectNavigator(EventListFragment instance, MainNavigator navigator) {
    instance.actionHandler = navigator;
  }

  public static void injectPresenter(EventListFragment instance, EventListPresenter presenter) {
    instance.presenter = presenter;
  }
}
