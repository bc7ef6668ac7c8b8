/*
 * Presenter contract for the disclaimer screen; it adds nothing to MvpPresenter.
 */
package com.nordenor.ui.auth.terms;

import com.nordenor.common.base.MvpPresenter;

public interface DisclaimerPresenter extends MvpPresenter<DisclaimerView> {
}
