/*
 * Turns the "notifiche" array of a JSON response into a list of ItemBundle objects, one per
 * notification. Each bundle pairs a NotificationItem with the sender parsed by
 * ComparysonApi.parseUser and a MediaItem describing the linked comparyson. Only that bundle list
 * reaches the wrapped callback; a failed response, a missing response or any exception yields
 * null.
 */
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
					final ArrayList<NotificationItem> list = new ArrayList<NotificationItem>();
					final ArrayList<ItemBundle> newsList = new ArrayList<ItemBundle>();
					for (final JsonElement element : notifications) {
						final JsonObject jsonObject = element.getAsJsonObject();
						final JsonObject sender = jsonObject.getAsJsonObject("sender");
						final NotificationItem item = new NotificationItem();
						item.setId(JsonUtils.getString(jsonObject.get("id")));
						item.setRead(JsonUtils.getInt(jsonObject.get("letta")));
						item.setDate(JsonUtils.getLong(jsonObject.get("date")));
						item.setTimeAgo(JsonUtils.getString(jsonObject.get("time_ago")));
						item.setType(JsonUtils.getString(jsonObject.get("code")));
						item.setMessage(JsonUtils.getString(jsonObject.get("message_translated")));
						// Left empty unless "comparyson" is a JSON object; in that case its "id",
						// "titolo" and "scadenza" fill title, subtitle and timestamp.
						final MediaItem media = new MediaItem();
						// If a notification has no "comparyson" key, get returns null and this
						// call throws, which discards the whole batch through the catch below.
						if (jsonObject.get("comparyson").isJsonObject()) {
							item.setComparysonId(jsonObject.get("comparyson").isJsonObject()
								? JsonUtils.getString(jsonObject.get("comparyson").getAsJsonObject().get("id"))
								: JsonUtils.getString(jsonObject.get("comparyson")));
							media.setTitle(JsonUtils.getString(jsonObject.get("comparyson").getAsJsonObject().get("id")));
							media.setSubtitle(JsonUtils.getString(jsonObject.get("comparyson").getAsJsonObject().get("titolo")));
							media.setTimestamp(JsonUtils.getLong(jsonObject.get("comparyson").getAsJsonObject().get("scadenza")));
						}
						// A missing "sender" object likewise throws here and turns the whole
						// result into null.
						item.setSenderId(JsonUtils.getString(sender.getAsJsonObject().get("id")));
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
