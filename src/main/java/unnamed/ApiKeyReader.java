package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the campaign api key from the application's meta-data in AndroidManifest.xml.
 */
public class ApiKeyReader {

    static final String API_KEY = "com.dallero.advertiser.sdk.API_KEY";

    /**
     * Null when the manifest has no such meta-data.
     */
    public static String readApiKey(Context context, CampaignLogger logger) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString(API_KEY) : null;
        } catch (PackageManager.NameNotFoundException e) {
            logger.warn("Cannot read " + API_KEY + ": " + e.getMessage());
            return null;
        }
    }
}
