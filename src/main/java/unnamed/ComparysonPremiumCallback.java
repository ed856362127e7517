package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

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
                if (result.a("success").g()) {
                    JsonObject data = result.c("data");
                    JsonArray array = data.b("comparysons");
                    if ((pageIndex == 0) && sortKey.equals("cid")) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("premium_ids_category", JsonStrings.getString(data.a("premium_ids")));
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
