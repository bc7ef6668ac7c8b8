/*
 * Looks up LoginFragment's input layouts and OK button by id in the constructor, failing if any is
 * missing. Debouncing click listeners send OK, forgot-password and Facebook taps to login,
 * restorePassword and facebookLogin. unbind may be called once: it nulls the fields and removes
 * all three listeners.
 */
package com.nordenor.ui.auth.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenor.R;
import com.nordenor.common.view.CustomTextInputLayout;

public class LoginFragment_ViewBinding implements Unbinder {
	private LoginFragment target;

	private View viewButtonOk;

	private View viewTextForgotPassword;

	private View viewButtonLogInFacebook;

	public LoginFragment_ViewBinding(final LoginFragment target, View source) {
		this.target = target;

		View view;
		target.loginInputLayout = Utils.findRequiredViewAsType(source, R.id.login_input_layout, "field 'loginInputLayout'", CustomTextInputLayout.class);
		target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordInputLayout'", CustomTextInputLayout.class);
		view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'login'");
		// button_ok serves both as the buttonOk field and as a click target, so the same view is
		// cast and also given a listener.
		target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", Button.class);
		viewButtonOk = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.login();
			}
		});
		view = Utils.findRequiredView(source, R.id.text_forgot_password, "method 'restorePassword'");
		// Only the listener is needed for this view, so it is kept here and not on the fragment.
		viewTextForgotPassword = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.restorePassword();
			}
		});
		view = Utils.findRequiredView(source, R.id.button_log_in_facebook, "method 'facebookLogin'");
		viewButtonLogInFacebook = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.facebookLogin();
			}
		});
	}

	@Override
	public void unbind() {
		LoginFragment target = this.target;
		// Because target is nulled below, a repeated unbind throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.loginInputLayout = null;
		target.passwordInputLayout = null;
		// buttonOk is cleared along with the other fields; its listener is removed through
		// viewButtonOk below.
		target.buttonOk = null;

		viewButtonOk.setOnClickListener(null);
		viewButtonOk = null;
		viewTextForgotPassword.setOnClickListener(null);
		viewTextForgotPassword = null;
		viewButtonLogInFacebook.setOnClickListener(null);
		viewButtonLogInFacebook = null;
	}
}
