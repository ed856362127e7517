// Stand-in for Google Cloud Messaging (play-services-gcm), which can't be had here: registration ids are made up locally and no server ever pushes.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";

    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    /**
     * Blocks like the real call (run it off the main thread); the IOException stays declared
     * because the real one throws it.
     */
    public String register(String... senderIds) throws IOException {
        return "local-" + UUID.randomUUID().toString();
    }

    /**
     * For a push (com.google.android.c2dm.intent.RECEIVE): its "message_type" extra, or
     * MESSAGE_TYPE_MESSAGE when it has none. Null for any other intent.
     */
    public String getMessageType(Intent intent) {
        if (!"com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            return null;
        }
        String messageType = intent.getStringExtra("message_type");
        return messageType != null ? messageType : MESSAGE_TYPE_MESSAGE;
    }
}
