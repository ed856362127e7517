package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * The device data sent along with a campaign.
 */
public class DeviceInfo {

    final String model;
    final String manufacturer;
    final String osVersion;
    final String locale;
    final String packageName;

    public DeviceInfo(Context context) {
        model = Build.MODEL;
        manufacturer = Build.MANUFACTURER;
        osVersion = Build.VERSION.RELEASE;
        locale = Locale.getDefault().toString();
        packageName = context.getPackageName();
    }
}
