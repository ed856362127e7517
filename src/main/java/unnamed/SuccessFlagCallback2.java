package unnamed;

import com.google.gson.JsonObject;

final class SuccessFlagCallback2 implements ResultCallback<JsonObject> {

	final ResultCallback callback;

	SuccessFlagCallback2(final ResultCallback callback) {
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
