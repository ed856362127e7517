package unnamed;

import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class NotificationsCallback implements ResultCallback<JsonObject> {

	final ResultCallback callback;

	NotificationsCallback(final ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(final Exception exception, final JsonObject result) {
		if (result != null) {
			try {
				if (result.get("success").getAsBoolean()) {
					final JsonArray notifications = result.getAsJsonObject("data").getAsJsonArray("notifiche");
					final ArrayList<LabeledItem> list = new ArrayList<LabeledItem>();
					final ArrayList<ItemBundle> newsList = new ArrayList<ItemBundle>();
					for (final JsonElement element : notifications) {
						final JsonObject jsonObject = element.getAsJsonObject();
						final JsonObject sender = jsonObject.getAsJsonObject("sender");
						final LabeledItem item = new LabeledItem();
						item.setCode(JsonUtils.getString(jsonObject.get("id")));
						item.setQuantity(JsonUtils.getInt(jsonObject.get("letta")));
						item.setCreatedAt(JsonUtils.getLong(jsonObject.get("date")));
						item.setDescription(JsonUtils.getString(jsonObject.get("time_ago")));
						item.setLabel(JsonUtils.getString(jsonObject.get("code")));
						item.setColor(JsonUtils.getString(jsonObject.get("message_translated")));
						final MediaItem media = new MediaItem();
						if (jsonObject.get("comparyson").isJsonObject()) {
							item.setUnit(jsonObject.get("comparyson").isJsonObject()
								? JsonUtils.getString(jsonObject.get("comparyson").getAsJsonObject().get("id"))
								: JsonUtils.getString(jsonObject.get("comparyson")));
							media.setTitle(JsonUtils.getString(jsonObject.get("comparyson").getAsJsonObject().get("id")));
							media.setSubtitle(JsonUtils.getString(jsonObject.get("comparyson").getAsJsonObject().get("titolo")));
							media.setTimestamp(JsonUtils.getLong(jsonObject.get("comparyson").getAsJsonObject().get("scadenza")));
						}
						item.setNotes(JsonUtils.getString(sender.getAsJsonObject().get("id")));
						final ArrayList<User> jsonUsers = new ArrayList<User>();
						final User jsonUser = ComparysonApi.parseUser(sender.getAsJsonObject());
						jsonUsers.add(jsonUser);
						list.add(item);
						final ItemBundle bundle = new ItemBundle(item, jsonUser, media);
						newsList.add(bundle);
					}
					callback.onResult(exception, newsList);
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
