/*
 * Shows the disclaimer step of the sign-in flow. Two text views render HTML string resources as
 * tappable links. A tap on the terms text asks the navigator for the terms screen. The next button
 * saves acceptance and moves on to the guide, but only while the checkbox is ticked. The navigator
 * and preferences fields are set from outside by the members injector, and the view fields by the
 * view binding, so both must be filled before any click handler runs.
 */
package com.nordenor.ui.auth.terms;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordenor.R;
import com.nordenor.common.AuthNavigator;
import com.nordenor.common.base.MvpFragment;
import com.nordenor.common.base.MvpPresenter;
import com.nordenor.di.FragmentInjectable;
import com.nordenor.utils.UserPreferences;

public class DisclaimerFragment extends MvpFragment
        implements FragmentInjectable, DisclaimerView {

    /**
     * Package-private so the members injector in this package can assign it; it stays null until
     * then.
     */
    AuthNavigator navigator;
    UserPreferences preferences;

    @BindView(R.id.check_terms_conditions)
    CheckBox checkTermsConditions;
    @BindView(R.id.text_terms_conditiom)
    TextView textTermsConditiom;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_wevsite)
    TextView tvWebsite;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_disclaimer;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return providePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Html.fromHtml turns the resource markup into spans, and LinkMovementMethod makes link
        // spans respond to taps; without it the links would display but not open.
        Spanned weblink = Html.fromHtml(getString(R.string.terms_text_website));
        tvWebsite.setText(weblink);
        tvWebsite.setMovementMethod(LinkMovementMethod.getInstance());
        Spanned email = Html.fromHtml(getString(R.string.terms_text_email));
        tvEmail.setText(email);
        tvEmail.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.text_terms_conditiom)
    public void openTemsInfo() {
        navigator.showTerms();
    }

    @OnClick(R.id.button_next)
    public void buttonNext() {
        // With the box unticked the tap does nothing: no preference is written and no navigation
        // happens.
        if (checkTermsConditions.isChecked()) {
            preferences.setAcceptUserRules(true);
            navigator.showGuide(false);
        }
    }

    protected DisclaimerPresenter providePresenter() {
        return new DisclaimerPresenterImpl();
    }
}
