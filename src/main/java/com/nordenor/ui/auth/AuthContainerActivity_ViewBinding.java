/*
 * Looks up AuthContainerActivity's views by id in the constructor; Utils.findRequired* fails
 * immediately if one is missing. Clicks on the login and registration buttons are routed through
 * debouncing listeners to openLogin and openRegistration. unbind nulls the fields and detaches the
 * listeners, and it may run only once.
 */
package com.nordenor.ui.auth;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordenor.R;

public class AuthContainerActivity_ViewBinding implements Unbinder {
	private AuthContainerActivity target;

	private View viewButtonLogin;

	private View viewButtonRegistr;

	public AuthContainerActivity_ViewBinding(final AuthContainerActivity target, View source) {
		this.target = target;

		View view;
		target.mImageLogin = Utils.findRequiredViewAsType(source, R.id.image_login, "field 'mImageLogin'", ImageView.class);
		target.mImageRegistration = Utils.findRequiredViewAsType(source, R.id.image_registration, "field 'mImageRegistration'", ImageView.class);
		target.mConstraitLayout = Utils.findRequiredViewAsType(source, R.id.constrait_layout, "field 'mConstraitLayout'", ConstraintLayout.class);
		view = Utils.findRequiredView(source, R.id.button_login, "method 'openLogin'");
		// The button views are kept so that unbind can remove their listeners later.
		viewButtonLogin = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.openLogin();
			}
		});
		view = Utils.findRequiredView(source, R.id.button_registr, "method 'openRegistration'");
		viewButtonRegistr = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.openRegistration();
			}
		});
	}

	@Override
	public void unbind() {
		AuthContainerActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared first, so a second unbind hits the null check above and throws
		// IllegalStateException.
		this.target = null;

		target.mImageLogin = null;
		target.mImageRegistration = null;
		target.mConstraitLayout = null;

		viewButtonLogin.setOnClickListener(null);
		viewButtonLogin = null;
		viewButtonRegistr.setOnClickListener(null);
		viewButtonRegistr = null;
	}
}
