package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Logs the install-referrer broadcast as it arrived; the sending is CampaignService's.
 */
public class CampaignTracker {

    private final Intent intent;
    private final CampaignLogger logger;

    public CampaignTracker(Context context, Intent intent, CampaignLogger logger) {
        this.intent = intent;
        this.logger = logger;
    }

    public void track() {
        logger.info("Campaign broadcast: action=" + intent.getAction() + ", referrer=" + intent.getStringExtra("referrer"));
    }
}
