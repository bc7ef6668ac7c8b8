package com.nordenor.ui.map;

import com.nordenor.common.MainNavigator;
import com.nordenor.data.PlacesSearch;
import com.nordenor.utils.UserPreferences;

/**
 * Writes dependencies straight into the fragment's fields. The navigator goes into eventActions
 * and PlacesSearch into eventsApi.
 */
public final class EventsMapFragment_MembersInjector {

  public static void injectPresenter(EventsMapFragment eventsMapFragment, EventsMapPresenterImpl presenter) {
    eventsMapFragment.presenter = presenter;
  }

  public static void injectBase(EventsMapFragment eventsMapFragment, MainNavigator navigator) {
    eventsMapFragment.eventActions = navigator;
  }

  public static void injectPreferences(EventsMapFragment eventsMapFragment, UserPreferences preferences) {
    eventsMapFragment.preferences = preferences;
  }

  public static void injectAppDependency(EventsMapFragment eventsMapFragment, PlacesSearch eventsApi) {
    eventsMapFragment.eventsApi = eventsApi;
  }
}
