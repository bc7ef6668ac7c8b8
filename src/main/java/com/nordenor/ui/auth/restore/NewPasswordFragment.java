/*
 * Screen for choosing a new password after recovery: it takes the recovery token from its
 * arguments and, on confirm, sends the token and the two typed passwords to an injected
 * NewPasswordPresenterImpl, then renders what the presenter reports. A success with isSuccess true
 * restarts the auth activity through AuthNavigator, errors appear in an info dialog, and the
 * validity setters map to error texts on the two input layouts. The navigator and presenter come
 * from NewPasswordFragment_MembersInjector and the layouts from the view binding, so both must run
 * before a click arrives.
 */
package com.nordenor.ui.auth.restore;

import android.os.Bundle;
import android.view.View;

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
 * Create new password (after recovery)
 */

public class NewPasswordFragment extends MvpFragment implements FragmentInjectable, NewPasswordView {

  private static final String EXTRA_TOKEN = "extra_new_password_token";

  /**
   * Stays null when the fragment was created without arguments, and that null is then passed on to
   * resetPassword.
   */
  private String token;

  @BindView(R.id.password_input_layout)
  CustomTextInputLayout passwordInputLayout;
  @BindView(R.id.repeat_password_input_layout)
  CustomTextInputLayout repeatPasswordInputLayout;
  AuthNavigator navigator;
  NewPasswordPresenterImpl presenter;

  /**
   * Returns the injected presenter, which is null if injection has not yet happened.
   */
  @Override
  protected MvpPresenter createPresenter() {
    return getPresenter();
  }

  public static NewPasswordFragment newInstance(String token) {
    NewPasswordFragment fragment = new NewPasswordFragment();
    Bundle args = new Bundle();
    args.putString(EXTRA_TOKEN, token);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      token = getArguments().getString(EXTRA_TOKEN);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

  }

  protected NewPasswordPresenter getPresenter() {
    return presenter;
  }

  @OnClick(R.id.button_confirm)
  public void onButtonConfirm() {
    String password = passwordInputLayout.getEditText().getText().toString();
    String repeatPassword = repeatPasswordInputLayout.getEditText().getText().toString();

    presenter.resetPassword(token, password, repeatPassword);
  }

  @Override
  public void showSuccess(Success success) {
    if (success.isSuccess()) {
      navigator.restartAuthActivity();
    }
  }

  @Override
  public void showError(String error) {
    showInfoDialog(error);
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
  public void setPasswordValid(boolean isValid) {
    if (!isValid) {
      passwordInputLayout.setError(getString(R.string.incorrect_password_mismatch_error));
    } else {
      passwordInputLayout.setErrorEnabled(false);
    }

  }

  /**
   * The repeat layout is shared with setRepeatPasswordLengthValid, so the last call wins: when the
   * length check passes and the match then fails, the length setter clears the error and this one
   * sets the mismatch text.
   */
  @Override
  public void setRepeatPasswordValid(boolean isValid) {
    if (!isValid) {
      repeatPasswordInputLayout.setError(getString(R.string.incorrect_repeat_password_mismatch_error));
    } else {
      repeatPasswordInputLayout.setErrorEnabled(false);
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_new_password;
  }

  @Override
  public void setRepeatPasswordLengthValid(boolean isValid) {
    if (!isValid) {
      repeatPasswordInputLayout.setError(getString(R.string.incorrect_repeat_password_text));
    } else {
      repeatPasswordInputLayout.setErrorEnabled(false);
    }
  }
}
