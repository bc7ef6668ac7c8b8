/*
 * Stand-in for FirebaseMessagingService (com.google.firebase.messaging), the Service that the push
 * host starts for each incoming message. Here the host is whoever starts the service (the
 * manifest's com.google.firebase.MESSAGING_EVENT): each start hands the intent's extras to
 * onMessageReceived as a RemoteMessage.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onMessageReceived(new RemoteMessage(intent.getExtras()));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
