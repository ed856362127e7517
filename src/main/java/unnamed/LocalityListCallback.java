package unnamed;

import java.util.ArrayList;
import java.util.List;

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
        } else if (result.a("success").g()) {
            List<CodeLabel> localities_list = new ArrayList<CodeLabel>();
            JsonArray jsonarray = result.c("data").b("localita");
            for (int i = 0; i < jsonarray.a(); i++) {
                JsonObject entry = jsonarray.a(i).l();
                CodeLabel ecodelabel = new CodeLabel();
                ecodelabel.setCode(JsonStrings.getString(entry.a("id")));
                ecodelabel.setLabel(JsonStrings.getString(entry.a("denominazione")));
                localities_list.add(ecodelabel);
            }
            callback.onResult(exception, localities_list);
        } else {
            callback.onResult(exception, null);
        }
    }
}
