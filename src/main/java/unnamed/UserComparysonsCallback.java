/*
 * Takes the data.comparysons array out of the server JSON for a user's comparysons and hands it to
 * ComparysonApi.parseComparysonList together with the wrapped callback. Any other outcome gives
 * that callback a null result.
 */
package unnamed;

import android.content.Context;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class UserComparysonsCallback
    implements ResultCallback<JsonObject>
{
    final Context context;
    final ResultCallback callback;

    UserComparysonsCallback(Context c, ResultCallback rc) {
        super();
        context = c;
        callback = rc;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        if (result != null) {
            // A missing data object or comparysons array throws inside this try, and the catch
            // turns it into the same null result as a failed request.
            try {
                if (result.get("success").getAsBoolean()) {
                    JsonArray comparysons = result.getAsJsonObject("data").getAsJsonArray("comparysons");
                    ComparysonApi.parseComparysonList(context, comparysons, callback);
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
