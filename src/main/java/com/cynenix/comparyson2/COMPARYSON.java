/*
 * Application subclass that sets up app-wide services when the process starts. It initialises the
 * analytics setup with logging disabled, then the logging settings. When the system reports low
 * memory, it deletes the app's cache directory recursively.
 */
package com.cynenix.comparyson2;

import android.app.Application;
import android.util.Log;

import unnamed.AnalyticsConfigBuilder;
import unnamed.AnalyticsSetup;
import unnamed.AppUtils;
import unnamed.LoggingSettings;

public class COMPARYSON extends Application {


    @Override
    public void onCreate() {
        super.onCreate();

        AnalyticsSetup.init(this, new AnalyticsConfigBuilder().setLoggingEnabled(false).build());

        LoggingSettings.init(getApplicationContext());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        Log.d("comparyson","low memory");

        // svuoto la cache
        AppUtils.deleteRecursive(getCacheDir());
    }

}
