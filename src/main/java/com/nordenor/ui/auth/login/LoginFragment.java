/*
 * Login screen for email/password and Facebook sign-in. login() hands the typed text to
 * loginPresenter, which validates it and answers through the LoginView methods: field errors,
 * loading state and finally onLoginResponse. For Facebook, onCreate registers a callback on a
 * CallbackManager, and facebookLogin either logs out or starts the SDK login. The SDK result
 * arrives in onActivityResult and reaches that callback, which passes the token to
 * loginPresenter.loginWithFacebook. onLoginResponse sends the user to profile setup or the main
 * screen. It shows or hides the container only when the host is AuthContainerActivity.
 */
package com.nordenor.ui.auth.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.nordenor.R;
import com.nordenor.common.AuthNavigator;
import com.nordenor.common.base.MvpFragment;
import com.nordenor.common.base.MvpPresenter;
import com.nordenor.common.view.CustomTextInputLayout;
import com.nordenor.di.FragmentInjectable;
import com.nordenor.model.AuthResponse;
import com.nordenor.ui.auth.AuthContainerActivity;
import com.nordenor.utils.AppUtils;

import java.util.Arrays;

import timber.log.Timber;

public class LoginFragment extends MvpFragment
		implements FragmentInjectable, LoginView {

	/**
	 * Assigned by LoginFragment_MembersInjector. createPresenter and the Facebook callback both use
	 * it, so it must be set first.
	 */
	LoginPresenterImpl loginPresenter;
	AuthNavigator router;
	@BindView(R.id.login_input_layout)
	CustomTextInputLayout loginInputLayout;
	@BindView(R.id.password_input_layout)
	CustomTextInputLayout passwordInputLayout;
	@BindView(R.id.button_ok)
	Button buttonOk;
	private LoginManager loginManager;
	private CallbackManager callbackManager;

	@Override
	protected MvpPresenter createPresenter() {
		return getLoginPresenter();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupFacebookLogin();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The instanceof check lets the fragment run in other hosts; there, the container toggle
		// is simply skipped.
		if (getActivity() instanceof AuthContainerActivity) {
			((AuthContainerActivity) getActivity()).showContainer();
		}
	}

	protected LoginPresenter getLoginPresenter() {
		return loginPresenter;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwarding to callbackManager lets the Facebook SDK deliver its result to the callback
		// registered in setupFacebookLogin; without it onSuccess never fires.
		callbackManager.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void setupFacebookLogin() {
		loginManager = LoginManager.getInstance();
		callbackManager = CallbackManager.Factory.create();
		loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult loginResult) {
				AccessToken accessToken = loginResult.getAccessToken();
				String token = accessToken.getToken();
				// With a null token nothing is sent to the presenter; only the debug log runs.
				if (token != null) {
					loginPresenter.loginWithFacebook(token);
				}
				Timber.d("getAccessToken");
			}

			@Override
			public void onCancel() {
				Timber.d("onCancel()");
			}

			@Override
			public void onError(FacebookException error) {
				Timber.e(error.getMessage());
			}
		});
	}

	@OnClick(R.id.button_ok)
	public void login() {
		String login = loginInputLayout.getEditText()
		                               .getText()
		                               .toString();
		String password = passwordInputLayout.getEditText()
		                                     .getText()
		                                     .toString();
		// The presenter validates both values; if either check fails, no request is made.
		loginPresenter.login(login, password);
	}

	@OnClick(R.id.text_forgot_password)
	public void restorePassword() {
		router.showRestorePassword();
	}

	@OnClick(R.id.button_log_in_facebook)
	public void facebookLogin() {
		// The branch depends on whether getCurrentAccessToken() returns a value. Otherwise this fragment and the
		// public_profile and email names go to loginManager.
		AccessToken authToken = AccessToken.getCurrentAccessToken();
		if (authToken != null) {
			// With an existing Facebook session, a tap only logs out, so a second tap is needed to
			// start a new login.
			loginManager.logOut();
		} else {
			loginManager.logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
		}
	}

	@Override
	public void onLoginResponse(AuthResponse response) {
		AppUtils.hideKeyboard(getActivity());
		// A null response only hides the keyboard; no navigation happens.
		if (response != null) {
			if (!response.isProfileCompleted()) {
				if (getActivity() instanceof AuthContainerActivity) {
					((AuthContainerActivity) getActivity()).hideContainer();
				}
				router.showProfile();
			} else {
				router.openMainActivityClearTask();
			}
		}
	}

	@Override
	public void showPasswordError(boolean valid) {
		// false shows the message; true clears it by disabling the error, which also removes the
		// error space.
		if (!valid) {
			passwordInputLayout.setError(getString(R.string.incorrect_password_text));
		} else {
			passwordInputLayout.setErrorEnabled(false);
		}
	}

	@Override
	public void showLoginError(boolean valid) {
		if (!valid) {
			loginInputLayout.setError(getString(R.string.registration_email_error));
		} else {
			loginInputLayout.setErrorEnabled(false);
		}
	}

	@Override
	public void showLoading() {
		showProgress();
	}

	@Override
	public void hideLoading() {
		hideProgress();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_login;
	}
}
