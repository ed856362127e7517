package unnamed;

import com.google.gson.JsonElement;

/**
 * Reads JSON values, giving "", 0 or false where a value is missing or null.
 */
public class JsonUtils {

    private static boolean missing(JsonElement e) {
        return e == null || e.isJsonNull();
    }

    public static String getString(JsonElement e) {
        return missing(e) ? "" : e.getAsString();
    }

    public static int getInt(JsonElement e) {
        return missing(e) ? 0 : e.getAsInt();
    }

    public static long getLong(JsonElement e) {
        return missing(e) ? 0 : e.getAsLong();
    }

    public static boolean getBoolean(JsonElement e) {
        return !missing(e) && e.getAsBoolean();
    }
}
