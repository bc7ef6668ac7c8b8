/*
 * Display contract for the new-password screen: result and error display, loading state, and three
 * validity setters used by the mismatch and length checks.
 */
package com.nordenor.ui.auth.restore;

import com.nordenor.common.base.MvpView;
import com.nordenor.model.Success;

/**
 * New password view
 */

public interface NewPasswordView extends MvpView {
  void showSuccess(Success success);

  void showError(String errorMessage);

  void hideLoading();

  void showLoading();

  void setPasswordValid(boolean isValid);

  void setRepeatPasswordValid(boolean isValid);

  void setRepeatPasswordLengthValid(boolean isValid);

}
