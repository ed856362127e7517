/*
 * Reports true whenever any JSON reply arrived and false only when none did, without reading its
 * "success" member. The exception is passed on as received.
 */
package unnamed;

import com.google.gson.JsonObject;

final class ResponseNotNullCallback
    implements ResultCallback<JsonObject>
{
    final ResultCallback callback;

    ResponseNotNullCallback(ResultCallback resultcallback) {
        super();
        callback = resultcallback;
    }

    @Override
    public void onResult(Exception exception, JsonObject jsonobject) {
        if (jsonobject == null) {
            callback.onResult(exception, false);
        } else {
            callback.onResult(exception, true);
        }
    }
}
