/*
 * Handles the login server's JSON answer and turns it into a boolean for the wrapped callback. On
 * success it first stores the login flag, the user id and the password in the "comparyson"
 * preferences, and then reports true. A missing answer or a refusal reports false and shows a
 * toast.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;
import com.google.gson.JsonObject;
import com.cynenix.comparyson2.R;

final class AuthenticateResponseCallback
    implements ResultCallback<JsonObject>
{
    final Context context;
    final String password;
    final ResultCallback callback;

    AuthenticateResponseCallback(Context c, String pwd, ResultCallback rc) {
        super();
        context = c;
        password = pwd;
        callback = rc;
    }

    @Override
    public void onResult(Exception exception, JsonObject result) {
        // A null result means no answer arrived; the toast uses the application context.
        if (result == null) {
            callback.onResult(exception, false);

            Toast.makeText(context.getApplicationContext(), context.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
        } else if (result.get("success").getAsString().equals("true")) {
            JsonObject data = result.getAsJsonObject("data");
            // Mode 0 is MODE_PRIVATE; commit writes synchronously, so the callback already finds
            // the stored values.
            SharedPreferences.Editor e = context.getSharedPreferences("comparyson", 0).edit();
            e.putBoolean("loggato", true);
            e.putString("user", data.get("id").getAsString());
            e.putString("password", password);
            e.commit();

            callback.onResult(exception, true);
        } else {
            try {
                // The server's message is shown when present and not JSON null, otherwise
                // connection_error; an exception here is caught so the callback below still runs.
                Toast.makeText(context,
                        result.get("message") == null
                                || result.get("message").isJsonNull() ? context.getString(R.string.connection_error)
                                : result.get("message").getAsString(), Toast.LENGTH_SHORT).show();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            callback.onResult(exception, false);
        }
    }
}
