package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Makes the campaign logger for a receiver or service; the class name becomes the log tag.
 */
public class LoggerFactory {

    public static CampaignLogger create(Context context, String className, Intent intent) {
        return new CampaignLogger(className);
    }
}
