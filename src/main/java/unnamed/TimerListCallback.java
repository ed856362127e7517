/*
 * Turns the raw JSON answer of the timer-list request into TimestampedItem objects. It passes them
 * to the wrapped callback together with the original exception.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class TimerListCallback
    implements ResultCallback<JsonObject>
{
    final ResultCallback callback;

    TimerListCallback(ResultCallback rc) {
        super();
        callback = rc;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        // The list starts empty and is always delivered. A null result, a false success, or a
        // missing or non-array data gives the callback an empty list, never null.
        List<TimestampedItem> list = new ArrayList<TimestampedItem>();
        if (result != null) {
            if (JsonUtils.getBoolean(result.get("success"))) {
                if (result.get("data") != null) {
                    if (result.get("data").isJsonArray()) {
                        JsonArray ja = result.getAsJsonArray("data");
                        for (JsonElement je : ja) {
                            JsonObject jo = je.getAsJsonObject();
                            TimestampedItem eitem = new TimestampedItem();
                            // The server's id goes into name, nome into slug and secondi into
                            // timestamp. For example, {"id":"3","nome":"1 day","secondi":86400}
                            // gives name "3", slug "1 day" and timestamp 86400.
                            eitem.setName(JsonUtils.getString(jo.get("id")));
                            eitem.setSlug(JsonUtils.getString(jo.get("nome")));
                            eitem.setTimestamp(JsonUtils.getLong(jo.get("secondi")));
                            list.add(eitem);
                        }
                    }
                }
            }
        }
        callback.onResult(exception, list);
    }
}
