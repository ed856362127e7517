/*
 * Parses a category list out of a JSON response, stores it through Category.saveCategories and
 * then hands the list to the wrapped callback. A failed, missing or malformed response gives the
 * callback null instead.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class CategoriesCallback implements ResultCallback<JsonObject> {

	final Context context;
	final ResultCallback callback;

	CategoriesCallback(final Context context, final ResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onResult(final Exception exception, final JsonObject result) {
		if (result != null) {
			try {
				if (result.get("success").getAsBoolean()) {
					final JsonArray categories = result.getAsJsonObject("data").getAsJsonArray("categories");
					final ArrayList<Category> list = new ArrayList<Category>();
					for (int i = 0; i < categories.size(); ++i) {
						final JsonObject rawCategory = categories.get(i).getAsJsonObject();
						final Category category = new Category();
						category.setId(JsonUtils.getString(rawCategory.get("id")));
						category.setCode(JsonUtils.getString(rawCategory.get("codice")));
						category.setName(JsonUtils.getString(rawCategory.get("nome")));
						list.add(category);
					}
					// Saving happens before delivery, so the stored categories already match the
					// list the callback receives.
					Category.saveCategories(context, list);
					callback.onResult(exception, list);
				} else {
					callback.onResult(exception, null);
				}
			} catch (final Exception ex) {
				// Any parse error, such as a missing "data" object or a non-object entry, ends
				// here and yields null rather than a partial list.
				ex.printStackTrace();
				callback.onResult(exception, null);
			}
		} else {
			callback.onResult(exception, null);
		}
	}
}
