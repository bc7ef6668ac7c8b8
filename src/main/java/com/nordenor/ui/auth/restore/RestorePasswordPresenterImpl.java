/*
 * Validates a recovery email against Android's Patterns.EMAIL_ADDRESS and, if it matches, asks
 * DataRepository to send the reset request, showing loading and then the success result on the
 * main thread. The subscription is held in a CompositeDisposable that detachView clears.
 */
package com.nordenor.ui.auth.restore;

import android.util.Patterns;

import com.nordenor.common.base.BasePresenter;
import com.nordenor.model.Success;
import com.nordenor.repository.DataRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Password recovery presenter
 */

public class RestorePasswordPresenterImpl extends BasePresenter<RestorePasswordView> implements RestorePasswordPresenter {

  private DataRepository repository;

  private CompositeDisposable disposables = new CompositeDisposable();

  RestorePasswordPresenterImpl(DataRepository repository) {
    this.repository = repository;
  }

  /**
   * No request is sent for an invalid email. Errors go to the base class getErrorConsumer() rather
   * than being handled here.
   */
  public void sendRecoveryEmail(String email) {
    if (validateEmail(email)) {
      getViewOptional().ifPresent(view -> showLoading(view));
      Disposable disposable = repository.resetPassword(email).observeOn(AndroidSchedulers.mainThread()).subscribe(success -> onRecoverySuccess(success), getErrorConsumer());

      disposables.add(disposable);
    }
  }

  private static void showLoading(RestorePasswordView view) {
    view.showLoading();
  }

  /**
   * Hides loading and passes the Success object on unchanged; the fragment decides what to do with
   * isSuccess.
   */
  private void onRecoverySuccess(Success success) throws Exception {
    getViewOptional().ifPresent(view -> showRecoverySuccess(success, view));

  }

  private static void showRecoverySuccess(Success success, RestorePasswordView view) {
    view.hideLoading();
    view.showSuccess(success);
  }

  /**
   * The null check runs first because the matcher would throw on null. The pattern must match the
   * whole string: a blank string or one without an '@' part is rejected, and leading or trailing
   * spaces also make it fail.
   */
  public boolean validateEmail(String email) {
    if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      getViewOptional().ifPresent(view -> markEmailInvalid(view));
      return false;
    }
    getViewOptional().ifPresent(view -> markEmailValid(view));
    return true;
  }

  private static void markEmailInvalid(RestorePasswordView view) {
    view.setEmailValid(false);
  }

  private static void markEmailValid(RestorePasswordView view) {
    view.setEmailValid(true);
  }

  /**
   * clear() cancels pending requests while keeping the composite usable for later subscriptions.
   */
  @Override
  public void detachView() {
    if (disposables != null && !disposables.isDisposed()) {
      Timber.d("cancel disposables");
      disposables.clear();//cancel all disposables
    }
    super.detachView();
  }
}
