/*
 * Converts a vote reply into a boolean for the wrapped callback: true only for a present reply
 * whose "success" is true, and false for a missing or unsuccessful one.
 */
package unnamed;

import com.google.gson.JsonObject;

final class VoteFlagCallback
    implements ResultCallback<JsonObject>
{
    final ResultCallback callback;

    VoteFlagCallback(ResultCallback rc) {
        super();
        callback = rc;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        if (result == null) {
            callback.onResult(exception, false);
        } else if (result.get("success").getAsBoolean()) {
            callback.onResult(exception, true);
        } else {
            callback.onResult(exception, false);
        }
    }
}
