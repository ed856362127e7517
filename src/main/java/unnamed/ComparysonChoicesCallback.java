/*
 * Builds a Comparyson that holds only a vote's choices. The reply's data.comparyson_id becomes the
 * MediaItem title, and each entry of data.scelte becomes a ContactCard. A missing or unsuccessful
 * reply reports null and then shows the vote-failed toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.cynenix.comparyson2.R;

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
        } else if (resultSet.get("success").getAsBoolean()) {
            // No catch surrounds this parsing, so a malformed data object throws out of onResult
            // instead of reporting null.
            JsonObject json = resultSet.getAsJsonObject("data");
            MediaItem medIt = new MediaItem();
            medIt.setTitle(JsonUtils.getString(json.get("comparyson_id")));
            ArrayList<ContactCard> arraylist = new ArrayList<ContactCard>();
            JsonArray array = json.getAsJsonArray("scelte");
            for (int i = 0; i < array.size(); i++) {
                JsonObject ele = array.get(i).getAsJsonObject();
                ContactCard ecard = new ContactCard();
                // The ordine value is stored through setRotation and the choice id through
                // setName, so readers of these cards must use those getters.
                ecard.setRotation(JsonUtils.getInt(ele.get("ordine")));
                ecard.setName(JsonUtils.getString(ele.get("id")));
                arraylist.add(ecard);
            }
            // The three remaining constructor arguments are left null.
            Comparyson comparyson = new Comparyson(medIt, arraylist, null, null, null);
            callback.onResult(exception, comparyson);
        } else {
            callback.onResult(exception, null);
            Toast.makeText(context, context.getString(R.string.comparyson_vote_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
