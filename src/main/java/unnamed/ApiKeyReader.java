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
            if (info.metaData == null) {
                return null;
            }
            // A key made only of digits comes back from the manifest as a number.
            Object value = info.metaData.get(API_KEY);
            return value != null ? value.toString() : null;
        } catch (PackageManager.NameNotFoundException e) {
            logger.warn("Cannot read " + API_KEY + ": " + e.getMessage());
            return null;
        }
    }
}
