/*
 * Parses the data object of a successful user reply with ComparysonApi.parseUser and delivers that
 * single Event to the wrapped callback. A missing or unsuccessful reply, or any exception while
 * parsing, reports null with the original exception.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.JsonObject;

final class UserCallback
    implements ResultCallback<JsonObject>
{
    final ResultCallback callback;

    UserCallback(ResultCallback resultcallback) {
        super();
        callback = resultcallback;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        if (result == null) {
            callback.onResult(exception, null);
        } else {
            try {
                if (result.get("success").getAsBoolean()) {
                    JsonObject userJson = result.getAsJsonObject("data");
                    List<Event> users = new ArrayList<Event>();
                    Event user = ComparysonApi.parseUser(userJson);
                    users.add(user);
                    // The caller receives a single Event, not a List.
                    callback.onResult(exception, user);
                } else {
                    callback.onResult(exception, null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                callback.onResult(exception, null);
            }
        }
    }
}
