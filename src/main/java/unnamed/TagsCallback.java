/*
 * Reads the "tags" object of a response into a map of KeyValuePair values with Gson and always
 * delivers an ItemGroup of those values and the given label. A failed or missing response, a
 * non-object "tags" or any exception gives an empty group.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

final class TagsCallback implements ResultCallback<JsonObject> {

	final ResultCallback callback;
	final String label;

	TagsCallback(final ResultCallback callback, final String label) {
		this.callback = callback;
		this.label = label;
	}

	@Override
	public void onResult(final Exception exception, final JsonObject result) {
		final ArrayList<KeyValuePair> list = new ArrayList<KeyValuePair>();
		if (result != null) {
			try {
				if (result.get("success").getAsBoolean()) {
					final JsonObject pairs = result.getAsJsonObject("data");
					if (pairs.get("tags").isJsonObject()) {
						final JsonObject jsonTags = pairs.getAsJsonObject("tags");
						final Gson gson = new Gson();
						// TagsTypeToken carries the full generic map type, so Gson can build
						// KeyValuePair values rather than untyped maps.
						final Type type = new TagsTypeToken(this).getType();
						final Map<String, KeyValuePair> map = gson.fromJson(jsonTags, type);
						final Iterator<Map.Entry<String, KeyValuePair>> iterator = map.entrySet().iterator();
						while (iterator.hasNext()) {
							final KeyValuePair kvp = iterator.next().getValue();
							list.add(kvp);
							// Each entry is removed after being copied, so the map ends empty and
							// only the list keeps the values.
							iterator.remove();
						}
						callback.onResult(exception, new ItemGroup(list, label));
					} else {
						callback.onResult(exception, new ItemGroup(list, label));
					}
				} else {
					callback.onResult(exception, new ItemGroup(list, label));
				}
			} catch (final Exception ex) {
				ex.printStackTrace();
				callback.onResult(exception, new ItemGroup(list, label));
			}
		} else {
			callback.onResult(exception, new ItemGroup(list, label));
		}
	}
}
