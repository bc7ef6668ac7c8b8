package com.nordenor.ui.auth.login;

import android.util.Patterns;

import com.nordenor.common.base.BasePresenter;
import com.nordenor.model.AuthResponse;
import com.nordenor.model.FacebookLogin;
import com.nordenor.model.Login;
import com.nordenor.repository.DataRepository;

/**
 * Validates credentials, calls DataRepository and sends results to LoginView. Every request's
 * subscription is added to disposables.
 */
public class LoginPresenterImpl extends BasePresenter<LoginView>
		implements LoginPresenter {

	private DataRepository loginApi;
	private c.b.b.b_2 disposables = new c.b.b.b_2();

	LoginPresenterImpl(DataRepository loginApi) {
		this.loginApi = loginApi;
	}

	public void login(String login, String password) {
		// && short-circuits here: with a bad email the password is not checked, so its error state
		// stays unchanged.
		if (validateEmail(login) && validatePassword(password)) {
			hideProgress().a(LoginPresenterImpl::showLoading);
			// The body sends the "password" grant type together with the client fields.
			Login loginBody = new Login(login,
			                            password,
			                            "password",
			                            "YOUR_CLIENT_ID",
			                            "YOUR_CLIENT_SECRET");
			c.b.b.c_2 disposable = loginApi.login(loginBody)
			                         .a(c.b.a.b.a_2.a())
			                         .a(AuthResponse -> {
				                         handleLoginResponse(AuthResponse);
			                         }, showProgress());
			disposables.a(disposable);
		}
	}

	private static void showLoading(LoginView view) {
		view.showProgress2();
	}

	private void handleLoginResponse(AuthResponse authResponse) throws Exception {
		hideProgress().a(response12 -> {
			applyLoginResponse(authResponse, response12);
		});
	}

	/**
	 * hideProgress2 runs before onLoginResponse because the response may navigate away.
	 */
	private static void applyLoginResponse(AuthResponse authResponse, LoginView response1) {
		response1.hideProgress2();
		response1.onLoginResponse(authResponse);
	}

	/**
	 * Unlike login, this does no input check and shows no loading state before the request.
	 */
	public void loginWithFacebook(String token) {
		FacebookLogin loginBody = new FacebookLogin(token,
		                                            "http://fb",
		                                            "YOUR_CLIENT_ID",
		                                            "YOUR_CLIENT_SECRET");
		c.b.b.c_2 disposable = loginApi.loginWithFacebook(loginBody)
		                         .a(c.b.a.b.a_2.a())
		                         .a(AuthResponse -> {
			                         handleFacebookResponse(AuthResponse);
		                         }, showProgress());
		disposables.a(disposable);
	}

	private void handleFacebookResponse(AuthResponse authResponse) throws Exception {
		hideProgress().a(response -> {
			applyFacebookResponse(authResponse, response);
		});
	}

	private static void applyFacebookResponse(AuthResponse authResponse, LoginView response) {
		response.hideProgress2();
		response.onLoginResponse(authResponse);
	}

	public boolean validateEmail(String email) {
		boolean isValidEmail = email != null && Patterns.EMAIL_ADDRESS.matcher(email)
		                                                              .matches();
		// The login error is updated on both outcomes, so a corrected email clears an earlier
		// message.
		if (!isValidEmail) {
			hideProgress().a(LoginPresenterImpl::showInvalidEmail);
			return false;
		}
		hideProgress().a(LoginPresenterImpl::showValidEmail);
		return true;
	}

	private static void showInvalidEmail(LoginView view) {
		view.showLoginError(false);
	}

	private static void showValidEmail(LoginView view) {
		view.showLoginError(true);
	}

	public boolean validatePassword(String s) {
		// Counts chars: 7 fails and 8 passes.
		if (s.length() < 8) {
			hideProgress().a(LoginPresenterImpl::showShortPassword);
			return false;
		}
		hideProgress().a(LoginPresenterImpl::showValidPassword);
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
		// The disposables step runs while the view is still attached, before super.detachView.
		if (disposables != null && !disposables.b()) {
			g.a.a_2.a("cancel disposables");
			disposables.c();
		}
		super.detachView();
	}


}
