/*
 * Presenter contract for the terms screen; it adds nothing to MvpPresenter.
 */
package com.nordenor.ui.auth.terms;

import com.nordenor.common.base.MvpPresenter;

public interface TermsInfoPresenter extends  MvpPresenter<TermsInfoView> {
}
