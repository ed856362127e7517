/*
 * Turns a locality reply into a List of CodeLabel entries for the wrapped callback. The code comes
 * from each entry's id and the label from its denominazione. A missing or unsuccessful reply
 * reports null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class LocalityListCallback
    implements ResultCallback<JsonObject>
{
    final ResultCallback callback;

    LocalityListCallback(ResultCallback resultcallback) {
        super();
        callback = resultcallback;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        if (result == null) {
            callback.onResult(exception, null);
        } else if (result.get("success").getAsBoolean()) {
            // No catch surrounds this loop, so a malformed entry throws out of onResult rather
            // than reporting null. An empty localita array gives an empty list.
            List<CodeLabel> localities_list = new ArrayList<CodeLabel>();
            JsonArray jsonarray = result.getAsJsonObject("data").getAsJsonArray("localita");
            for (int i = 0; i < jsonarray.size(); i++) {
                JsonObject entry = jsonarray.get(i).getAsJsonObject();
                CodeLabel ecodelabel = new CodeLabel();
                ecodelabel.setCode(JsonUtils.getString(entry.get("id")));
                ecodelabel.setLabel(JsonUtils.getString(entry.get("denominazione")));
                localities_list.add(ecodelabel);
            }
            callback.onResult(exception, localities_list);
        } else {
            callback.onResult(exception, null);
        }
    }
}
