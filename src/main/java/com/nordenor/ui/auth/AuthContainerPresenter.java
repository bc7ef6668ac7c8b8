/*
 * Presenter contract for the auth container; adds nothing to MvpPresenter.
 */
package com.nordenor.ui.auth;

import com.nordenor.common.base.MvpPresenter;

public interface AuthContainerPresenter extends MvpPresenter<AuthContainerView> {
}
