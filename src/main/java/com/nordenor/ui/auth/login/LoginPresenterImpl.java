/*
 * Login presenter: it validates credentials, sends email or Facebook login requests through the
 * repository and delivers the results on the main thread. Every view call goes through
 * getViewOptional, so nothing happens while no view is attached. Each subscription is added to
 * disposables, and detachView clears them so late responses are dropped.
 */
package com.nordenor.ui.auth.login;

import android.util.Patterns;

import com.nordenor.common.base.BasePresenter;
import com.nordenor.model.AuthResponse;
import com.nordenor.model.FacebookLogin;
import com.nordenor.model.Login;
import com.nordenor.repository.DataRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public class LoginPresenterImpl extends BasePresenter<LoginView>
		implements LoginPresenter {

	private DataRepository repository;
	private CompositeDisposable disposables = new CompositeDisposable();

	LoginPresenterImpl(DataRepository repository) {
		this.repository = repository;
	}

	public void login(String login, String password) {
		// && short-circuits, so an invalid email skips validatePassword; the password field's
		// error state then stays as it was. For example, "abc" with "123" shows only the email
		// error.
		if (validateEmail(login) && validatePassword(password)) {
			// Loading is shown only after both checks pass.
			getViewOptional().ifPresent(LoginPresenterImpl::showLoading);
			Login loginBody = new Login(login,
			                            password,
			                            "password",
			                            "YOUR_CLIENT_ID",
			                            "YOUR_CLIENT_SECRET");
			Disposable disposable = repository.login(loginBody)
			                         .observeOn(AndroidSchedulers.mainThread())
			                         .subscribe(response -> {
				                         handleLoginResponse(response);
			                         }, getErrorConsumer());
			// Stored so detachView can cancel the request if the view goes away first.
			disposables.add(disposable);
		}
	}

	private static void showLoading(LoginView view) {
		view.showLoading();
	}

	private void handleLoginResponse(AuthResponse authResponse) throws Exception {
		getViewOptional().ifPresent(view -> {
			applyLoginResponse(authResponse, view);
		});
	}

	/**
	 * hideLoading runs before onLoginResponse because the response may navigate away.
	 */
	private static void applyLoginResponse(AuthResponse authResponse, LoginView view) {
		view.hideLoading();
		view.onLoginResponse(authResponse);
	}

	/**
	 * The token comes from the Facebook SDK callback in LoginFragment; no field validation applies
	 * here.
	 */
	public void loginWithFacebook(String token) {
		FacebookLogin loginBody = new FacebookLogin(token,
		                                            "http://fb",
		                                            "YOUR_CLIENT_ID",
		                                            "YOUR_CLIENT_SECRET");
		Disposable disposable = repository.loginWithFacebook(loginBody)
		                         .observeOn(AndroidSchedulers.mainThread())
		                         .subscribe(response -> {
			                         handleFacebookResponse(response);
		                         }, getErrorConsumer());
		disposables.add(disposable);
	}

	private void handleFacebookResponse(AuthResponse authResponse) throws Exception {
		getViewOptional().ifPresent(view -> {
			applyFacebookResponse(authResponse, view);
		});
	}

	/**
	 * Same order as applyLoginResponse: loading is hidden before onLoginResponse, which may
	 * navigate.
	 */
	private static void applyFacebookResponse(AuthResponse authResponse, LoginView view) {
		view.hideLoading();
		view.onLoginResponse(authResponse);
	}

	public boolean validateEmail(String email) {
		// A null email counts as invalid; otherwise the whole string must match Android's
		// EMAIL_ADDRESS pattern.
		boolean isValidEmail = email != null && Patterns.EMAIL_ADDRESS.matcher(email)
		                                                              .matches();
		if (!isValidEmail) {
			getViewOptional().ifPresent(LoginPresenterImpl::showInvalidEmail);
			return false;
		}
		getViewOptional().ifPresent(LoginPresenterImpl::showValidEmail);
		return true;
	}

	private static void showInvalidEmail(LoginView view) {
		view.showLoginError(false);
	}

	private static void showValidEmail(LoginView view) {
		view.showLoginError(true);
	}

	public boolean validatePassword(String password) {
		// Only length is checked, and password must be non-null or length() throws: "abcdefg" (7)
		// is rejected, "abcdefgh" (8) passes.
		if (password.length() < 8) {
			getViewOptional().ifPresent(LoginPresenterImpl::showShortPassword);
			return false;
		}
		getViewOptional().ifPresent(LoginPresenterImpl::showValidPassword);
		return true;
	}

	private static void showShortPassword(LoginView view) {
		view.showPasswordError(false);
	}

	private static void showValidPassword(LoginView view) {
		view.showPasswordError(true);
	}

	@Override
	public void detachView() {
		if (disposables != null && !disposables.isDisposed()) {
			Timber.d("cancel disposables");
			// clear() disposes the pending subscriptions but leaves the container usable, so
			// requests after a reattach can still be added.
			disposables.clear();
		}
		super.detachView();
	}


}
