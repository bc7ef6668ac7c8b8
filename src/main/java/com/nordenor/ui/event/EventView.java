/*
 * Declares a presenter type parameterized by EventCreateView, adding no methods of its own.
 */
package com.nordenor.ui.event;

import com.nordenor.common.base.MvpPresenter;

public interface EventView extends MvpPresenter<EventCreateView> {
}
