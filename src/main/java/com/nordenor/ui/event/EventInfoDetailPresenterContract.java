/*
 * Binds the detail presenter to EventInfoDetailView through MvpPresenter and declares nothing
 * more.
 */
package com.nordenor.ui.event;

import com.nordenor.common.base.MvpPresenter;

public interface EventInfoDetailPresenterContract extends MvpPresenter<EventInfoDetailView> {
}
