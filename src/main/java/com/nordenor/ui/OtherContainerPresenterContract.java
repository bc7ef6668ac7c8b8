/*
 * Presenter contract for OtherContainerView, adding nothing beyond MvpPresenter.
 */
package com.nordenor.ui;

import com.nordenor.common.base.MvpPresenter;

public interface OtherContainerPresenterContract extends MvpPresenter<OtherContainerView> {

}
