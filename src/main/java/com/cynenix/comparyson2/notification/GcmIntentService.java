/*
 * Handles incoming push-message intents one at a time on the IntentService worker thread.
 * onHandleIntent reads the message, id and type extras, picks a branch from the
 * GoogleCloudMessaging message type and passes text to showNotification. It then signals
 * GcmBroadcastReceiver that the intent is done. showNotification posts only when the "loggato"
 * preference is true; it picks the small icon from the type and packs the id and type into a tap
 * intent that opens MainActivity.
 */
package com.cynenix.comparyson2.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.cynenix.comparyson2.MainActivity;
import com.cynenix.comparyson2.R;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmIntentService extends IntentService {

    String logTag = GcmIntentService.class.getSimpleName();
    private NotificationManager notificationManager;

    /**
     * IntentService needs a no-argument constructor; the name passed up labels its worker thread.
     */
    public GcmIntentService() {
        super(GcmIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Log.d("notifica arrivata", "notifica");

        Bundle extras = intent.getExtras();
        String message_type = GoogleCloudMessaging.getInstance(this).getMessageType(intent);
        String message = "";
        String id = "";
        String type = "";

        try {
            // Bundle.getString returns null for a missing key, so these can become null instead of
            // keeping the empty defaults; showNotification checks id and type for null.
            message = extras.getString("message");
            id = extras.getString("id");
            type = extras.getString("type");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty extras bundle skips every branch, so no notification is shown.
        if (!extras.isEmpty()) {

            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(message_type)) {
                // The send-error and deleted types display the whole bundle as text and pass empty
                // strings, not null, as id and type.
                showNotification("Send error: " + extras.toString(), "", "");

            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(message_type)) {
                showNotification("Deleted messages on server: " + extras.toString(), "", "");

            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(message_type)) {
                showNotification(message, id, type);
                Log.i(logTag, "Received: " + extras.toString());

            }

        }

        // Runs for every intent whatever branch was taken, so the receiver's completion step is
        // never skipped.
        GcmBroadcastReceiver.completeWakefulIntent(intent);

    }

    private void showNotification(String message, String userId, String type) {

        // drawable resource ids of the small notification icons
        int iconId = R.drawable.ic_notify;

        // Defaults to false, so nothing is posted until the "loggato" flag has been stored as true
        // in the "comparyson" preferences.
        boolean loggato = getSharedPreferences("comparyson", Context.MODE_PRIVATE).getBoolean("loggato", false);

        if(loggato) {

            notificationManager = (NotificationManager)
                    this.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent notificationIntent = new Intent(this, MainActivity.class);
            notificationIntent.putExtra("notification", true);

            String logUserId = (userId != null) ? userId : "id nullo";
            String logType = (type != null) ? type : "type nullo";
            Log.d("sendnotification userId", logUserId);
            Log.d("sendnotification type", logType);

            if (userId != null) {
                Log.d("user non nullo", "id non nullo");
                notificationIntent.putExtra("id", userId);
            }

            // NEW_FOLLOWER and any type not listed below keep the default ic_notify icon.
            if (type != null) {
                Log.d("type non nullo", "type non nullo");
                notificationIntent.putExtra("type", type);

                if (type.equals("NEW_FOLLOWER")) {
                    iconId = R.drawable.ic_notify;
                } else if (type.equals("NEW_VOTE")) {
                    iconId = R.drawable.ic_notify_vote;
                } else if (type.equals("NEW_COMMENT")) {
                    // NEW_COMMENT gets the own-comment icon only when the stored "user" value
                    // equals the id sent with the message.
                    SharedPreferences settings = getSharedPreferences("comparyson", Context.MODE_PRIVATE);
                    String currentUserId = settings.getString("user", null);

                    if (currentUserId.equals(userId)) {
                        iconId = R.drawable.ic_notify_own_comment;
                    } else {
                        iconId = R.drawable.ic_notify;
                    }
                } else if (type.equals("END_COMPARYSON")) {
                    iconId = R.drawable.ic_notify_end;
                }
            }

            Log.d("intent", notificationIntent.toString());

            // SINGLE_TOP reuses MainActivity when it is already at the top of its task instead of
            // stacking a new copy.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT means each new notification overwrites the
            // extras of the pending intent made earlier, so a tap delivers the latest id and type.
            PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(iconId)
                    .setLargeIcon(icon)
                    .setColor(getResources().getColor(R.color.colorPrimary))
                    .setContentTitle(getString(R.string.notification_title))
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
            notificationBuilder.setContentIntent(intent);

            // The fixed id 1 makes each notification replace the one before, so at most one is
            // shown at a time.
            notificationManager.notify(1, notificationBuilder.build());

        }
    }
}
