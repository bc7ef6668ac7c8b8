/*
 * Stand-in for Facebook's LoginManager (com.facebook.login), the client of the Facebook sign-in
 * service, which these machines lack. Its sign-in grants every request at once: on the next turn
 * of the main loop the fragment gets an activity result carrying a new token, "fb-" and 32 hex
 * digits; the fragment forwards it to its CallbackManager, which makes it the current
 * AccessToken and answers the registered FacebookCallback with it.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {

    private static final int REQUEST_CODE = 4201;
    private static final String EXTRA_TOKEN = "com.facebook.login.token";

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager,
            FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
                return;
            }
            AccessToken accessToken = new AccessToken(data.getStringExtra(EXTRA_TOKEN));
            AccessToken.setCurrentAccessToken(accessToken);
            callback.onSuccess(new LoginResult(accessToken));
        });
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        Intent data = new Intent()
                .putExtra(EXTRA_TOKEN, "fb-" + UUID.randomUUID().toString().replace("-", ""));
        new Handler(Looper.getMainLooper())
                .post(() -> fragment.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, data));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
