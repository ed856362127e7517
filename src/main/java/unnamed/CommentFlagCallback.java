package unnamed;

import com.google.gson.JsonObject;

/**
 * This reports true only when an answer came and its "success" field is true. A null answer or a
 * false field reports false, and the exception is passed on in every case.
 */
final class CommentFlagCallback
    implements ResultCallback<JsonObject>
{
    final ResultCallback callback;

    CommentFlagCallback(ResultCallback rc) {
        super();
        callback = rc;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        if (result != null) {
            if (result.get("success").getAsBoolean()) {
                callback.onResult(exception, true);
            } else {
                callback.onResult(exception, false);
            }
        } else {
            callback.onResult(exception, false);
        }
    }
}
