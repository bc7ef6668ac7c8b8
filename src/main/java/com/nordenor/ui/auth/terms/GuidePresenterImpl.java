/*
 * Guide presenter with no logic of its own; everything comes from BasePresenter.
 */
package com.nordenor.ui.auth.terms;

import com.nordenor.common.base.BasePresenter;

public class GuidePresenterImpl extends BasePresenter<GuideView> implements GuidePresenter {
}
