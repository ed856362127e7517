package unnamed;

import android.content.Context;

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
                if (result.a("success").g()) {
                    JsonObject data = result.c("data");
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
