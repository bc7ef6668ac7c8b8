/*
 * View contract for the disclaimer screen; it declares nothing beyond MvpView.
 */
package com.nordenor.ui.auth.terms;

import com.nordenor.common.base.MvpView;

public interface DisclaimerView extends MvpView {
}
