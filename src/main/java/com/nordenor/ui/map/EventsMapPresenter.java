/*
 * Ties the map presenter to EventsMapView through MvpPresenter, adding no methods.
 */
package com.nordenor.ui.map;

import com.nordenor.common.base.MvpPresenter;

public interface EventsMapPresenter extends MvpPresenter<EventsMapView> {
}
