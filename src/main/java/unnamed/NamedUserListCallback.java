/*
 * Parses the "users" array of a JSON response with ComparysonApi.parseUser and always delivers an
 * EventGroup of the list and the given label, never null.
 */
package unnamed;

import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class NamedUserListCallback implements ResultCallback<JsonObject> {

	final ResultCallback callback;
	final String label;

	NamedUserListCallback(final ResultCallback callback, final String label) {
		this.callback = callback;
		this.label = label;
	}

	@Override
	public void onResult(final Exception exception, final JsonObject result) {
		// Created before the try, so a failure midway still delivers the users parsed so far. For
		// example, if the third element is not an object, the group holds the first two.
		final ArrayList<User> list = new ArrayList<User>();
		if (result != null) {
			try {
				if (result.get("success").getAsBoolean()) {
					final JsonArray users = result.getAsJsonObject("data").getAsJsonArray("users");
					for (final JsonElement element : users) {
						final JsonObject jsonUser = element.getAsJsonObject();
						final User user = ComparysonApi.parseUser(jsonUser);
						list.add(user);
					}
					callback.onResult(exception, new EventGroup(list, label));
				} else {
					callback.onResult(exception, new EventGroup(list, label));
				}
			} catch (final Exception ex) {
				ex.printStackTrace();
				callback.onResult(exception, new EventGroup(list, label));
			}
		} else {
			callback.onResult(exception, new EventGroup(list, label));
		}
	}
}
