package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last install referrer in the "campaign" preferences, key "referrer".
 */
public class ReferrerStorage {

    private final SharedPreferences preferences;

    public ReferrerStorage(Context context, CampaignLogger logger) {
        preferences = context.getSharedPreferences("campaign", Context.MODE_PRIVATE);
    }

    void store(String referrer) {
        preferences.edit().putString("referrer", referrer).apply();
    }
}
