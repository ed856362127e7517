package unnamed;

final class LikeFlagCallback
    implements ResultCallback<JsonObject>
{
    final ResultCallback callback;

    LikeFlagCallback(ResultCallback rc) {
        super();
        callback = rc;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        if (result != null) {
            if (result.a("success").g()) {
                callback.onResult(exception, true);
            } else {
                callback.onResult(exception, false);
            }
        } else {
            callback.onResult(exception, false);
        }
    }
}
