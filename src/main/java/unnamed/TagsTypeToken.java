/*
 * Subclassing TypeToken fixes Map<String, KeyValuePair> as a type that Gson can read back at
 * runtime through getType.
 */
package unnamed;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

class TagsTypeToken extends TypeToken<Map<String, KeyValuePair>> {

	final TagsCallback tagsCallback;

	TagsTypeToken(final TagsCallback tagsCallback) {
		this.tagsCallback = tagsCallback;
	}
}
