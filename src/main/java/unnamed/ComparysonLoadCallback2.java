package unnamed;

import android.content.Context;

final class ComparysonLoadCallback2
    implements ResultCallback<JsonObject>
{
    final Context context;
    final ResultCallback callback;

    ComparysonLoadCallback2(Context c, ResultCallback rc) {
        super();
        context = c;
        callback = rc;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        if (result != null) {
            try {
                if (result.a("success").g()) {
                    JsonArray comparysons = result.c("data").b("comparysons");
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
