/*
 * Validates registration input, reports each field's result to the attached RegistrationView, and
 * sends the sign-up or the Facebook token through DataRepository. Requests are observed on the
 * Android main thread and kept in one CompositeDisposable, which detachView disposes. Every view
 * update goes through getViewOptional, so with no view attached the checks still return their
 * result but nothing is shown. Both request types end in the same hideLoading and showSignUpResult
 * calls on the view.
 */
package com.nordenor.ui.auth.signup;

import android.util.Patterns;

import com.nordenor.common.base.BasePresenter;
import com.nordenor.model.AuthResponse;
import com.nordenor.model.FacebookLogin;
import com.nordenor.model.Registration;
import com.nordenor.repository.DataRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public class RegistrationPresenterImpl
        extends BasePresenter<RegistrationView> implements RegistrationPresenter {

    private DataRepository api;
    /**
     * Holds every in-flight request from signUp and loginWithFacebook so that detachView can
     * cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    RegistrationPresenterImpl(DataRepository api) {
        this.api = api;
    }

    public void signUp(final String login, final String firstName, final String lastName,
                       final String password, final String repeatPassword) {

        // && stops at the first failure, so only checks up to that field run and report. For
        // example, a bad email returns before any name or password check, and those fields keep
        // whatever error they showed before.
        if (validateEmail(login) && validateFirstName(firstName) && validateLastName(lastName)
                && validatePassword(password) && validateRepeatPassword(repeatPassword)
                && validatePasswordsMatch(password, repeatPassword)) {

            // Loading is shown only once every check has passed and a request is about to go out.
            getViewOptional().ifPresent(RegistrationPresenterImpl::showLoadingState);

            Registration registration = new Registration(login, firstName, lastName,
                    password, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
            // observeOn moves the result to the main thread because the handlers touch views;
            // errors go to getErrorConsumer() instead of the sign-up handler.
            Disposable disposable = api.register(registration)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::dispatchSignUpResponse, getErrorConsumer());
            disposables.add(disposable);
        }
    }

    private static void showLoadingState(RegistrationView view) {
        view.showLoading();
    }

    private void dispatchSignUpResponse(AuthResponse authResponse) throws Exception {
        // The view is looked up when the response arrives, not when the request started, so a view
        // detached in between is skipped.
        getViewOptional().ifPresent(view -> applySignUpResponse(authResponse, view));
    }

    private static void applySignUpResponse(AuthResponse authResponse, RegistrationView view) {
        view.hideLoading();
        view.showSignUpResult(authResponse);
    }

    public void loginWithFacebook(String accessToken) {
        FacebookLogin facebookLogin = new FacebookLogin(accessToken, "http://fb",
                "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
        // The token goes to the server inside a FacebookLogin; unlike signUp, no field checks run
        // first.
        Disposable disposable = api.loginWithFacebook(facebookLogin)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dispatchFacebookResponse, getErrorConsumer());
        disposables.add(disposable);
    }

    private void dispatchFacebookResponse(AuthResponse authResponse) throws Exception {
        getViewOptional().ifPresent(view -> applyFacebookResponse(authResponse, view));
    }

    private static void applyFacebookResponse(AuthResponse authResponse, RegistrationView view) {
        view.hideLoading();
        view.showSignUpResult(authResponse);
    }

    public boolean validateFirstName(String firstName) {
        // Only the empty string fails; a name made only of spaces passes, since the text is not
        // trimmed here or in the fragment.
        if(firstName.isEmpty()) {
            getViewOptional().ifPresent(RegistrationPresenterImpl::firstNameInvalid);
            return false;
        }
        getViewOptional().ifPresent(RegistrationPresenterImpl::firstNameValid);
        return true;
    }

    private static void firstNameInvalid(RegistrationView view) {
        view.setFirstNameValid(false);
    }

    private static void firstNameValid(RegistrationView view) {
        view.setFirstNameValid(true);
    }

    public boolean validateLastName(String lastName) {
        if(lastName.isEmpty()) {
            getViewOptional().ifPresent(RegistrationPresenterImpl::lastNameInvalid);
            return false;
        }
        getViewOptional().ifPresent(RegistrationPresenterImpl::lastNameValid);
        return true;
    }

    private static void lastNameInvalid(RegistrationView view) {
        view.setLastNameValid(false);
    }

    private static void lastNameValid(RegistrationView view) {
        view.setLastNameValid(true);
    }

    public boolean validateEmail(String email) {
        boolean isValid = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
        if (!isValid) {
            getViewOptional().ifPresent(RegistrationPresenterImpl::emailInvalid);
            return false;
        }
        getViewOptional().ifPresent(RegistrationPresenterImpl::emailValid);
        return true;
    }

    private static void emailInvalid(RegistrationView view) {
        view.setLoginValid(false);
    }

    private static void emailValid(RegistrationView view) {
        view.setLoginValid(true);
    }

    public boolean validatePassword(String password) {
        // Length counts UTF-16 chars, so 7 characters fail and 8 pass; no other rule applies.
        if (password.length() < 8) {
            getViewOptional().ifPresent(RegistrationPresenterImpl::passwordInvalid);
            return false;
        }
        getViewOptional().ifPresent(RegistrationPresenterImpl::passwordValid);
        return true;
    }

    private static void passwordInvalid(RegistrationView view) {
        view.setPasswordValid(false);
    }

    private static void passwordValid(RegistrationView view) {
        view.setPasswordValid(true);
    }

    public boolean validateRepeatPassword(String repeatPassword) {
        // Uses the same minimum of 8 as validatePassword but is checked separately, so the repeat
        // field gets its own message.
        if(repeatPassword.length() < 8) {
            getViewOptional().ifPresent(RegistrationPresenterImpl::repeatPasswordInvalid);
            return false;
        }
        getViewOptional().ifPresent(RegistrationPresenterImpl::repeatPasswordValid);
        return true;
    }

    private static void repeatPasswordInvalid(RegistrationView view) {
        view.setRepeatPasswordValid(false);
    }

    private static void repeatPasswordValid(RegistrationView view) {
        view.setRepeatPasswordValid(true);
    }

    public boolean validatePasswordsMatch(String password, String repeatPassword) {
        // Exact, case-sensitive comparison: "Secret123" and "secret123" count as a mismatch.
        if(!password.equals(repeatPassword)) {
            getViewOptional().ifPresent(RegistrationPresenterImpl::passwordsMismatch);
            return false;
        }
        getViewOptional().ifPresent(RegistrationPresenterImpl::passwordsMatch);
        return true;
    }

    private static void passwordsMismatch(RegistrationView view) {
        // Both fields are marked, replacing any length message set earlier on the same layouts.
        view.setPasswordMatchValid(false);
        view.setRepeatPasswordMatchValid(false);
    }

    private static void passwordsMatch(RegistrationView view) {
        view.setPasswordMatchValid(true);
        view.setRepeatPasswordMatchValid(true);
    }

    @Override
    public void detachView() {
        // Disposing cancels pending requests before super drops the view; the isDisposed check
        // makes a repeated detach skip the dispose.
        if (disposables != null && !disposables.isDisposed()) {
            Timber.d("cancel disposables");
            disposables.dispose();
        }
        super.detachView();
    }
}
