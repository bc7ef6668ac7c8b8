/*
 * Stand-in for Firebase Instance ID (com.google.firebase.iid), whose token names this install to
 * the push host (Firebase Cloud Messaging), which these machines lack. The stand-in issues one
 * token, "fcm-" and 32 hex digits, the first time it is asked, and keeps it for the process.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private String token;

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = "fcm-" + UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
