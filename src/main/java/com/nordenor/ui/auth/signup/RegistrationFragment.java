/*
 * Registration screen that gates email and Facebook sign-up behind a terms checkbox and passes the
 * typed fields or a Facebook token to RegistrationPresenterImpl. RegistrationFragment_ViewBinding
 * binds the views, and RegistrationFragment_MembersInjector sets navigator and presenter, so both
 * must run before any click arrives. The presenter validates the input and calls back through the
 * RegistrationView methods here, which mark field errors, toggle progress and, once a response
 * arrives, route to the profile or main screen. Facebook login needs onCreate to register the
 * callback and onActivityResult to forward the SDK's result.
 */
package com.nordenor.ui.auth.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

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

public class RegistrationFragment extends MvpFragment implements FragmentInjectable, RegistrationView {

    @BindView(R.id.repeat_password_input_layout)
    CustomTextInputLayout repeatPasswordInputLayout;

    @BindView(R.id.login_input_layout)
    CustomTextInputLayout loginInputLayout;

    @BindView(R.id.first_name_input_layout)
    CustomTextInputLayout firstNameInputLayout;

    @BindView(R.id.last_name_input_layout)
    CustomTextInputLayout lastNameInputLayout;

    @BindView(R.id.password_input_layout)
    CustomTextInputLayout passwordInputLayout;

    @BindView(R.id.check_terms_conditions)
    CheckBox checkTermsConditions;

    @BindView(R.id.button_ok)
    Button buttonOk;

    @BindView(R.id.button_sign_up_facebook)
    Button buttonSignUpFacebook;

    /**
     * navigator and presenter are assigned by RegistrationFragment_MembersInjector, so both are
     * null until injection has run.
     */
    AuthNavigator navigator;

    RegistrationPresenterImpl presenter;

    /**
     * Created in onCreate and fed by onActivityResult; it routes the SDK's login outcome to the
     * callback registered in initFacebookLogin.
     */
    private CallbackManager callbackManager;
    private LoginManager facebookLoginManager;

    @Override
    protected MvpPresenter createPresenter() {
        // Hands MvpFragment the injected presenter instead of building a new one, so the base
        // class and the click handlers below share one presenter.
        return getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate so facebookLoginManager and callbackManager exist before any click or
        // activity result can reach them.
        initFacebookLogin();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The container shown here is hidden again in showSignUpResult before the profile screen
        // opens; the instanceof guard leaves any other host activity alone.
        if (getActivity() instanceof AuthContainerActivity) {
            ((AuthContainerActivity) getActivity()).showContainer();
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Back from the terms the box is restored ticked, but the buttons come back disabled.
        cheakTermsCondition();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_registration;
    }

    protected RegistrationPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook SDK delivers its login outcome through this call, so without it onSuccess,
        // onCancel and onError never run; it is handled before passing on to super.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initFacebookLogin(){
        facebookLoginManager = LoginManager.getInstance();
        callbackManager = CallbackManager.Factory.create();
        facebookLoginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                String token = accessToken.getToken();
                // Only a non-null token goes on to the presenter's server login; the access token
                // is logged either way.
                if (token != null) {
                    presenter.loginWithFacebook(token);
                }
                Timber.d("getAccessToken" + accessToken);
            }

            @Override
            public void onCancel() {
                Timber.d("onCancel()");
            }

            @Override
            public void onError(FacebookException e) {
                Timber.e(e.getMessage());
            }
        });
    }

    @OnClick(R.id.check_terms_conditions)
    public void cheakTermsCondition() {
        // Runs on a checkbox click and from onViewStateRestored, and both buttons always follow
        // the box: unticking disables buttonOk and buttonSignUpFacebook together.
        if (!checkTermsConditions.isChecked()) {
            buttonOk.setEnabled(false);
            buttonSignUpFacebook.setEnabled(false);
        } else {
            buttonOk.setEnabled(true);
            buttonSignUpFacebook.setEnabled(true);
        }
    }

    @OnClick(R.id.text_terms_conditiom)
    public void openTemsInfo() {
        // Opening the terms counts as accepting them; setChecked does not fire the checkbox's
        // click listener, so the buttons are enabled here directly.
        checkTermsConditions.setChecked(true);
        buttonOk.setEnabled(true);
        buttonSignUpFacebook.setEnabled(true);
        navigator.showTerms();
    }

    @OnClick(R.id.button_ok)
    public void singUp() {
        // Re-checks the box, so sign-up stays gated even if buttonOk was enabled some other way.
        if (checkTermsConditions.isChecked()) {
            String login = loginInputLayout.getEditText().getText().toString();
            String firstName = firstNameInputLayout.getEditText().getText().toString();
            String lastName = lastNameInputLayout.getEditText().getText().toString();
            String password = passwordInputLayout.getEditText().getText().toString();
            String repeatPassword = repeatPasswordInputLayout.getEditText().getText().toString();

            // Fields are passed untrimmed; the presenter checks them in order and reports each
            // result through the set…Valid methods below.
            presenter.signUp(login, firstName, lastName, password, repeatPassword);
        }
    }

    @OnClick(R.id.button_sign_up_facebook)
    public void facebookSignUp() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        // An existing Facebook session is closed first; otherwise a new login is started
        if(accessToken != null){
            facebookLoginManager.logOut();
        }else {
            // Asks for public_profile and email; the result comes back through onActivityResult to
            // the callback from initFacebookLogin.
            facebookLoginManager.logInWithReadPermissions(this,
                    Arrays.asList("public_profile", "email"));
        }
    }

    @Override
    public void showSignUpResult(AuthResponse authResponse) {
        AppUtils.hideKeyboard(getActivity());
        // The keyboard is hidden even when the response is null, but a null response changes
        // nothing else. An incomplete profile leads to the profile screen with the container
        // hidden; a completed one goes to openMainActivityClearTask.
        if(authResponse != null) {
            if (!authResponse.isProfileCompleted()) {
                if (getActivity() instanceof AuthContainerActivity) {
                    ((AuthContainerActivity) getActivity()).hideContainer();
                }
                navigator.showProfile();
            } else {
                navigator.openMainActivityClearTask();
            }
        }
    }

    @Override
    public void setFirstNameValid(boolean isValid) {
        // Each setter below works the same way: false shows that field's message, and true turns
        // the layout's error off.
        if(!isValid) {
            firstNameInputLayout.setError(getString(R.string.registration_fist_name_error));
        } else {
            firstNameInputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void setLastNameValid(boolean isValid) {
        if(!isValid) {
            lastNameInputLayout.setError(getString(R.string.registration_last_name_error));
        } else {
            lastNameInputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void setLoginValid(boolean isValid) {
        if(!isValid) {
            loginInputLayout.setError(getString(R.string.registration_email_error));
        } else {
            loginInputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void setPasswordValid(boolean isValid) {
        // passwordInputLayout is also driven by setPasswordMatchValid, so whichever of the two
        // runs last decides its error; signUp calls this one first.
        if(!isValid) {
            passwordInputLayout.setError(getString(R.string.incorrect_password_text));
        } else {
            passwordInputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void setRepeatPasswordValid(boolean isValid) {
        if(!isValid) {
            repeatPasswordInputLayout.setError(getString(R.string.incorrect_repeat_password_text));
        } else {
            repeatPasswordInputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void setPasswordMatchValid(boolean isValid) {
        // A mismatch replaces any length message on the same layout. In signUp a match is reached
        // only after both length checks passed, so turning the error off here hides nothing
        // pending.
        if(!isValid) {
            passwordInputLayout.setError(getString(R.string.incorrect_password_mismatch_error));
        } else {
            passwordInputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void setRepeatPasswordMatchValid(boolean isValid) {
        if(!isValid) {
            repeatPasswordInputLayout.setError(getString(R.string.incorrect_repeat_password_mismatch_error));
        } else {
            repeatPasswordInputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void showLoading() {
        // Delegates to MvpFragment's progress display; the presenter calls this before a
        // registration request and hideLoading when its response arrives.
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }
}
