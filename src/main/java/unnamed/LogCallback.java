package unnamed;

/**
 * Logs the campaign server's answer, or why there was none.
 */
public class LogCallback implements ResultCallback<String> {

    private final CampaignLogger logger;

    public LogCallback(CampaignLogger logger) {
        this.logger = logger;
    }

    @Override
    public void onResult(Exception e, String result) {
        if (e != null) {
            logger.warn("Campaign tracking failed: " + e);
        } else {
            logger.info("Campaign server answered: " + result);
        }
    }
}
