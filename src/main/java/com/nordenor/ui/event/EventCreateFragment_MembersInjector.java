package com.nordenor.ui.event;

import com.nordenor.common.OtherNavigator;
import com.nordenor.data.PlacesSearch;

/**
 * Writes dependencies straight into the fragment's fields, so those fields must stay visible to
 * this package.
 */
public final class EventCreateFragment_MembersInjector {
  public static void injectBase(EventCreateFragment instance, OtherNavigator base) {
    instance.navigator = base;
  }

  public static void injectAppDependency(EventCreateFragment instance, PlacesSearch appDependency) {
    instance.placesClient = appDependency;
  }

  public static void injectPresenter(
      EventCreateFragment instance, EventCreatePresenter presenter) {
    instance.presenter = presenter;
  }
}
