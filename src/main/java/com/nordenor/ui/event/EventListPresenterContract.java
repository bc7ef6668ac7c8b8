/*
 * Binds the event list presenter to EventListView through MvpPresenter, with no extra methods.
 */
package com.nordenor.ui.event;

import com.nordenor.common.base.MvpPresenter;

public interface EventListPresenterContract extends MvpPresenter<EventListView> {
}
