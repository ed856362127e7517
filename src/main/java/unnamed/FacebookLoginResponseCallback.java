/*
 * Handles the JSON answer of a login request. When "success" reads "true", it stores the user id
 * from data.id, the given password and the loggato flag in the "comparyson" preferences and
 * reports true. Otherwise it reports false to the wrapped callback and shows a toast.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.cynenix.comparyson2.R;

final class FacebookLoginResponseCallback implements ResultCallback<JsonObject> {

	final Context context;
	final String password;
	final ResultCallback callback;

	FacebookLoginResponseCallback(final Context context, final String password, final ResultCallback callback) {
		this.context = context;
		this.password = password;
		this.callback = callback;
	}

	@Override
	public void onResult(final Exception exception, final JsonObject result) {
		if (result != null) {
			if ((result.get("success").getAsString()).equals("true")) {
				final JsonObject r = result.get("data").getAsJsonObject();
				final SharedPreferences.Editor editor = context.getSharedPreferences("comparyson",
					Context.MODE_PRIVATE).edit();
				editor.putString("user", r.get("id").getAsString());
				editor.putString("password", password);
				editor.putBoolean("loggato", true);
				// commit writes synchronously, so the stored login is in place before the callback
				// runs.
				editor.commit();
				callback.onResult(exception, true);
			} else {
				callback.onResult(exception, false);
				// Falls back to the generic server error when errorMessage is missing or JSON
				// null.
				final String text = ((result.get("errorMessage") != null) && !result.get("errorMessage").isJsonNull())
					? result.get("errorMessage").getAsString() : context.getString(R.string.error_internal_server);
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
		} else {
			// With no body at all, the exception is passed on together with false.
			callback.onResult(exception, false);
			Toast.makeText(context.getApplicationContext(),
				context.getString(R.string.error_internal_server), Toast.LENGTH_SHORT).show();
		}
	}
}
