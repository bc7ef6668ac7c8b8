/*
 * Checks the new password and its repeat, then asks DataRepository to change the password,
 * authorizing the call with the recovery token rather than the stored session token. The result is
 * observed on the main thread and shown through the view, and the subscription is kept so
 * detachView can cancel it.
 */
package com.nordenor.ui.auth.restore;

import com.nordenor.R;
import com.nordenor.common.base.BasePresenter;
import com.nordenor.model.Success;
import com.nordenor.repository.DataRepository;
import com.nordenor.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * New password presenter
 */

public class NewPasswordPresenterImpl extends BasePresenter<NewPasswordView> implements NewPasswordPresenter {

  private DataRepository repository;
  private CompositeDisposable disposables = new CompositeDisposable();

  NewPasswordPresenterImpl(DataRepository repository) {
    this.repository = repository;
  }

  /**
   * Length is checked on repeatPassword, then equality; since the match must also pass, an
   * accepted pair has both entries of at least 8 characters. Example: "abcdefgh" and "abcdefgX"
   * pass the length rule but fail the match, so both layouts show the mismatch error. A
   * 7-character repeat stops at the length check and leaves the match markings unchanged.
   */
  public void resetPassword(String token, String password, String repeatPassword) {

    if (validatePassword(repeatPassword) && validatePasswordMatch(password, repeatPassword)) {
      getViewOptional().ifPresent(view -> showLoading(view));
      // The recovery token is inserted into the bearer_token format string resource before being
      // sent.
      String newToken = String.format(repository.getResources().getString(R.string.bearer_token), token);
      Disposable disposable = repository.changePassword(newToken, password).observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              success -> onResetSuccess(success),
              error -> onResetError(error)
          );

      disposables.add(disposable);
    }
  }

  private void showLoading(NewPasswordView view) {
    getView().showLoading();

  }

  private void onResetSuccess(Success success) throws Exception {
    getViewOptional().ifPresent(view -> {
      showResetSuccess(success, view);
    });
  }

  private void showResetSuccess(Success success, NewPasswordView view) {
    getView().hideLoading();
    getView().showSuccess(success);

  }

  /**
   * Every error is logged and its message shown; there is no unauthorized handling here, unlike
   * the profile presenter.
   */
  private void onResetError(Throwable error) throws Exception {
    Timber.d(error.toString());
    String errorMessage = AppUtils.getErrorMessage(error);
    getViewOptional().ifPresent(view -> showResetError(errorMessage, view));
  }

  private void showResetError(String errorMessage, NewPasswordView view) {
    getView().hideLoading();
    getView().showError(errorMessage);
  }

  /**
   * Rejects fewer than 8 characters, so 8 is the shortest accepted length; a null password throws
   * NullPointerException.
   */
  public boolean validatePassword(String password) {
    if (password.length() < 8) {
      getViewOptional().ifPresent(view -> markPasswordInvalid(view));
      return false;
    }
    getViewOptional().ifPresent(view -> markPasswordValid(view));
    return true;
  }

  private static void markPasswordInvalid(NewPasswordView view) {
    view.setRepeatPasswordLengthValid(false);
  }

  private static void markPasswordValid(NewPasswordView view) {
    view.setRepeatPasswordLengthValid(true);
  }

  public boolean validatePasswordMatch(String password, String repeatPassword) {
    if (!password.equals(repeatPassword)) {
      getViewOptional().ifPresent(view -> markPasswordsMismatch(view));
      return false;
    }
    getViewOptional().ifPresent(view -> markPasswordsMatch(view));

    return true;
  }

  private void markPasswordsMismatch(NewPasswordView view) {
    getView().setPasswordValid(false);
    getView().setRepeatPasswordValid(false);
  }

  private void markPasswordsMatch(NewPasswordView view) {
    getView().setPasswordValid(true);
    getView().setRepeatPasswordValid(true);

  }

  @Override
  public void detachView() {
    if (disposables != null && !disposables.isDisposed()) {
      Timber.d("cancel disposables");
      disposables.clear();
    }
    super.detachView();
  }
}
