// Stand-in for the analytics SDK, which can't be had here: builds the stand-in's AnalyticsConfig.
package unnamed;

public class AnalyticsConfigBuilder {

    private boolean loggingEnabled;

    public AnalyticsConfigBuilder setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
        return this;
    }

    public AnalyticsConfig build() {
        return new AnalyticsConfig(loggingEnabled);
    }
}
