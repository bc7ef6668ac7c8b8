/*
 * Fills the participant-list fragment's presenter field, and its actionHandler field from the
 * MainNavigator argument, each by one direct assignment in a static method.
 */
package com.nordenor.ui.event;

import com.nordenor.common.MainNavigator;

public final class EventListParticipantFragment_MembersInjector {
  public static void injectPresenter(
      EventListParticipantFragment instance, EventListParticipantPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(EventListParticipantFragment instance, MainNavigator navigator) {
    instance.actionHandler = navigator;
  }
}
