package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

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
        } else if (result.a("success").g()) {
            List<Country> list = new ArrayList<Country>();
            JsonArray jsonarray = result.c("data").b("nazioni");
            for (int i = 0; i < jsonarray.a(); i++) {
                JsonObject entry = jsonarray.a(i).l();
                Country ecountry = new Country();
                ecountry.setId(JsonStrings.getString(entry.a("id")));
                ecountry.setName(JsonStrings.getString(entry.c("denominazione").a("testo")));
                list.add(ecountry);
            }

            Country.saveCountries(context, list);
            List<Country> countries_list = Country.loadCountries(context);
            callback.onResult(exception, countries_list);
        } else {
            callback.onResult(exception, null);
        }
    }
}
