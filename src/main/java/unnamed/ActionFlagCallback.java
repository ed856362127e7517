package unnamed;

final class ActionFlagCallback
    implements ResultCallback<JsonObject>
{
    final ResultCallback callback;

    ActionFlagCallback(ResultCallback resultcallback) {
        super();
        callback = resultcallback;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        if (result == null) {
            callback.onResult(exception, false);
        } else if (result.a("success").g()) {
            callback.onResult(exception, true);
        } else {
            callback.onResult(exception, false);
        }
    }
}
