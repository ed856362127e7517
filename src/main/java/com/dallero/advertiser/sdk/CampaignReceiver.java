package com.dallero.advertiser.sdk;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import unnamed.CampaignLogger;
import unnamed.CampaignTracker;
import unnamed.LoggerFactory;

/**
 * Campaign BroadcastReceiver that forwards the received broadcast to {@link CampaignService}.
 */
public class CampaignReceiver extends BroadcastReceiver {

    /**
     * Starts {@link CampaignService} with the received intent data
     * and passes the intent to the campaign tracker.
     * @param context Android context
     * @param intent Intent
     */
    @Override public void onReceive(Context context, Intent intent) {
        // The logger is created with this receiver's class name and the incoming intent;
        // CampaignService passes the same class name when it builds its own.
        CampaignLogger campaignLogger = LoggerFactory.create(context, CampaignReceiver.class.getName(), intent);

        // The explicit intent carries over the broadcast's action, data and extras (if any), so the
        // service handles the same content the receiver got.
        Intent serviceIntent = new Intent(context, CampaignService.class);
        serviceIntent.setAction(intent.getAction());
        serviceIntent.setData(intent.getData());
        serviceIntent.putExtras(intent);

        // Android returns null when no matching service can be found, which is the case reported
        // below.
        ComponentName c = context.startService(serviceIntent);
        if (c == null) {
            campaignLogger.warn("Service " + CampaignService.class.getName() + " not definied in manifest. Please add tag <service android:name=\"com.dallero.advertiser.sdk.CampaignService\" android:exported=\"false\"/> inside application tag in AndroidManifest.xml");
        }

        // Tracking runs on the original intent whether or not the service started.
        new CampaignTracker(context, intent, campaignLogger).track();
    }
}
