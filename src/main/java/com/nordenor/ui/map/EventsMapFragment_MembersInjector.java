/*
 * Sets the four dependencies that EventsMapFragment reads from package-visible fields (presenter,
 * navigator, preferences and placesSearch), each by a plain assignment with no null check. The
 * fragment uses placesSearch both for autocomplete and for place lookup, and reads preferences for
 * the saved category filter once the map is ready.
 */
package com.nordenor.ui.map;

import com.nordenor.common.MainNavigator;
import com.nordenor.data.PlacesSearch;
import com.nordenor.utils.UserPreferences;

/**
 * Writes dependencies straight into the fragment's fields. The navigator goes into navigator
 * and PlacesSearch into eventsApi.
 */
public final class EventsMapFragment_MembersInjector {

  public static void injectPresenter(EventsMapFragment eventsMapFragment, EventsMapPresenterImpl presenter) {
    eventsMapFragment.presenter = presenter;
  }

  public static void injectNavigator(EventsMapFragment eventsMapFragment, MainNavigator navigator) {
    eventsMapFragment.navigator = navigator;
  }

  public static void injectPreferences(EventsMapFragment eventsMapFragment, UserPreferences preferences) {
    eventsMapFragment.preferences = preferences;
  }

  public static void injectPlacesSearch(EventsMapFragment eventsMapFragment, PlacesSearch placesSearch) {
    eventsMapFragment.placesSearch = placesSearch;
  }
}
