/*
 * Loads a user profile like the plain user handler. When the parsed user's code equals the given
 * user id, it also caches the thumb image and a premium flag in the "comparyson" preferences
 * before delivering the user. Missing, unsuccessful or malformed replies report null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.JsonObject;

final class UserProfileCallback
    implements ResultCallback<JsonObject>
{
    final String userId;
    final Context context;
    final ResultCallback callback;

    UserProfileCallback(String uid, Context ctx, ResultCallback resultcallback) {
        userId = uid;
        context = ctx;
        callback = resultcallback;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        if (result != null) {
            try {
                if (result.get("success").getAsBoolean()) {
                    JsonObject userJson = result.getAsJsonObject("data");
                    List<Event> users = new ArrayList<Event>();
                    Event user = ComparysonApi.parseUser(userJson);
                    users.add(user);
                    // A null code from getCode throws here and ends as a null result through the
                    // catch.
                    if (user.getCode().equals(userId)) {
                        // Mode 0 is Context.MODE_PRIVATE.
                        SharedPreferences.Editor e = context.getSharedPreferences("comparyson", 0).edit();
                        e.putString("image", user.getThumb());
                        // isPremium is true only when getId() returns 1.
                        e.putBoolean("isPremium", user.getId() == 1);
                        e.commit();
                    }
                    callback.onResult(exception, user);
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
