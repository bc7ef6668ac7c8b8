/*
 * Presenter contract for the guide screen; it adds nothing to MvpPresenter.
 */
package com.nordenor.ui.auth.terms;

import com.nordenor.common.base.MvpPresenter;

public interface GuidePresenter extends MvpPresenter<GuideView>{
}
