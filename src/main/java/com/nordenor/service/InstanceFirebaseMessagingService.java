/*
 * Receives push messages, stores each one through the repository's push store and shows a system
 * notification that opens ContainerActivity. onCreate must run injection before asking the
 * repository for the store, because onMessageReceived relies on that cached store. Each message's
 * data map supplies the event id, status, title, text, location, categories and image link.
 * Statuses 4 and 5 also send an "event_ended" broadcast and post the notification with event id 0.
 */
package com.nordenor.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.nordenor.R;
import com.nordenor.repository.DataRepository;
import com.nordenor.data.PushMessageCache;
import com.nordenor.model.PushMessage;
import com.nordenor.ui.ContainerActivity;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public class InstanceFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    DataRepository dataManager;

    PushMessageCache pushMessageStore;

    @Override
    public void onCreate() {
        // Injection has to happen first, or dataManager is still null when it is used two lines
        // below.
        AndroidInjection.inject(this);
        super.onCreate();
        // The store is fetched once and kept, so every incoming message reuses the same store.
        pushMessageStore = dataManager.getPushStore();
    }

    /**
     * Called when message is received
     * @param remoteMessage Remote message that has been received
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Logs the whole data map, not the sender.
        Log.d("onMessageReceived", "From: " + remoteMessage.getData());

        if (remoteMessage.getData() != null) {
            String eventId = remoteMessage.getData().get("eventId");
            String message = remoteMessage.getData().get("message");
            String title = remoteMessage.getData().get("title");
            String location = remoteMessage.getData().get("location");
            String categories = remoteMessage.getData().get("categories");
            String eventStatus = remoteMessage.getData().get("status");
            String imageUrl = remoteMessage.getData().get("image-url");
            // The sent time comes from the message itself, not from the device clock.
            long sentTime = remoteMessage.getSentTime();
            // The status and the event id are parsed as decimal integers, so the "status" and
            // "eventId" keys must hold numeric text.
            int status = Integer.parseInt(eventStatus);

            PushMessage pushMessage = new PushMessage();
            pushMessage.setEventId(Integer.parseInt(eventId));
            pushMessage.setImage(imageUrl);
            pushMessage.setStatus(status);
            pushMessage.setLocation(location);
            pushMessage.setCategories(categories);
            pushMessage.setTitle(title);
            pushMessage.setMessage(message);
            pushMessage.setSentTime(sentTime);
            // The message is saved before any broadcast or notification, so it is stored whatever
            // the status turns out to be.
            pushMessageStore.savePushMessage(pushMessage);
            int eventIdInt = Integer.parseInt(eventId);

            try {
                int statusInt = Integer.parseInt(eventStatus);
                if (statusInt == 4 || statusInt == 5) {
                    // broadcast that the event is over
                    Intent intent = new Intent("event_ended");
                    sendBroadcast(intent);
                    // Zeroing the id changes both the notification id and the extra passed to the
                    // activity. For example, with status "5" and eventId "12" the broadcast goes
                    // out and the notification carries event id 0 instead of 12.
                    eventIdInt = 0;
                }
            } catch (Exception ex) {
            }

            showNotification(title, message, eventIdInt, categories, this);
        }
    }

    /**
     * Show notification
     * @param title Notification title
     * @param message Notification message
     */
    private void showNotification(String title, String message, int eventId, String categories, Context context) {
        int color = ContextCompat.getColor(context, R.color.colorAccent);
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("key_push_event_id", eventId);
        intent.putExtra("key_event_categories", categories);
        // If ContainerActivity is already in the task, the activities above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The event id doubles as the request code, so a later push for the same event reuses this
        // PendingIntent and updates its extras. FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, eventId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_new);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The channel id given here must match a channel registered with the system for the
        // notification to show on platforms that use channels.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "fcm_default_channel")
                .setLargeIcon(icon)
                .setSmallIcon(R.drawable.ic_arrow_down)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setColor(color)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under the event id replaces any earlier notification for the same event. Every
        // ended-event notification shares id 0, so each one replaces the last.
        notificationManager.notify(eventId, notificationBuilder.build());
    }
}
