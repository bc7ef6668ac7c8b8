/*
 * Tests for the forgotten-password flow. Forgot password on the auth screen pushes the restore
 * fragment. The entered email is first checked locally, then by the server, and a success restarts
 * the auth screen in a new task. A reset link, read from the backend's lastResetLink field, is
 * opened as an ACTION_VIEW intent on AuthContainerActivity to show NewPasswordFragment. The auth
 * field always holds the most recently built activity, so click and authRestarted act on it.
 */
package com.nordenor.ui.auth.restore;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.model.Login;
import com.nordenor.ui.auth.AuthContainerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4, 11 and 12: forgot password sends a reset link; the link opens the new password screen, which sets it. */
public class PasswordResetTest extends JobTest {

    /**
     * Reassigned by each build, including openLink, so helpers always use the latest activity.
     */
    private AuthContainerActivity auth;

    private void click(int id) {
        auth.findViewById(id).performClick();
        idle();
    }

    /** Waits for the auth screen to restart in a new task. */
    private void authRestarted() {
        waitUntil(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent restart = shadowOf(auth).getNextStartedActivity();
        assertEquals(AuthContainerActivity.class.getName(), restart.getComponent().getClassName());
        // Exact equality, so no flag beyond these two may be set.
        assertEquals(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    private NewPasswordFragment openLink(String link) {
        // The link travels as the VIEW intent's data; the activity routes that intent to the new
        // password screen.
        auth = Robolectric.buildActivity(AuthContainerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        return (NewPasswordFragment) shown(auth, R.id.auth_container);
    }

    private void confirm(NewPasswordFragment fragment, String password, String repeat) {
        fragment.passwordInputLayout.getEditText().setText(password);
        fragment.repeatPasswordInputLayout.getEditText().setText(repeat);
        click(R.id.button_confirm);
    }

    @Test
    public void forgotPasswordSendsTheResetLink() {
        String email = signUp(true);
        // blockingAwait ends the session before the build, so auth opens signed out.
        repository().clearSessionAsync().blockingAwait();
        auth = Robolectric.buildActivity(AuthContainerActivity.class).setup().get();
        click(R.id.text_forgot_password);
        RestorePasswordFragment restore = (RestorePasswordFragment) shown(auth, R.id.auth_container);
        // One back-stack entry shows that the restore screen was pushed on top of the screen
        // before it.
        assertEquals(1, auth.getSupportFragmentManager().getBackStackEntryCount());
        // The link is recorded so the test can prove that failed attempts issue no new one.
        String before = backend.lastResetLink;

        // A value with no email shape fails the local check: an error is set and nothing is sent.
        restore.loginInputLayout.getEditText().setText("nobody");
        click(R.id.button_restore_password);
        assertNotNull(restore.loginInputLayout.getError());
        // A well-formed but unknown email passes the local check, so the server's refusal shows as
        // a toast. The field error clears, the screen stays and no link is issued.
        restore.loginInputLayout.getEditText().setText("nobody@test.example");
        click(R.id.button_restore_password);
        waitUntil(() -> "No user with this email".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(restore.loginInputLayout.getError());
        assertSame(restore, shown(auth, R.id.auth_container));
        assertEquals(before, backend.lastResetLink);

        restore.loginInputLayout.getEditText().setText(email);
        click(R.id.button_restore_password);
        authRestarted();
        assertNotEquals(before, backend.lastResetLink);
    }

    @Test
    public void newPasswordChecksRepeatThenMatchAndShowsServerErrors() {
        String email = signUp(true);
        // The link is requested straight through the repository, skipping the restore screen.
        repository().resetPassword(email).blockingFirst();
        String link = backend.lastResetLink;
        NewPasswordFragment fragment = openLink(link);
        // "short" fails the repeat-length check, which runs before the match check. Only the
        // repeat field gets an error.
        confirm(fragment, "new-password", "short");
        assertEquals(fragment.getString(R.string.incorrect_repeat_password_text),
                fragment.repeatPasswordInputLayout.getError());
        assertNull(fragment.passwordInputLayout.getError());
        // These differ in the last character only, so the mismatch error is set on the repeat
        // field and an error on the password field too.
        confirm(fragment, "new-password", "new-passwort");
        assertEquals(fragment.getString(R.string.incorrect_repeat_password_mismatch_error),
                fragment.repeatPasswordInputLayout.getError());
        assertNotNull(fragment.passwordInputLayout.getError());
        confirm(fragment, "new-password", "new-password");
        authRestarted();
        // blockingFirst rethrows a failed login, so reaching a non-null result shows that the new
        // password took effect.
        assertNotNull(repository().login(new Login(email, "new-password", "password", "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET")).blockingFirst());

        // The used link: the server's message in a dialog, and the screen stays.
        fragment = openLink(link);
        confirm(fragment, "other-password", "other-password");
        // fragment is reassigned above, so the lambda needs an effectively final copy.
        NewPasswordFragment shownFragment = fragment;
        waitUntil(() -> shownFragment.getChildFragmentManager().findFragmentByTag("InformDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("InformDialogFragment");
        assertEquals("The reset link is invalid or used",
                ((TextView) dialog.getDialog().findViewById(R.id.text_title)).getText().toString());
        // A null next activity means the used link started no restart.
        assertNull(shadowOf(auth).getNextStartedActivity());
    }
}
