/*
 * Shows the guide step. Its next button records in preferences that the guide was shown and then
 * asks the host activity to open login. The navigator and preferences fields must be injected
 * before the button is tapped.
 */
package com.nordenor.ui.auth.terms;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordenor.R;
import com.nordenor.common.AuthNavigator;
import com.nordenor.common.base.MvpFragment;
import com.nordenor.common.base.MvpPresenter;
import com.nordenor.di.FragmentInjectable;
import com.nordenor.ui.auth.AuthContainerActivity;
import com.nordenor.utils.UserPreferences;

public class GuideFragment extends MvpFragment implements FragmentInjectable, GuideView {

    AuthNavigator navigator;
    UserPreferences preferences;

    @BindView(R.id.text_guide)
    TextView textGuide;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return providePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only delegates to the superclass; the bound text view gets no extra setup here.
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.button_next)
    public void buttonNext(){
        preferences.setReadGuideShown(true);
        // The flag is saved before this check. If the host is another activity, or getActivity()
        // returns null after detaching, the flag is still set but no login screen opens.
        if (getActivity() instanceof AuthContainerActivity){
            AuthContainerActivity activity = (AuthContainerActivity) getActivity();
            activity.openLogin();
        }
    }

    protected GuidePresenter providePresenter() {
        return new GuidePresenterImpl();
    }
}
