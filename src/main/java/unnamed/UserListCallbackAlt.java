package unnamed;

import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class UserListCallbackAlt implements ResultCallback<JsonObject> {

	final ResultCallback callback;

	UserListCallbackAlt(final ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(final Exception exception, final JsonObject result) {
		if (result != null) {
			try {
				if (result.get("success").getAsBoolean()) {
					final JsonArray users = result.getAsJsonObject("data").getAsJsonArray("users");
					final ArrayList<User> list = new ArrayList<User>();
					for (final JsonElement element : users) {
						final JsonObject jsonUser = element.getAsJsonObject();
						final User user = ComparysonApi.parseUser(jsonUser);
						list.add(user);
					}
					callback.onResult(exception, list);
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
