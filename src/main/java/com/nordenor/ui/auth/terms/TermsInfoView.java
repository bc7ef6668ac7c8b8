/*
 * View contract for the terms screen; it declares nothing beyond MvpView.
 */
package com.nordenor.ui.auth.terms;

import com.nordenor.common.base.MvpView;

public interface TermsInfoView extends MvpView {
}
