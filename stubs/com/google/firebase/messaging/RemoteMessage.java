/*
 * Stand-in for RemoteMessage (com.google.firebase.messaging), a push message as the push host
 * delivers it. The host's side builds it from a Bundle: every String extra is a data entry,
 * except the host's own keys that start with "google."; "google.sent_time" (long, ms) is the
 * sent time.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private static final String HOST_PREFIX = "google.";

    private final Map<String, String> data = new HashMap<>();
    private final long sentTime;

    public RemoteMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            if (!key.startsWith(HOST_PREFIX)) {
                data.put(key, extras.getString(key));
            }
        }
        sentTime = extras.getLong(HOST_PREFIX + "sent_time");
    }

    public Map<String, String> getData() {
        return data;
    }

    public long getSentTime() {
        return sentTime;
    }
}
