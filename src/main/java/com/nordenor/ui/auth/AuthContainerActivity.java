/*
 * Picks the first auth screen on launch and hosts the login and registration fragments. onCreate
 * checks the launching intent first: a data URI carrying a "token" query parameter opens the
 * new-password screen. Otherwise it walks the stored flags in a fixed order: rules accepted, guide
 * shown, access token present, profile complete. router and preferences are read in onCreate, so
 * AuthContainerActivityInjector must have assigned them by then. showContainer and hideContainer
 * toggle the bound ConstraintLayout, which holds the login and registration tabs; the full-screen
 * routes hide it.
 */
package com.nordenor.ui.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordenor.R;
import com.nordenor.common.AuthNavigator;
import com.nordenor.common.base.MvpActivity;
import com.nordenor.common.base.MvpPresenter;
import com.nordenor.utils.AppUtils;
import com.nordenor.utils.UserPreferences;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class AuthContainerActivity extends MvpActivity
		implements HasSupportFragmentInjector, AuthContainerView {

	DispatchingAndroidInjector<Fragment> fragmentInjector;
	AuthNavigator router;
	UserPreferences preferences;
	@BindView(R.id.image_login)
	ImageView mImageLogin;
	@BindView(R.id.image_registration)
	ImageView mImageRegistration;
	@BindView(R.id.constrait_layout)
	ConstraintLayout mConstraitLayout;
	private String token;

	@Override
	protected MvpPresenter createPresenter() {
		return providePresenter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// With a null intent nothing is routed and the activity stays on its bare layout.
		if (intent != null) {
			Uri data = intent.getData();
			if (data != null) {
				// getQueryParameter returns null when the URI has no "token", and that null is
				// passed on unchanged to router.showNewPassword.
				token = data.getQueryParameter("token");
				showNewPassword();
			} else {
				boolean acceptUserRules = preferences.isAcceptUserRules();
				boolean guideShown = preferences.isReadGuideShown();
				// Order matters: with rules accepted but the guide unseen, the guide shows even if
				// an access token is stored.
				if (!acceptUserRules) {
					showStartScreen();
				} else if (!guideShown) {
					// The guide is opened with true as isAlreadyAnimated.
					showGuide(true);
				} else if (preferences.getAccessToken()
				                  .equals("")) {
					openLogin();
				} else {
					boolean profileComplete = preferences.isProfileComplete();
					AppUtils.hideKeyboard(this);
					if (!profileComplete) {
						hideContainer();
						router.showProfile();
					} else {
						// finish() closes this activity after the router has been asked for the
						// main screen.
						router.openMainActivity();
						finish();
					}
				}
			}
		}
	}

	protected AuthContainerPresenter providePresenter() {
		return new AuthContainerPresenterImpl();
	}

	@Override
	public AndroidInjector<Fragment> supportFragmentInjector() {
		return fragmentInjector;
	}

	/**
	 * Also called directly from onCreate. It swaps the tab indicator images so only the login one
	 * is visible.
	 */
	@OnClick(R.id.button_login)
	public void openLogin() {
		showContainer();
		mImageRegistration.setVisibility(View.INVISIBLE);
		mImageLogin.setVisibility(View.VISIBLE);
		router.showLogin();
	}

	@OnClick(R.id.button_registr)
	public void openRegistration() {
		showContainer();
		mImageLogin.setVisibility(View.INVISIBLE);
		mImageRegistration.setVisibility(View.VISIBLE);
		router.showRegistration();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_auth_container;
	}

	public void showContainer() {
		mConstraitLayout.setVisibility(View.VISIBLE);
	}

	public void hideContainer() {
		mConstraitLayout.setVisibility(View.GONE);
	}

	public void showNewPassword() {
		hideContainer();
		router.showNewPassword(token);
	}

	public void showStartScreen() {
		hideContainer();
		router.showDisclaimer();
	}

	public void showGuide(boolean isAlreadyAnimated) {
		hideContainer();
		router.showGuide(isAlreadyAnimated);
	}

	/**
	 * The router restarts this activity, so onCreate re-evaluates the stored flags from the top.
	 */
	@Override
	public void onSessionRefreshed() {
		router.restartAuthActivity();
	}
}
