/*
 * Sets the detail fragment's fields by static assignment; the MainNavigator is stored in the field
 * named actionHandler, not in a navigator field.
 */
package com.nordenor.ui.event;

import com.nordenor.common.MainNavigator;

public final class EventInfoDetailFragment_MembersInjector {
  public static void injectNavigator(EventInfoDetailFragment instance, MainNavigator navigator) {
    instance.actionHandler = navigator;
  }

  public static void injectPresenter(
      EventInfoDetailFragment instance, EventInfoDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
