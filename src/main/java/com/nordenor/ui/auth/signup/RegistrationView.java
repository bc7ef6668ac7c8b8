/*
 * Callbacks the registration presenter drives: a valid/invalid report for each field plus the
 * password-match pair, progress toggling, and the final server response.
 */
package com.nordenor.ui.auth.signup;

import com.nordenor.common.base.MvpView;
import com.nordenor.model.AuthResponse;

public interface RegistrationView extends MvpView {

    void showSignUpResult(AuthResponse authResponse);

    void setFirstNameValid(boolean isValid);

    void setLastNameValid(boolean isValid);

    void setLoginValid(boolean isValid);

    void setPasswordValid(boolean isValid);

    void setRepeatPasswordValid(boolean isValid);

    void setPasswordMatchValid(boolean isValid);

    void setRepeatPasswordMatchValid(boolean isValid);

    void showLoading();

    void hideLoading();
}
