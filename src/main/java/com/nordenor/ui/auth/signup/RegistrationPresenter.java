/*
 * Ties MvpPresenter to RegistrationView and adds no methods of its own.
 */
package com.nordenor.ui.auth.signup;

import com.nordenor.common.base.MvpPresenter;

public interface RegistrationPresenter extends MvpPresenter<RegistrationView> {
}
