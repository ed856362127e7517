/*
 * IntentService that handles each intent on its worker thread. It reads the api key from the
 * manifest. If a key is found, it sends the intent's action and "referrer" extra through a
 * CampaignClient, built with device info, referrer storage and a logging callback. Without a key,
 * it only logs a warning.
 */
package com.dallero.advertiser.sdk;

import android.app.IntentService;
import android.content.Intent;

import unnamed.ApiKeyReader;
import unnamed.CampaignClient;
import unnamed.CampaignLogger;
import unnamed.DeviceInfo;
import unnamed.LoggerFactory;
import unnamed.LogCallback;
import unnamed.ReferrerStorage;

/**
 * Campaign service.
 */
public class CampaignService extends IntentService {

    /**
     * Constructs the campaign service named after its class.
     */
    public CampaignService() {
        super(CampaignService.class.getName());
    }

    /**
     * Sends campaign data using the api key read from AndroidManifest.xml.
     * @param intent Campaign intent
     */
    @Override protected void onHandleIntent(Intent intent) {
        // The logger uses CampaignReceiver's class name, so entries from this service and from the
        // receiver carry the same name.
        CampaignLogger campaignLogger = LoggerFactory.create(this, CampaignReceiver.class.getName(), intent);

        String apiKey = ApiKeyReader.readApiKey(this, campaignLogger);
        if (apiKey != null) {
            String action = intent.getAction();
            // Null when the intent has no such extra; it is passed on as is.
            String referrer = intent.getStringExtra("referrer");
            LogCallback callback = new LogCallback(campaignLogger);

            DeviceInfo deviceInfo = new DeviceInfo(this);
            ReferrerStorage referrerStorage = new ReferrerStorage(this, campaignLogger);

            CampaignClient client = new CampaignClient(apiKey, campaignLogger, deviceInfo, referrerStorage, callback);
            client.send(action, referrer);
        } else {
            campaignLogger.warn("Api key not found in AndroidManifest.xml");
        }
    }
}
