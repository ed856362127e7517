/*
 * Reports a registration response to the wrapped callback as a Boolean and shows a matching toast.
 * The toast shows the registration_successful text on success. On failure, or when no response
 * arrived, it shows the server's "message" or the error_internal_server text.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.cynenix.comparyson2.R;

final class RegisterCallback implements ResultCallback<JsonObject> {

	final Context context;
	final ResultCallback callback;

	RegisterCallback(final Context context, final ResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onResult(final Exception exception, final JsonObject result) {
		if (result != null) {
			if (result.get("success").getAsString().equals("true")) {
				try {
					Toast.makeText(context, context.getString(R.string.registration_successful),
						Toast.LENGTH_SHORT).show();
				} catch (final Exception ex) {
					ex.printStackTrace();
				}
				callback.onResult(exception, true);
			} else {
				Log.d("errore", "reg");
				try {
					// A "message" that is absent or JSON null falls back to the
					// error_internal_server resource.
					final String text = ((result.get("message") != null) && !result.get("message").isJsonNull())
						? result.get("message").getAsString() : context.getString(R.string.error_internal_server);
					Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
				} catch (final Exception ex) {
					// Toast errors are only printed, so the callback is still told false.
					ex.printStackTrace();
				}
				callback.onResult(exception, false);
			}
		} else {
			Toast.makeText(context, context.getString(R.string.error_internal_server), Toast.LENGTH_SHORT).show();
			callback.onResult(exception, false);
		}
	}
}
