/*
 * Handles a page the same way as the plain paged list, but the premium ids go under
 * "premium_ids_category". They are saved only when the page index is 0 and the sort key equals
 * "cid"; other sort keys never touch preferences. The comparysons array is then parsed and
 * delivered by ComparysonApi.parseComparysonList.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ComparysonPremiumCallback
    implements ResultCallback<JsonObject>
{
    final int pageIndex;
    final String sortKey;
    final SharedPreferences preferences;
    final Context context;
    final ResultCallback callback;

    ComparysonPremiumCallback(int i, String s, SharedPreferences prefs, Context c, ResultCallback rc) {
        super();
        pageIndex = i;
        sortKey = s;
        preferences = prefs;
        context = c;
        callback = rc;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        if (result != null) {
            try {
                if (result.get("success").getAsBoolean()) {
                    JsonObject data = result.getAsJsonObject("data");
                    JsonArray array = data.getAsJsonArray("comparysons");
                    // For example, page 0 with "cid" writes the ids, while page 0 with another
                    // key, or page 1 with "cid", goes straight to parsing. A null sortKey throws
                    // here and ends as a null result.
                    if ((pageIndex == 0) && sortKey.equals("cid")) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("premium_ids_category", JsonUtils.getString(data.get("premium_ids")));
                        editor.commit();
                    }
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
