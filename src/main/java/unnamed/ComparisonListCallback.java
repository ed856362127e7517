/*
 * Checks a JSON response for success and, if it succeeded, passes its "comparysons" array together
 * with the wrapped callback to ComparysonApi.parseComparysonList. Otherwise, or on any exception,
 * the callback receives null.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ComparisonListCallback implements ResultCallback<JsonObject> {

	final Context context;
	final ResultCallback callback;

	ComparisonListCallback(final Context context, final ResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onResult(final Exception exception, final JsonObject result) {
		if (result != null) {
			try {
				if (result.get("success").getAsBoolean()) {
					final JsonArray comparisons = result.getAsJsonObject("data").getAsJsonArray("comparysons");
					// On success this method does not call the callback itself; it only passes the
					// callback on.
					ComparysonApi.parseComparysonList(context, comparisons, callback);
				} else {
					callback.onResult(exception, null);
				}
			} catch (final Exception ex) {
				ex.printStackTrace();
				callback.onResult(exception, null);
			}
		} else {
			callback.onResult(exception, null);
		}
	}
}
