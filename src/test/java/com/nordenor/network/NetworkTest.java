/*
 * Runs the app's network layer against BackendServer. One test lets the auth screen load with an
 * expired access token and checks that a refresh replaced it without restarting auth, then calls
 * TokenAuthenticator directly with a refused refresh token. The other removes the active network
 * and follows a login and a password reset to their error displays. Each waits on the main looper
 * for results of background work.
 */
package com.nordenor.network;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.common.view.CustomTextInputLayout;
import com.nordenor.di.NetworkModule;
import com.nordenor.ui.auth.AuthContainerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15 and 17: an expired access token is refreshed and the call retried, a refused refresh gives up; no network fails fast. */
public class NetworkTest extends JobTest {

    /**
     * The EditText inside the custom layout is what the screen reads, so text set here is what
     * gets submitted.
     */
    private static EditText field(AuthContainerActivity auth, int layoutId) {
        return ((CustomTextInputLayout) auth.findViewById(layoutId)).getEditText();
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheCallsRetried() {
        // Sign-up gets an already expired access token; later tokens last one hour.
        backend.accessTokenMillis = -1000;
        String email = signUp(false);
        backend.accessTokenMillis = 3_600_000;
        // Saved to show below that the refresh replaced it.
        String expired = preferences().getAccessToken();

        // The auth profile screen loads categories and the user with the expired token.
        AuthContainerActivity auth = Robolectric.buildActivity(AuthContainerActivity.class).setup().get();
        idle();
        // The email only appears once the user request succeeded, which with an expired token
        // needs the refresh and a retry.
        waitUntil(() -> email.equals(field(auth, R.id.email_input_layout).getText().toString()));
        assertNotEquals(expired, preferences().getAccessToken());
        // No activity started: a successful refresh does not restart auth.
        assertNull(shadowOf(auth).getNextStartedActivity());

        // A refused refresh token gives up with null, and the 401 stands.
        preferences().setRefreshToken("unknown");
        // A new client built as the app builds it, reading the refused refresh token from
        // preferences.
        ApiClient client = new NetworkModule().provideRetrofitWrapper(auth.getApplication(), new Gson(), preferences(),
                auth.getResources());
        // A bare 401 for the server's base URL is enough input for authenticate, which gets no
        // route here.
        Response unauthorized = new Response.Builder().request(new Request.Builder().url(backend.baseUrl()).build())
                .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build();
        // Null from an OkHttp Authenticator means no retried request, so the 401 reaches the
        // caller.
        assertNull(new TokenAuthenticator(client, preferences(), auth.getResources()).authenticate(null, unauthorized));
    }

    @Test
    public void withoutNetworkRequestsFailToTheErrorPaths() {
        // Requested while still online so the server records the reset link used further down.
        String email = signUp(true);
        repository().resetPassword(email).blockingFirst();
        // Clearing the session makes the auth screen open at login.
        repository().clearSessionAsync().blockingAwait();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app's connectivity check reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // Login goes through the presenter's error consumer: a toast.
        AuthContainerActivity auth = Robolectric.buildActivity(AuthContainerActivity.class).setup().get();
        idle();
        field(auth, R.id.login_input_layout).setText(email);
        field(auth, R.id.password_input_layout).setText("password1");
        auth.findViewById(R.id.button_ok).performClick();
        String error = auth.getString(R.string.err_something_going_wrong);
        waitUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // The failed login stored no token.
        assertEquals("", preferences().getAccessToken());

        // The new password screen maps it to no_internet_connection in a dialog.
        AuthContainerActivity link = Robolectric.buildActivity(AuthContainerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(backend.lastResetLink))).setup().get();
        Fragment newPassword = shown(link, R.id.auth_container);
        field(link, R.id.password_input_layout).setText("new-password");
        field(link, R.id.repeat_password_input_layout).setText("new-password");
        idle();
        link.findViewById(R.id.button_confirm).performClick();
        // The dialog lives in the fragment's child manager, not the activity's.
        waitUntil(() -> newPassword.getChildFragmentManager().findFragmentByTag("InformDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) newPassword.getChildFragmentManager().findFragmentByTag("InformDialogFragment");
        assertEquals(link.getString(R.string.no_internet_connection),
                ((TextView) dialog.getDialog().findViewById(R.id.text_title)).getText().toString());
    }
}
