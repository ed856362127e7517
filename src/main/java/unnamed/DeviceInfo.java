package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * The device data sent along with a campaign.
 */
public class DeviceInfo {

    final String model;
    final String manufacturer;
    final String osVersion;

    public DeviceInfo(Context context) {
        model = Build.MODEL;
        manufacturer = Build.MANUFACTURER;
        osVersion = Build.VERSION.RELEASE;
    }
}
