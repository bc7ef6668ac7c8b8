/*
 * Stand-in for FirebaseInstanceIdService (com.google.firebase.iid), the Service that the push host
 * starts when the install's token changes. Here the host is whoever starts the service (the
 * manifest's com.google.firebase.INSTANCE_ID_EVENT): each start calls onTokenRefresh.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
