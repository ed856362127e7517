/*
 * Stores the response's "data" value as the "isPremium" preference and notifies no one. A missing
 * response or "data" field leaves the stored flag unchanged.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.gson.JsonObject;

final class PremiumFlagCallback implements ResultCallback<JsonObject> {

	final SharedPreferences preferences;

	PremiumFlagCallback(final SharedPreferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public void onResult(final Exception exception, final JsonObject result) {
		if (result != null) {
			if (result.get("data") != null) {
				final SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("isPremium", JsonUtils.getBoolean(result.get("data")));
				editor.commit();
			}
		}
	}
}
