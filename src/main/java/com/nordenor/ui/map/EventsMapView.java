/*
 * Screen callbacks for the map presenter, covering event lists, host events, join outcomes,
 * errors, an empty map and hiding the loading indicator.
 */
package com.nordenor.ui.map;

import com.nordenor.common.base.MvpView;
import com.nordenor.model.EventMap;
import com.nordenor.model.HostEvent;
import com.nordenor.model.Success;

import java.util.ArrayList;

public interface EventsMapView extends MvpView {

  void showEvents(ArrayList<EventMap> result);

  void showHostEvent(HostEvent event);

  void showJoinResult(Success success);

  void showError(String error);

  void showEmptyMap();

  void hideLoading();

  /**
   * The presenter passes null here to clear the current event.
   */
  void showCurrentEvent(HostEvent event);
}
