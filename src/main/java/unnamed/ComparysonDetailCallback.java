/*
 * Unwraps the data object of a single-item reply and passes it, with the wrapped callback, to
 * ComparysonApi.parseComparyson, which delivers the result. Missing, unsuccessful or malformed
 * replies report null directly.
 */
package unnamed;

import android.content.Context;
import com.google.gson.JsonObject;

final class ComparysonDetailCallback
    implements ResultCallback<JsonObject>
{
    final Context context;
    final ResultCallback callback;

    ComparysonDetailCallback(Context c, ResultCallback rc) {
        super();
        context = c;
        callback = rc;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        if (result != null) {
            try {
                if (result.get("success").getAsBoolean()) {
                    JsonObject data = result.getAsJsonObject("data");
                    ComparysonApi.parseComparyson(context, data, callback);
                } else {
                    callback.onResult(exception, null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                callback.onResult(exception, null);
            }
        } else {
            callback.onResult(exception, null);
        }
    }
}
