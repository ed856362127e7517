package unnamed;

import android.content.Context;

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
                if (result.a("success").g()) {
                    JsonArray array = result.c("data").b("comparysons");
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
