/*
 * Parses the data.comparysons array of a successful reply through
 * ComparysonApi.parseComparysonList, which delivers the list to the wrapped callback. Unlike the
 * paged handlers, it stores nothing in preferences. Missing, unsuccessful or malformed replies
 * report null with the original exception.
 */
package unnamed;

import android.content.Context;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ComparysonRefreshCallback
    implements ResultCallback<JsonObject>
{
    final Context context;
    final ResultCallback callback;

    ComparysonRefreshCallback(Context ctx, ResultCallback resultcallback) {
        super();
        context = ctx;
        callback = resultcallback;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        if (result != null) {
            try {
                if (result.get("success").getAsBoolean()) {
                    // Both lookups must succeed; a missing data or comparysons member throws and
                    // ends in the catch.
                    JsonArray array = result.getAsJsonObject("data").getAsJsonArray("comparysons");
                    ComparysonApi.parseComparysonList(context, array, callback);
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
