package unnamed;

import android.util.Log;

/**
 * Writes the campaign SDK's messages to the Android log under the tag it was made with.
 */
public class CampaignLogger {

    private final String tag;

    CampaignLogger(String tag) {
        this.tag = tag;
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    void info(String message) {
        Log.i(tag, message);
    }
}
