package com.nordenor.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.nordenor.utils.UserPreferences;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Receives push token refreshes and stores the new token in the user preferences.
 */
public class InstaceFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Inject
    UserPreferences preferences;

    @Override
    public void onCreate() {
        // Injects before super.onCreate, so preferences is set before onTokenRefresh can run.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    /**
     * Called when the InstanceID token is updated; stores the new token
     * and marks it as not yet sent.
     */
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        preferences.setPushToken(refreshedToken);
        preferences.setPushTokenUpdated(false);
    }
}
