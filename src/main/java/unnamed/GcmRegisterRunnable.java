package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Gets a registration id from GoogleCloudMessaging and keeps it in the "comparyson" preferences. A
 * failure is only logged; the next GcmRegistry.initGcm tries again.
 */
class GcmRegisterRunnable implements Runnable {

    private final Context context;

    GcmRegisterRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            String registrationId = GoogleCloudMessaging.getInstance(context).register(GcmRegistry.SENDER_ID);
            context.getSharedPreferences("comparyson", Context.MODE_PRIVATE).edit()
                    .putString(GcmRegistry.PROPERTY_REG_ID, registrationId).apply();
            Log.i("GcmRegistry", "registered for push: " + registrationId);
        } catch (IOException e) {
            Log.w("GcmRegistry", "push registration failed: " + e.getMessage());
        }
    }
}
