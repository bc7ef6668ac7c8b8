/*
 * Tests for email registration on the auth screen. Before each test, preferences are set so auth
 * skips the first-run screens, and the registration tab is opened. The terms box gates the OK and
 * Facebook buttons. The form's checks stop at the first faulty field, a server refusal is toasted,
 * and a success stores a token and shows the profile screen. fill always sets the same names and
 * varies only the email and passwords.
 */
package com.nordenor.ui.auth.signup;

import android.view.View;
import android.widget.CheckBox;

import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.common.view.CustomTextInputLayout;
import com.nordenor.ui.auth.AuthContainerActivity;
import com.nordenor.ui.auth.profile.ProfileFragment;
import com.nordenor.ui.auth.terms.TermsInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 13: registration by email, the terms box and the form's checks. */
public class RegistrationTest extends JobTest {

    private AuthContainerActivity auth;

    @Before
    public void openRegistrationTab() {
        // With both flags set, auth skips the disclaimer and guide that TermsTest covers.
        preferences().setAcceptUserRules(true);
        preferences().setReadGuideShown(true);
        auth = Robolectric.buildActivity(AuthContainerActivity.class).setup().get();
        click(R.id.button_registr);
    }

    /**
     * Every click is followed by idle, so the checks read the screen after the click has been
     * handled.
     */
    private void click(int id) {
        auth.findViewById(id).performClick();
        idle();
    }

    private CustomTextInputLayout field(int id) {
        return (CustomTextInputLayout) auth.findViewById(id);
    }

    private void fill(String email, String password, String repeat) {
        field(R.id.login_input_layout).getEditText().setText(email);
        field(R.id.first_name_input_layout).getEditText().setText("Ann");
        field(R.id.last_name_input_layout).getEditText().setText("Lee");
        field(R.id.password_input_layout).getEditText().setText(password);
        field(R.id.repeat_password_input_layout).getEditText().setText(repeat);
    }

    private void assertButtonsEnabled(boolean enabled) {
        assertEquals(enabled, auth.findViewById(R.id.button_ok).isEnabled());
        assertEquals(enabled, auth.findViewById(R.id.button_sign_up_facebook).isEnabled());
    }

    @Test
    public void registrationOpensTheAuthProfile() {
        // The box starts unticked. Toggling it twice proves that the buttons follow each change,
        // and the third click leaves it ticked.
        assertButtonsEnabled(false);
        click(R.id.check_terms_conditions);
        assertButtonsEnabled(true);
        click(R.id.check_terms_conditions);
        assertButtonsEnabled(false);
        click(R.id.check_terms_conditions);

        fill(newEmail(), "password1", "password1");
        click(R.id.button_ok);
        // Sign-up completes asynchronously, so the test waits for the profile fragment instead of
        // checking right away.
        waitUntil(() -> shown(auth, R.id.auth_container) instanceof ProfileFragment);
        // This layout is hidden once the profile shows, while TermsTest expects it visible on the
        // login screen.
        assertEquals(View.GONE, auth.findViewById(R.id.constrait_layout).getVisibility());
        assertFalse(preferences().getAccessToken().isEmpty());
        assertEquals("Ann", repository().getCurrentUser().blockingFirst().getFirstname());
    }

    @Test
    public void termsTextTicksTheBoxAndOpensTerms() {
        // Tapping the terms text opens the terms. Their OK returns to registration with the box
        // ticked, so the buttons are enabled without touching the box.
        click(R.id.text_terms_conditiom);
        assertTrue(shown(auth, R.id.auth_container) instanceof TermsInfoFragment);
        click(R.id.button_ok);
        assertTrue(shown(auth, R.id.auth_container) instanceof RegistrationFragment);
        assertTrue(((CheckBox) auth.findViewById(R.id.check_terms_conditions)).isChecked());
        assertButtonsEnabled(true);
    }

    @Test
    public void formChecksStopAtTheFirstFaultAndServerErrorsAreToasted() {
        click(R.id.check_terms_conditions);
        // Each later step fixes the earlier fault and breaks a later field, so each error appears
        // only once the fields before it pass.
        fill("not-an-email", "password1", "password1");
        click(R.id.button_ok);
        assertEquals(auth.getString(R.string.registration_email_error), field(R.id.login_input_layout).getError());

        // "short" fails the password check, and the email error from the previous attempt is
        // cleared.
        fill(newEmail(), "short", "password1");
        click(R.id.button_ok);
        assertNull(field(R.id.login_input_layout).getError());
        assertEquals(auth.getString(R.string.incorrect_password_text), field(R.id.password_input_layout).getError());

        fill(newEmail(), "password1", "password2");
        click(R.id.button_ok);
        assertEquals(auth.getString(R.string.incorrect_repeat_password_mismatch_error),
                field(R.id.repeat_password_input_layout).getError());

        // signUp registers this email first, so the form passes its local checks and only the
        // server refuses it.
        String taken = signUp(false);
        fill(taken, "password1", "password1");
        click(R.id.button_ok);
        waitUntil(() -> "This email is already taken".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(auth, R.id.auth_container) instanceof RegistrationFragment);
    }
}
