/*
 * Shows a terms screen built only from its layout. Its OK button asks the injected navigator to
 * pop the back stack, so the navigator must be set before the first click.
 */
package com.nordenor.ui.auth.terms;

import butterknife.OnClick;

import com.nordenor.R;
import com.nordenor.common.AuthNavigator;
import com.nordenor.common.base.MvpFragment;
import com.nordenor.common.base.MvpPresenter;
import com.nordenor.di.FragmentInjectable;

public class TermsInfoFragment extends MvpFragment implements FragmentInjectable, TermsInfoView {

    AuthNavigator navigator;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_terms_info;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return providePresenter();
    }

    @OnClick(R.id.button_ok)
    public void buttonOk(){
        // No presenter is involved; closing the screen is left entirely to the navigator.
        navigator.popBackStack();
    }


    protected TermsInfoPresenter providePresenter() {
        return new TermsInfoPresenterImpl();
    }
}
