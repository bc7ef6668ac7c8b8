/*
 * Auth container presenter with no behaviour beyond what BasePresenter provides.
 */
package com.nordenor.ui.auth;

import com.nordenor.common.base.BasePresenter;

public class AuthContainerPresenterImpl extends BasePresenter<AuthContainerView>
		implements AuthContainerPresenter {

	public AuthContainerPresenterImpl() {

	}

}
