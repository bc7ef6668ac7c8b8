/*
 * Screen that asks for the account email to start password recovery: the restore button passes the
 * typed text to the injected presenter, which validates it and reports back. A success whose
 * isSuccess is true restarts the auth activity; a false one leaves the screen as it is.
 */
package com.nordenor.ui.auth.restore;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordenor.R;
import com.nordenor.common.AuthNavigator;
import com.nordenor.common.base.MvpFragment;
import com.nordenor.common.base.MvpPresenter;
import com.nordenor.common.view.CustomTextInputLayout;
import com.nordenor.di.FragmentInjectable;
import com.nordenor.model.Success;

/**
 * Password recovery view
 */

public class RestorePasswordFragment extends MvpFragment implements FragmentInjectable, RestorePasswordView {

  @BindView(R.id.login_input_layout)
  CustomTextInputLayout loginInputLayout;

  AuthNavigator navigator;
  /**
   * Set by RestorePasswordFragment_MembersInjector. createPresenter returns null until that has
   * happened.
   */
  RestorePasswordPresenterImpl presenter;

  @Override
  protected MvpPresenter createPresenter() {
    return getPresenter();
  }

  protected RestorePasswordPresenter getPresenter() {
    return presenter;
  }

  /**
   * The text is forwarded unchecked; validation and the decision to send belong to the presenter.
   */
  @OnClick(R.id.button_restore_password)
  public void restorePassword() {
    String email = loginInputLayout.getEditText().getText().toString();
    presenter.sendRecoveryEmail(email);
  }

  @Override
  public void showSuccess(Success success) {
    if (success.isSuccess()) {
      navigator.restartAuthActivity();
    }
  }

  /**
   * Invalid shows the email error text; valid turns error display off on the layout.
   */
  @Override
  public void setEmailValid(boolean isValid) {
    if (!isValid) {
      loginInputLayout.setError(getString(R.string.registration_email_error));
    } else {
      loginInputLayout.setErrorEnabled(false);
    }
  }

  @Override
  public void hideLoading() {
    hideProgress();
  }

  @Override
  public void showLoading() {
    showProgress();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_restore_password;
  }
}
