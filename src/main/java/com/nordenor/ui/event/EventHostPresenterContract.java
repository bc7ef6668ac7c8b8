/*
 * Ties the host presenter to EventHostView through MvpPresenter and adds no methods.
 */
package com.nordenor.ui.event;

import com.nordenor.common.base.MvpPresenter;

public interface EventHostPresenterContract extends MvpPresenter<EventHostView> {
}
