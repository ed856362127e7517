package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last install referrer in the "campaign" preferences, key "referrer".
 */
public class ReferrerStorage {

    private final SharedPreferences preferences;
    private final CampaignLogger logger;

    public ReferrerStorage(Context context, CampaignLogger logger) {
        preferences = context.getSharedPreferences("campaign", Context.MODE_PRIVATE);
        this.logger = logger;
    }

    /**
     * A null referrer removes the stored one.
     */
    void store(String referrer) {
        preferences.edit().putString("referrer", referrer).apply();
        logger.info("Referrer stored: " + referrer);
    }
}
