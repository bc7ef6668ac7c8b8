/*
 * Disclaimer presenter with no logic of its own; all behaviour comes from BasePresenter.
 */
package com.nordenor.ui.auth.terms;

import com.nordenor.common.base.BasePresenter;

public class DisclaimerPresenterImpl extends BasePresenter<DisclaimerView> implements DisclaimerPresenter {
}
