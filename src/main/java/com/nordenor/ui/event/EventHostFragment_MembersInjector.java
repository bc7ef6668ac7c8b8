/*
 * Assigns the host fragment's navigator and presenter fields, with each static method making one
 * direct assignment into the given fragment.
 */
package com.nordenor.ui.event;

import com.nordenor.common.MainNavigator;

public final class EventHostFragment_MembersInjector {
  public static void injectNavigator(EventHostFragment instance, MainNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(EventHostFragment instance, EventHostPresenter presenter) {
    instance.presenter = presenter;
  }
}
