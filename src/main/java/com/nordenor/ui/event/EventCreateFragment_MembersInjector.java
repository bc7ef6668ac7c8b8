/*
 * Fills the create-event fragment's navigator, place-search and presenter fields from static
 * methods, each one a single direct assignment into a field of the given fragment.
 */
package com.nordenor.ui.event;

import com.nordenor.common.OtherNavigator;
import com.nordenor.data.PlacesSearch;

public final class EventCreateFragment_MembersInjector {
  public static void injectNavigator(EventCreateFragment instance, OtherNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPlacesSearch(EventCreateFragment instance, PlacesSearch placesSearch) {
    // The PlacesSearch argument is stored in the field named placesClient.
    instance.placesClient = placesSearch;
  }

  public static void injectPresenter(
      EventCreateFragment instance, EventCreatePresenter presenter) {
    instance.presenter = presenter;
  }
}
