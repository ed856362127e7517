/*
 * Reduces a JSON response to its "success" flag as a Boolean for the wrapped callback, reporting
 * false when no response arrived.
 */
package unnamed;

import com.google.gson.JsonObject;

final class SuccessFlagForwarder implements ResultCallback<JsonObject> {

	final ResultCallback callback;

	SuccessFlagForwarder(final ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(final Exception exception, final JsonObject result) {
		if (result != null) {
			if (result.get("success").getAsBoolean()) {
				callback.onResult(exception, true);
			} else {
				callback.onResult(exception, false);
			}
		} else {
			callback.onResult(exception, false);
		}
	}
}
