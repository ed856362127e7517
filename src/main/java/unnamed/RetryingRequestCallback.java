/*
 * Handles the response to a multipart request sent with an extra value: it closes the progress
 * dialog and passes the JSON result to the caller's callback. On error code 1001 it refreshes the
 * server timestamp, and RetryAfterLoginCallback then repeats the request with
 * ApiClient.postMultipartWithProgress. The fields hold every argument that retry needs.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.HashMap;

import com.google.gson.JsonObject;

final class RetryingRequestCallback implements ResultCallback<JsonObject> {

	final String path;
	final String endpoint;
	final ProgressDialog dialog;
	final ResultCallback callback;
	final Context context;
	final String extra;
	final HashMap params;
	final File file;

	RetryingRequestCallback(final String path, final String endpoint, final ProgressDialog dialog,
		final ResultCallback callback, final Context context, final String extra, final HashMap params,
		final File file) {
		this.path = path;
		this.endpoint = endpoint;
		this.dialog = dialog;
		this.callback = callback;
		this.context = context;
		this.extra = extra;
		this.params = params;
		this.file = file;
	}

	@Override
	public void onResult(final Exception exception, final JsonObject result) {
		String endpointLog = "http://www.api-server.example/" + path + String.format("/%s", endpoint);
		Log.d("chiamata generica a", endpointLog);
		// Dismissed before branching, so a retry runs without the dialog shown.
		dialog.dismiss();
		if (result != null) {
			if (result.get("success").getAsString().equals("true")) {
				callback.onResult(exception, result);
				Log.d("chiamata", "completata");
			} else {
				// The code is parsed only when it is present, not JSON null and not empty;
				// otherwise the failed result goes to the callback as it is.
				if ((result.get("error_code") != null) && !result.get("error_code").isJsonNull() &&
					!result.get("error_code").getAsString().equals("")) {
					try {
						final int code = result.get("error_code").getAsInt();
						// error 1001: refresh the server timestamp, then repeat the request
						if (code == 1001) {
							// The caller's callback is handed on to the retried request instead of
							// being called now.
							ApiClient.getServerTimestamp(context, new RetryAfterLoginCallback(this));
						} else {
							callback.onResult(exception, result);
							Log.d("chiamata", "completata");
						}
					} catch (final Exception e) {
						callback.onResult(exception, result);
						Log.d("chiamata", "completata");
					}
				} else {
					callback.onResult(exception, result);
					Log.d("chiamata", "completata");
				}
			}
		} else {
			callback.onResult(exception, result);
			Log.d("chiamata", "completata");
		}
	}
}
