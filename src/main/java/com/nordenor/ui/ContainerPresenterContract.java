/*
 * Presenter contract for ContainerView, adding nothing beyond MvpPresenter.
 */
package com.nordenor.ui;

import com.nordenor.common.base.MvpPresenter;

public interface ContainerPresenterContract extends MvpPresenter<ContainerView> {

}
