/*
 * Parses a nation reply into Country objects and saves them with Country.saveCountries. It then
 * delivers the list reloaded by Country.loadCountries, so the caller gets what storage returns
 * rather than the freshly parsed objects. Missing or unsuccessful replies report null.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class NationListCallback
    implements ResultCallback<JsonObject>
{
    final Context context;
    final ResultCallback callback;

    NationListCallback(Context ctx, ResultCallback resultcallback) {
        context = ctx;
        callback = resultcallback;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        if (result == null) {
            callback.onResult(exception, null);
        } else if (result.get("success").getAsBoolean()) {
            List<Country> list = new ArrayList<Country>();
            JsonArray jsonarray = result.getAsJsonObject("data").getAsJsonArray("nazioni");
            for (int i = 0; i < jsonarray.size(); i++) {
                JsonObject entry = jsonarray.get(i).getAsJsonObject();
                Country ecountry = new Country();
                ecountry.setId(JsonUtils.getString(entry.get("id")));
                // The name is nested: denominazione is an object whose testo member holds the
                // text.
                ecountry.setName(JsonUtils.getString(entry.getAsJsonObject("denominazione").get("testo")));
                list.add(ecountry);
            }

            // No catch surrounds the parsing above, so a malformed entry throws before anything is
            // saved.
            Country.saveCountries(context, list);
            List<Country> countries_list = Country.loadCountries(context);
            callback.onResult(exception, countries_list);
        } else {
            callback.onResult(exception, null);
        }
    }
}
