/*
 * Reports the outcome of a registration request as a boolean and shows a toast in each case. The
 * toast is a connection error when no reply came, a prompt to log in on success, or the server's
 * message on failure.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;
import com.google.gson.JsonObject;
import com.cynenix.comparyson2.R;

final class RegisterResponseCallback
    implements ResultCallback<JsonObject>
{
    final Context context;
    final ResultCallback callback;

    RegisterResponseCallback(Context initContext, ResultCallback resultcallback) {
        context = initContext;
        callback = resultcallback;
    }

    @Override
    public void onResult(Exception exception, JsonObject json) {
        if (json == null) {
            Toast.makeText(context, context.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            callback.onResult(exception, false);
            return;
        }
        // success is read as a string, so both a JSON boolean true and the string "true" count as
        // success.
        if (json.get("success").getAsString().equals("true")) {
            try {
                // The toast sits in its own try, so a failure to show it still lets the callback
                // receive true.
                Toast.makeText(context,
                        context.getString(R.string.registration_done_please_login), Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            callback.onResult(exception, true);
            return;
        }
        Log.d("errore", "reg");
        try {
            // Falls back to the connection-error text when message is absent or JSON null.
            Toast.makeText(context,
                    json.get("message") == null
                            || json.get("message").isJsonNull() ? context.getString(R.string.connection_error)
                            : json.get("message").getAsString(), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        callback.onResult(exception, false);
    }
}
