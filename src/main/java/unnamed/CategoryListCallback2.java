package unnamed;

import java.util.ArrayList;
import java.util.List;

final class CategoryListCallback2
    implements ResultCallback<JsonObject>
{
    final ResultCallback callback;

    CategoryListCallback2(ResultCallback rc) {
        super();
        callback = rc;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        List<TimestampedItem> list = new ArrayList<TimestampedItem>();
        if (result != null) {
            if (JsonStrings.isTrue(result.a("success"))) {
                if (result.a("data") != null) {
                    if (result.a("data").h()) {
                        JsonArray ja = result.b("data");
                        for (JsonElement je : ja) {
                            JsonObject jo = je.l();
                            TimestampedItem eitem = new TimestampedItem();
                            eitem.setName(JsonStrings.getString(jo.a("id")));
                            eitem.setSlug(JsonStrings.getString(jo.a("nome")));
                            eitem.setTimestamp(JsonStrings.getLong(jo.a("secondi")));
                            list.add(eitem);
                        }
                    }
                }
            }
        }
        callback.onResult(exception, list);
    }
}
