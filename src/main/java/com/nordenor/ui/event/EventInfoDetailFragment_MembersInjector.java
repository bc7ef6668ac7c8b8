package com.nordenor.ui.event;

import com.nordenor.common.MainNavigator;

/**
 * Assigns the fields directly. The MainNavigator goes into actionHandler, so that field must stay
 * package-visible.
 */
public final class EventInfoDetailFragment_MembersInjector {
  public static void injectBase(EventInfoDetailFragment instance, MainNavigator base) {
    instance.actionHandler = base;
  }

  public static void injectPresenter(
      EventInfoDetailFragment instance, EventInfoDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
