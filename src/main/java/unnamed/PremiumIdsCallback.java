/*
 * Handles a comparison-list response that also carries premium ids. On success it may save the
 * "premium_ids" value to preferences, then passes the "comparysons" array and the wrapped callback
 * to ComparysonApi.parseComparysonList. Otherwise, or on any exception, the callback gets null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class PremiumIdsCallback implements ResultCallback<JsonObject> {

	final int saveFlag;
	final SharedPreferences preferences;
	final Context context;
	final ResultCallback callback;

	PremiumIdsCallback(final int saveFlag, final SharedPreferences preferences, final Context context,
		final ResultCallback callback) {
		this.saveFlag = saveFlag;
		this.preferences = preferences;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onResult(final Exception exception, final JsonObject result) {
		if (result != null) {
			try {
				if (result.get("success").getAsBoolean()) {

					final JsonObject data = result.getAsJsonObject("data");
					final JsonArray comparisons = data.getAsJsonArray("comparysons");

					// Only a saveFlag of 0 stores the ids; any other value leaves the saved
					// "premium_ids" untouched.
					if (saveFlag == 0) {
						final SharedPreferences.Editor editor = preferences.edit();
						editor.putString("premium_ids", JsonUtils.getString(data.get("premium_ids")));
						// commit writes synchronously, so the ids are stored before parsing
						// starts.
						editor.commit();
					}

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
