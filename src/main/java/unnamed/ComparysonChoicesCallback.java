package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

final class ComparysonChoicesCallback
    implements ResultCallback<JsonObject>
{
    final ResultCallback callback;
    final Context context;

    ComparysonChoicesCallback(ResultCallback resultcallback, Context ctx) {
        super();
        callback = resultcallback;
        context = ctx;
    }

    @Override
    public void onResult(Exception exception, JsonObject resultSet) {
        if (resultSet == null) {
            callback.onResult(exception, null);
            Toast.makeText(context, context.getString(R.string.comparyson_vote_failed), Toast.LENGTH_SHORT).show();
        } else if (resultSet.a("success").g()) {
            JsonObject json = resultSet.c("data");
            MediaItem medIt = new MediaItem();
            medIt.setTitle(JsonStrings.getString(json.a("comparyson_id")));
            ArrayList<ContactCard> arraylist = new ArrayList<ContactCard>();
            JsonArray array = json.b("scelte");
            for (int i = 0; i < array.a(); i++) {
                JsonObject ele = array.a(i).l();
                ContactCard ecard = new ContactCard();
                ecard.setRotation(JsonStrings.getInt(ele.a("ordine")));
                ecard.setName(JsonStrings.getString(ele.a("id")));
                arraylist.add(ecard);
            }
            Comparyson comparyson = new Comparyson(medIt, arraylist, null, null, null);
            callback.onResult(exception, comparyson);
        } else {
            callback.onResult(exception, null);
            Toast.makeText(context, context.getString(R.string.comparyson_vote_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
