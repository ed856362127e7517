// Stand-in for the analytics SDK, which can't be had here: the settings AnalyticsSetup.init takes.
package unnamed;

public class AnalyticsConfig {

    /**
     * The SDK's own chatter in the log; screen views are logged either way.
     */
    final boolean loggingEnabled;

    AnalyticsConfig(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }
}
