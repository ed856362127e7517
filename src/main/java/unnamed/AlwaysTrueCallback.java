/*
 * Turns a JSON response into a Boolean for the wrapped callback: true whenever a response object
 * arrives, whatever its "success" field holds, and false when none does.
 */
package unnamed;

import com.google.gson.JsonObject;

final class AlwaysTrueCallback implements ResultCallback<JsonObject> {

	final ResultCallback callback;

	AlwaysTrueCallback(final ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(final Exception exception, final JsonObject result) {
		if (result != null) {
			if (result.get("success").getAsBoolean()) {
				callback.onResult(exception, true);
			} else {
				callback.onResult(exception, true);
			}
		} else {
			callback.onResult(exception, false);
		}
	}
}
