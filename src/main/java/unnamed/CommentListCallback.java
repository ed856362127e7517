package unnamed;

import java.util.ArrayList;
import java.util.List;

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
                if (result.a("success").g()) {
                    JsonArray ja = result.c("data").b("commenti");
                    List<Comment> list = new ArrayList<Comment>();
                    for (int i = 0; i < ja.a(); i++) {
                        JsonObject jo = ja.a(i).l();
                        String id = JsonStrings.getString(jo.a("id"));
                        String testo = JsonStrings.getString(jo.a("testo"));
                        Event u = ComparysonApi.parseUser(jo.a("author").l());
                        long creationDate = JsonStrings.getLong(jo.a("creationDate"));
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
