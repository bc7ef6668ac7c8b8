/*
 * Drives the login tab of AuthContainerActivity for email and Facebook sign-in. It checks where
 * each outcome goes: the main activity for a complete profile, the profile screen for a new or
 * incomplete one, and field errors or a toast for bad input. openLogin clears the session and
 * stores a fresh activity in the auth field, which login and mainStarted then act on, so openLogin
 * has to be called before them. The current Facebook AccessToken is process-wide, so it is reset
 * around each test, and within a test it carries one login into the next.
 */
package com.nordenor.ui.auth.login;

import android.content.Intent;

import com.facebook.AccessToken;
import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.model.UserRequest;
import com.nordenor.ui.ContainerActivity;
import com.nordenor.ui.auth.AuthContainerActivity;
import com.nordenor.ui.auth.profile.ProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 and 10: email and Facebook login, routed by the profile's completeness. */
public class LoginTest extends JobTest {

    /**
     * Set by openLogin and used by the other helpers, so it always points at the most recently
     * opened auth screen.
     */
    private AuthContainerActivity auth;

    /** The stand-in keeps the current Facebook token for the process. */
    @Before
    @After
    public void forgetFacebookToken() {
        // A token left over from one test would make the next test's Facebook login button log out
        // instead of signing in.
        AccessToken.setCurrentAccessToken(null);
    }

    /** A logged-out user opens the app: the Login tab. */
    private LoginFragment openLogin() {
        // A user just created by signUp is logged out here, so routing lands on the Login tab and
        // not on the main screen.
        repository().clearSessionAsync().blockingAwait();
        preferences().setAcceptUserRules(true);
        preferences().setReadGuideShown(true);
        auth = Robolectric.buildActivity(AuthContainerActivity.class).setup().get();
        return (LoginFragment) shown(auth, R.id.auth_container);
    }

    private void login(LoginFragment login, String email, String password) {
        login.loginInputLayout.getEditText().setText(email);
        login.passwordInputLayout.getEditText().setText(password);
        auth.findViewById(R.id.button_ok).performClick();
        idle();
    }

    private Intent mainStarted() {
        waitUntil(() -> shadowOf(auth).peekNextStartedActivity() != null);
        // peek confirms an intent exists before getNextStartedActivity removes it from the queue.
        Intent main = shadowOf(auth).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    @Test
    public void emailLoginRoutesByProfileCompleteness() {
        String complete = signUp(true);
        login(openLogin(), complete, "password1");
        // Exactly these two flags are expected, so the main screen replaces the whole task.
        assertEquals(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, mainStarted().getFlags());
        assertTrue(preferences().isProfileComplete());

        String incomplete = signUp(false);
        login(openLogin(), incomplete, "password1");
        waitUntil(() -> shown(auth, R.id.auth_container) instanceof ProfileFragment);
    }

    @Test
    public void loginChecksFieldsInOrderAndToastsServerMessage() {
        String email = signUp(true);
        LoginFragment login = openLogin();
        // An invalid email fails first and the password is not checked, so only the login field
        // shows an error.
        login(login, "not-an-email", "short");
        assertNotNull(login.loginInputLayout.getError());
        assertNull(login.passwordInputLayout.getError());
        // With a valid email, the seven-character password is rejected on the spot, while
        // "wrong-password" below is sent on.
        login(login, email, "passwor");
        assertNull(login.loginInputLayout.getError());
        assertNotNull(login.passwordInputLayout.getError());
        login(login, email, "wrong-password");
        // The server's rejection appears as a toast rather than a field error, and no access token
        // is stored.
        waitUntil(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(login.passwordInputLayout.getError());
        assertEquals("", preferences().getAccessToken());
    }

    @Test
    public void facebookLoginSignsUpOrLogsOutACurrentToken() {
        openLogin();
        // With no current token the button signs in through Facebook. The new profile is
        // incomplete, so the profile screen opens.
        auth.findViewById(R.id.button_log_in_facebook).performClick();
        waitUntil(() -> shown(auth, R.id.auth_container) instanceof ProfileFragment);

        // With a current Facebook token the button only logs out.
        openLogin();
        auth.findViewById(R.id.button_log_in_facebook).performClick();
        idle();
        assertNull(AccessToken.getCurrentAccessToken());

        // Sign-up tab, terms ticked.
        auth.findViewById(R.id.button_registr).performClick();
        idle();
        auth.findViewById(R.id.check_terms_conditions).performClick();
        idle();
        // After the logout, signing up from the registration tab with terms ticked stores a new
        // access token and opens the profile screen.
        auth.findViewById(R.id.button_sign_up_facebook).performClick();
        waitUntil(() -> shown(auth, R.id.auth_container) instanceof ProfileFragment);
        assertNotEquals("", preferences().getAccessToken());
    }

    @Test
    public void facebookLoginOfACompleteProfileIsKeptForTheNextStart() {
        openLogin();
        auth.findViewById(R.id.button_log_in_facebook).performClick();
        waitUntil(() -> shown(auth, R.id.auth_container) instanceof ProfileFragment);
        // Completing the profile on the server is what routes the next Facebook login to the main
        // screen.
        repository().updateUser(repository().getBearerToken(), new UserRequest("fb@test.example", "Fay", "Book", 28,
                "Hi", 2, new ArrayList<>())).blockingFirst();

        // Logged out, the same Facebook user logs in again (the SDK's callback hands the token on).
        LoginFragment login = openLogin();
        // Calls the presenter directly with the token still current from the first login.
        login.loginPresenter.loginWithFacebook(AccessToken.getCurrentAccessToken().getToken());
        mainStarted();
        // A fresh auth activity finishes and starts the main screen, showing that the login's
        // token and profile flag were stored.
        AuthContainerActivity coldStart = Robolectric.buildActivity(AuthContainerActivity.class).setup().get();
        assertTrue(coldStart.isFinishing());
        assertEquals(ContainerActivity.class.getName(),
                shadowOf(coldStart).getNextStartedActivity().getComponent().getClassName());
    }
}
