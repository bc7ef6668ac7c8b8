package com.nordenor.ui.auth.restore;

import android.util.Patterns;

import com.nordenor.common.base.BasePresenter;
import com.nordenor.model.Success;
import com.nordenor.repository.DataRepository;

/**
 * Password recovery presenter
 */

public class RestorePasswordPresenterImpl extends BasePresenter<RestorePasswordView> implements RestorePasswordPresenter {

  private DataRepository repository;

  private c.b.b.b_2 disposables = new c.b.b.b_2();

  RestorePasswordPresenterImpl(DataRepository repository) {
    this.repository = repository;
  }

  /**
   * No request is sent for an invalid email. Errors go to the base class errorHandler() rather
   * than being handled here.
   */
  public void sendRecoveryEmail(String email) {
    if (validateEmail(email)) {
      withView().a(view -> showLoading(view));
      c.b.b.c_2 disposable = repository.resetPassword(email).a(c.b.a.b.a_2.a()).a(success -> onRecoverySuccess(success), errorHandler());

      disposables.a(disposable);
    }
  }

  private static void showLoading(RestorePasswordView view) {
    view.showLoading();
  }

  private void onRecoverySuccess(Success success) throws Exception {
    withView().a(view -> showRecoverySuccess(success, view));

  }

  private static void showRecoverySuccess(Success success, RestorePasswordView view) {
    view.hideLoading();
    view.showSuccess(success);
  }

  public boolean validateEmail(String email) {
    // A null value, or one that does not match Android's Patterns.EMAIL_ADDRESS, is rejected. For
    // example, a value with no "@" fails.
    if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      withView().a(view -> RestorePasswordPresenterImpl.markEmailInvalid(view));
      return false;
    }
    withView().a(view -> RestorePasswordPresenterImpl.markEmailValid(view));
    return true;
  }

  private static void markEmailInvalid(RestorePasswordView view) {
    view.setEmailValid(false);
  }

  private static void markEmailValid(RestorePasswordView view) {
    view.setEmailValid(true);
  }

  /**
   * The disposables are handled before the superclass detaches the view.
   */
  @Override
  public void detachView() {
    if (disposables != null && !disposables.b()) {
      g.a.a_2.a("cancel disposables");
      disposables.c();//cancel all disposables
    }
    super.detachView();
  }
}
