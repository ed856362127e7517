/*
 * Saves the server time from a response into the "comparyson" preferences as "server_timestamp"
 * and tells the wrapped callback whether that write happened.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.JsonObject;

final class ServerTimestampCallback implements ResultCallback<JsonObject> {

	final Context context;
	final ResultCallback callback;

	ServerTimestampCallback(final Context context, final ResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onResult(final Exception e, final JsonObject result) {
		if (result != null) {
			Log.d("result ts", result.toString());
			boolean writeSuccess = false;
			if (result.get("success").getAsString().equals("true")) {
				// stored as the number of 300-second slots
				final int time = (int) Math.floor(result.get("data").getAsDouble() / 300.0);
				final SharedPreferences.Editor editor = context.getSharedPreferences("comparyson",
					Context.MODE_PRIVATE).edit();
				editor.putString("server_timestamp", String.valueOf(time));
				editor.commit();
				writeSuccess = true;
			}
			// A response whose "success" is not "true" still calls back, with false.
			callback.onResult(e, writeSuccess);
		} else {
			callback.onResult(e, false);
		}
	}
}
