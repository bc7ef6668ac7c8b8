/*
 * Display contract for password recovery: success result, email validity marking and loading
 * state.
 */
package com.nordenor.ui.auth.restore;

import com.nordenor.common.base.MvpView;
import com.nordenor.model.Success;

/**
 * Password recovery view
 */

public interface RestorePasswordView extends MvpView {
  void showSuccess(Success success);

  void setEmailValid(boolean valid);

  void hideLoading();

  void showLoading();

}
