/*
 * Drives BasePresenter's error handling with a real AuthContainerActivity as its view. One test
 * has the server issue an expired token and refuse the refresh, so the app restarts auth in a new
 * task; the other feeds HTTP and IO errors straight to the presenter's error consumer and checks
 * the toast each one produces.
 */
package com.nordenor.common.base;

import android.content.Intent;

import com.nordenor.JobTest;
import com.nordenor.R;
import com.nordenor.ui.auth.AuthContainerActivity;
import com.nordenor.ui.auth.login.LoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 16 and 47: a 401 that reaches a presenter restarts auth; other errors map to toasts. */
public class BasePresenterTest extends JobTest {

    @Test
    public void failedTokenRefreshClearsTheLoginAndRestartsAuthAtLogin() {
        // A negative lifetime makes the server hand out an already expired access token at
        // sign-up; the one-hour value restores valid tokens afterwards.
        backend.accessTokenMillis = -1000;
        signUp(false);
        backend.accessTokenMillis = 3_600_000;
        // A refresh token the server does not know, so the refresh after the 401 fails too.
        preferences().setRefreshToken("unknown");

        // The auth profile screen's requests get 401, and so does the refresh.
        AuthContainerActivity auth = Robolectric.buildActivity(AuthContainerActivity.class).setup().get();
        // The restart follows background requests, so the main looper is polled until a started
        // activity is recorded.
        waitUntil(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent restart = shadowOf(auth).getNextStartedActivity();
        assertEquals(AuthContainerActivity.class.getName(), restart.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK replaces the whole task, so back cannot return to the screen
        // that held the rejected session.
        assertEquals(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        // The stored token was removed, so it reads back as the empty default.
        assertEquals("", preferences().getAccessToken());
        AuthContainerActivity again = Robolectric.buildActivity(AuthContainerActivity.class, restart).setup().get();
        assertTrue(shown(again, R.id.auth_container) instanceof LoginFragment);
    }

    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void errorsHideProgressAndMapToToasts() throws Exception {
        AuthContainerActivity view = Robolectric.buildActivity(AuthContainerActivity.class).setup().get();
        // The activity acts as the view, so progress and toasts go through a real window.
        BasePresenter<MvpView> presenter = new BasePresenter<>();
        presenter.attachView(view);
        Consumer<Throwable> errors = presenter.getErrorConsumer();
        String generic = view.getString(R.string.err_something_going_wrong);

        view.showProgress();
        // A 400 with a JSON body shows its message field verbatim and hides the progress dialog
        // opened above.
        errors.accept(http(400, "{\"success\":false,\"message\":\"This email is already taken\"}"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("This email is already taken", ShadowToast.getTextOfLatestToast());
        // A body that is not JSON falls back to the generic text.
        errors.accept(http(502, "<html>Bad gateway</html>"));
        assertEquals(generic, ShadowToast.getTextOfLatestToast());
        // Cleared so the null check below covers only the next error.
        ShadowToast.reset();
        // An HttpException over a successful response shows no toast.
        errors.accept(new HttpException(Response.success(null)));
        assertNull(ShadowToast.getTextOfLatestToast());
        errors.accept(new IOException("reset"));
        assertEquals(generic, ShadowToast.getTextOfLatestToast());
        // None of these errors restarts auth, unlike the 401 path.
        assertNull(shadowOf(view).getNextStartedActivity());
    }
}
