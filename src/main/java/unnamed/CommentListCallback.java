/*
 * Parses a comment-list reply into a List of Comment objects for the wrapped callback, or null
 * when the reply is missing, unsuccessful or malformed. Each entry of data.commenti supplies id,
 * testo, an author parsed by ComparysonApi.parseUser, and creationDate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class CommentListCallback
    implements ResultCallback<JsonObject>
{
    final ResultCallback callback;

    CommentListCallback(ResultCallback resultcallback) {
        super();
        callback = resultcallback;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        if (result != null) {
            try {
                if (result.get("success").getAsBoolean()) {
                    JsonArray ja = result.getAsJsonObject("data").getAsJsonArray("commenti");
                    List<Comment> list = new ArrayList<Comment>();
                    // An empty commenti array yields an empty list, not null.
                    for (int i = 0; i < ja.size(); i++) {
                        JsonObject jo = ja.get(i).getAsJsonObject();
                        String id = JsonUtils.getString(jo.get("id"));
                        String testo = JsonUtils.getString(jo.get("testo"));
                        Event u = ComparysonApi.parseUser(jo.get("author").getAsJsonObject());
                        long creationDate = JsonUtils.getLong(jo.get("creationDate"));
                        list.add(new Comment(id, testo, u, creationDate));
                    }

                    callback.onResult(exception, list);
                } else {
                    callback.onResult(exception, null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                callback.onResult(exception, null);
            }
        } else {
            callback.onResult(exception, null);
        }
    }
}
