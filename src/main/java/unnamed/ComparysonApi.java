/*
 * Sends each server action by name through ApiClient, mostly as a form post, with a field map
 * built from alternating key and value arguments. The answer goes to a callback object made for
 * that action, which most calls build around the caller's ResultCallback. One SharedPreferences
 * file is handed to the callbacks that need stored state, and its "user" entry is read for public
 * profiles. parseUser, parseComparyson and parseComparysonList turn answer JSON into model
 * objects, with comparysonOf building one comparyson with its details, author, category, choices
 * and tags. submitVote uploads one choice per call and leaves the next step to
 * ChainedStepCallback.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The server's calls as the screens use them. Each call sends its parameters through ApiClient
 * and reads the answer with the parser of its kind, which hands the result to the callback.
 */
public class ComparysonApi {

    /**
     * Keys sit at even indexes and must be Strings, each followed by its value; an odd count fails
     * on the last key with an index out of bounds, and a repeated key keeps its last value.
     * Example: params("offset", 20, "count", 10) gives {offset=20, count=10}, and params() gives
     * an empty map for calls without fields.
     */
    private static HashMap<String, Object> params(Object... pairs) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * All calls that need stored state use this one private file, so the callbacks given it and
     * the "user" read in getPublicProfile share one store.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("comparyson", Context.MODE_PRIVATE);
    }

    // Account

    public static void authenticate(Context context, String email, String password, ResultCallback<Boolean> callback) {
        // The password goes both into the form and to the response callback, which also gets the
        // context.
        ApiClient.postForm(context, "authenticate", params("email", email, "password", password), new AuthenticateResponseCallback(context, password, callback));
    }

    public static void facebookLogin(Context context, String facebookId, String email, String firstName, String lastName, String gender, long birthday,
                                     String accessToken, String extra1, String extra2, String extra3, String extra4, ResultCallback<Boolean> callback) {
        // birthday is sent as a number under data_nascita, the same key that register and
        // updateProfile use.
        ApiClient.postForm(context, "facebookLogin", params("facebook_id", facebookId, "email", email, "firstname", firstName, "lastname", lastName,
                "sesso", gender, "data_nascita", birthday, "access_token", accessToken, "extra1", extra1, "extra2", extra2, "extra3", extra3, "extra4", extra4),
                new FacebookLoginResponseCallback(context, accessToken, callback));
    }

    /**
     * The company form sends name, vat, address, representative first name and surname, phone and
     * email as p1..p7; the private form sends its fiscal code as p2 and first name, surname, phone
     * and email in the same p4..p7.
     */
    public static void register(Context context, String p1, String p2, String p3, String p4, String p5, String p6, String p7,
                                String gender, String userType, long date, ResultCallback<Boolean> callback) {
        // Both forms always send all seven slots; the answer goes to MessageToastCallback, which
        // is given the context.
        ApiClient.postForm(context, "register", params("p1", p1, "p2", p2, "p3", p3, "p4", p4, "p5", p5, "p6", p6, "p7", p7,
                "sesso", gender, "tipologia", userType, "data_nascita", date), new MessageToastCallback(context, callback));
    }

    public static void changePassword(Context context, String email, String password, ResultCallback<Boolean> callback) {
        ApiClient.postForm(context, "changePassword", params("email", email, "password", password), new ResponseNotNullCallback(callback));
    }

    public static void unsubscribeUser(Context context, ResultCallback<Boolean> callback) {
        ApiClient.postForm(context, "unsubscribeUser", params(), new AlwaysTrueCallback(callback));
    }

    public static void deactivateUser(Context context, ResultCallback<Boolean> callback) {
        ApiClient.postForm(context, "deactivateUser", params(), new SuccessFlagCallback(callback));
    }

    public static void checkPremium(Context context) {
        // Nothing is returned to the caller: the answer goes to a callback that holds the
        // preferences, so any effect comes only through what that callback does with them.
        ApiClient.postForm(context, "checkPremium", params(), new PremiumFlagCallback(prefs(context)));
    }

    // Profile

    public static void loadProfile(Context context, ResultCallback<Event> callback) {
        ApiClient.postForm(context, "loadProfile", params(), new UserCallback(callback));
    }

    public static void getPublicProfile(Context context, String userId, ResultCallback<Event> callback) {
        // The stored "user" value is read when the request is sent, and is null if none was saved;
        // the callback receives it along with the context.
        ApiClient.postForm(context, "getPublicProfile", params("user_id", userId),
                new UserProfileCallback(prefs(context).getString("user", null), context, callback));
    }

    /**
     * The fields as the edit forms load them from the profile; the date goes in seconds, and empty
     * values leave the stored ones as they are. A company (companyName given) sends its phone,
     * email and representative's name where a private user sends the names and fiscal code.
     */
    public static void updateProfile(Context context, String firstNameOrPhone, String lastNameOrEmail, long date, String gender, String fiscalCodeOrRepresentative,
                                     String companyName, String vat, String address, String bio, String nationId, String localityId, ResultCallback<Boolean> callback) {
        // Any non-null companyName counts as a company, even an empty one: with companyName "" the
        // first argument is still sent as telefono. The three keys picked by this flag never
        // collide, so params overwrites no value.
        boolean company = companyName != null;
        ApiClient.postForm(context, "updateProfile", params(company ? "telefono" : "firstname", firstNameOrPhone, company ? "email" : "lastname", lastNameOrEmail,
                "data_nascita", date, "sesso", gender, company ? "firstname" : "codice_fiscale", fiscalCodeOrRepresentative,
                "ragione_sociale", companyName, "partita_iva", vat, "indirizzo", address, "bio", bio,
                "nazione_id", nationId, "localita_id", localityId),
                new SuccessFlagForwarder(callback));
    }

    public static void uploadProfileImage(Context context, File image, ResultCallback<Boolean> callback) {
        // Sends the file with an empty field map, and the result goes through the same
        // SuccessFlagForwarder as updateProfile.
        ApiClient.postFileWithProgress(context, "uploadProfileImage", params(), image, new SuccessFlagForwarder(callback));
    }

    public static void getNations(Context context, ResultCallback<ArrayList<Country>> callback) {
        // The nation list callback is given the context, unlike the locality one.
        ApiClient.postForm(context, "getNations", params(), new NationListCallback(context, callback));
    }

    public static void getLocalities(Context context, String nationId, ResultCallback<ArrayList<CodeLabel>> callback) {
        ApiClient.postForm(context, "getLocalities", params("nazione_id", nationId), new LocalityListCallback(callback));
    }

    // Users

    public static void getFollowers(Context context, int offset, String userId, ResultCallback<ArrayList<Event>> callback) {
        // offset is the paging position; followers, following and voting users all share
        // UserListCallback, so each arrives as the same list of Event.
        ApiClient.postForm(context, "getFollowers", params("offset", offset, "user_id", userId), new UserListCallback(callback));
    }

    public static void getFollowing(Context context, int offset, String userId, ResultCallback<ArrayList<Event>> callback) {
        ApiClient.postForm(context, "getFollowing", params("offset", offset, "user_id", userId), new UserListCallback(callback));
    }

    public static void getVotingUsers(Context context, int offset, String userId, String choiceId, ResultCallback<ArrayList<Event>> callback) {
        ApiClient.postForm(context, "getVotingUsers", params("offset", offset, "user_id", userId, "scelta_id", choiceId), new UserListCallback(callback));
    }

    public static void followUser(Context context, String userId, ResultCallback<Boolean> callback) {
        ApiClient.postForm(context, "followUser", params("user_id", userId), new ActionFlagCallback(callback));
    }

    public static void unfollowUser(Context context, String userId, ResultCallback<Boolean> callback) {
        ApiClient.postForm(context, "unfollowUser", params("user_id", userId), new ActionFlagCallback(callback));
    }

    // Comparysons

    public static void getLatestComparysons(Context context, int offset, int count, ResultCallback<ArrayList<Comparyson>> callback) {
        // The callback gets the offset that was sent, together with the preferences and the
        // context.
        ApiClient.postForm(context, "getLatestComparysons", params("offset", offset, "count", count), new ComparysonPagedCallback(offset, prefs(context), context, callback));
    }

    public static void getPopularComparysons(Context context, int offset, int count, ResultCallback<ArrayList<Comparyson>> callback) {
        ApiClient.postForm(context, "getPopularComparysons", params("offset", offset, "count", count), new PremiumIdsCallback(offset, prefs(context), context, callback));
    }

    public static void getFollowingUsersComparysons(Context context, int offset, int count, ResultCallback<ArrayList<Comparyson>> callback) {
        // Unlike the latest and popular lists, this callback is not given the offset.
        ApiClient.postForm(context, "getFollowingUsersComparysons", params("offset", offset, "count", count), new ComparysonRefreshCallback(context, callback));
    }

    public static void searchComparysons(Context context, int offset, int count, String id, String type, ResultCallback<ArrayList<Comparyson>> callback) {
        // type goes both into the request and to the callback, along with the offset.
        ApiClient.postForm(context, "searchComparysons", params("offset", offset, "count", count, "id", id, "type", type),
                new ComparysonPremiumCallback(offset, type, prefs(context), context, callback));
    }

    public static void getComparysonsForUser(Context context, int offset, int count, String userId, ResultCallback<ArrayList<Comparyson>> callback) {
        ApiClient.postForm(context, "getComparysonsForUser", params("offset", offset, "count", count, "user_id", userId), new UserComparysonsCallback(context, callback));
    }

    public static void getRatedComparysonsForUser(Context context, int offset, int count, String userId, ResultCallback<ArrayList<Comparyson>> callback) {
        ApiClient.postForm(context, "getRatedComparysonsForUser", params("offset", offset, "count", count, "user_id", userId), new ComparisonListCallback(context, callback));
    }

    public static void getComparyson(Context context, String comparysonId, ResultCallback<Comparyson> callback) {
        ApiClient.postForm(context, "getComparyson", params("comparyson_id", comparysonId), new ComparysonDetailCallback(context, callback));
    }

    public static void voteComparyson(Context context, String comparysonId, String choiceId, ResultCallback<Boolean> callback) {
        ApiClient.postForm(context, "voteComparyson", params("comparyson_id", comparysonId, "scelta_id", choiceId), new VoteFlagCallback(callback));
    }

    public static void reportComparyson(Context context, String comparysonId, ResultCallback<Boolean> callback) {
        ApiClient.postForm(context, "reportComparyson", params("comparyson_id", comparysonId), new ReportFlagCallback(callback));
    }

    public static void getComments(Context context, String comparysonId, int page, ResultCallback<List<Comment>> callback) {
        ApiClient.postForm(context, "getComments", params("comparyson_id", comparysonId, "page", page), new CommentListCallback(callback));
    }

    public static void sendComment(Context context, String comparysonId, String text, ResultCallback<Boolean> callback) {
        ApiClient.postForm(context, "sendComment", params("comparyson_id", comparysonId, "testo", text), new CommentFlagCallback(callback));
    }

    public static void getCategories(Context context, ResultCallback<ArrayList<Category>> callback) {
        ApiClient.postForm(context, "getCategories", params(), new CategoriesCallback(context, callback));
    }

    public static void getTimers(Context context, ResultCallback<ArrayList<TimestampedItem>> callback) {
        ApiClient.postForm(context, "getTimers", params(), new TimerListCallback(callback));
    }

    public static void saveComparyson(Context context, HashMap<String, List<String>> params, JsonObject save, ResultCallback<Comparyson> callback) {
        // The field map is sent exactly as given, and the saved comparyson goes to
        // ComparysonChoicesCallback.
        ApiClient.postForm(context, "saveComparyson", params, new ComparysonChoicesCallback(callback, context));
    }

    /**
     * Uploads the media of the step-th choice; ChainedStepCallback then goes on with the next one.
     */
    public static void submitVote(Context context, Comparyson comparyson, int step, int total, SparseArray<ContactCard> items, ResultCallback<Boolean> callback) {
        // valueAt takes the step-th entry in ascending key order, so step must lie between 0 and
        // items.size() - 1; total is the count the chain runs to, which ComparysonSaveCallback
        // passes as slots.size().
        ContactCard card = items.valueAt(step);
        // scelta_id and ordine come from the card's name and phone, which ComparysonSaveCallback
        // first sets from the saved server choice's id and ordine. With three cards, for example,
        // the call for step 0 uploads the first card and builds ChainedStepCallback with step 0
        // and total 3.
        ApiClient.postMultipartWithProgress(context, "file", "submitVote",
                params("comparyson_id", comparyson.info.getId(), "scelta_id", card.getName(), "ordine", card.getPhone()), card.getFile(),
                new SuccessFlagCallback(new ChainedStepCallback(step, total, callback, context, comparyson, items)));
    }

    public static void completeComparyson(Context context, String comparysonId, ResultCallback<Boolean> callback) {
        ApiClient.postForm(context, "completeComparyson", params("comparyson_id", comparysonId), new SuccessFlagCallback(callback));
    }

    // Notifications and pages

    public static void getNotifications(Context context, int offset, int count, ResultCallback<ArrayList<ItemBundle>> callback) {
        ApiClient.postForm(context, "getNotifications", params("offset", offset, "count", count), new NotificationsCallback(callback));
    }

    /** The callback gets the whole answer; its "data" holds the four settings as "1" or "0". */
    public static void getNotificationSettings(Context context, ResultCallback<JsonObject> callback) {
        // The caller's callback is handed straight to ApiClient, with no parser in between.
        ApiClient.postForm(context, "getNotificationSettings", params(), callback);
    }

    public static void setNotificationSettings(Context context, String follower, String vote, String comparyson, String comment, ResultCallback<Boolean> callback) {
        ApiClient.postForm(context, "setNotificationSettings", params("follower", follower, "vote", vote, "comparyson", comparyson, "comment", comment),
                new SuccessFlagCallback(callback));
    }

    /** The HTML text of a page: TERMS, PRIVACY, FAQS, ABOUT or CONTACTS. */
    public static void getPage(Context context, String param, ResultCallback<String> callback) {
        // Fetched with getText instead of a form post.
        ApiClient.getText(context, "getPage", params("param", param), callback);
    }

    // Parsers

    public static User parseUser(JsonObject o) {
        // Several User fields are filled from different keys depending on the account type decided
        // below.
        User u = new User();
        u.code = JsonUtils.getString(o.get("id"));
        u.premium = JsonUtils.getInt(o.get("premium"));
        u.thumb = JsonUtils.getString(o.get("thumbProfileImage"));
        u.accountType = JsonUtils.getString(o.get("tipologia"));
        u.fullName = JsonUtils.getString(o.get("fullname"));
        u.companyName = JsonUtils.getString(o.get("ragione_sociale"));
        // A company's edit form shows its phone, email and representative's name where a private
        // user's shows the first name, surname and fiscal code.
        boolean company = !u.accountType.equals("PRIVATO");
        // Any tipologia other than PRIVATO counts as a company, so an unknown type reads telefono,
        // email and firstname into category, tag and time.
        u.category = JsonUtils.getString(o.get(company ? "telefono" : "firstname"));
        u.tag = JsonUtils.getString(o.get(company ? "email" : "lastname"));
        u.position = JsonUtils.getString(o.get("posizione"));
        u.bio = JsonUtils.getString(o.get("bio"));
        u.createdCount = JsonUtils.getInt(o.get("inseriti"));
        u.votedCount = JsonUtils.getInt(o.get("votati"));
        u.followingCount = JsonUtils.getInt(o.get("followings"));
        u.followersCount = JsonUtils.getInt(o.get("followers"));
        u.followed = JsonUtils.getInt(o.get("followed"));
        u.nationId = JsonUtils.getString(o.get("nazione_id"));
        if (u.nationId.isEmpty()) u.nationId = null;  // no nation: the locality picker asks for one first
        u.localityId = JsonUtils.getString(o.get("localita_id"));
        u.nation = JsonUtils.getString(o.get("nazione"));
        u.locality = JsonUtils.getString(o.get("localita"));
        // Read as a long; updateProfile sends the date back under the same key.
        u.birthDate = JsonUtils.getLong(o.get("data_nascita"));
        u.gender = JsonUtils.getString(o.get("sesso"));
        // time holds the representative's first name for a company or the fiscal code for a
        // private user, pairing with updateProfile's fiscalCodeOrRepresentative argument.
        u.time = JsonUtils.getString(o.get(company ? "firstname" : "codice_fiscale"));
        u.vatNumber = JsonUtils.getString(o.get("partita_iva"));
        u.address = JsonUtils.getString(o.get("indirizzo"));
        return u;
    }

    public static void parseComparyson(Context context, JsonObject o, ResultCallback callback) {
        // Delivers the comparyson with a null error; an answer without author or scelte throws
        // inside comparysonOf instead of reaching the callback.
        callback.onResult(null, comparysonOf(o));
    }

    public static void parseComparysonList(Context context, JsonArray array, ResultCallback callback) {
        // An empty array still calls back, with an empty list; every element must be a JSON
        // object, or getAsJsonObject throws.
        ArrayList<Comparyson> list = new ArrayList<Comparyson>();
        for (JsonElement element : array) {
            list.add(comparysonOf(element.getAsJsonObject()));
        }
        callback.onResult(null, list);
    }

    private static Comparyson comparysonOf(JsonObject o) {
        // type is read once and reused for the header, the details and the choice media key.
        String type = JsonUtils.getString(o.get("type"));
        // The header is keyed by the id both as title and as subtitle, as the lists read it.
        MediaItem info = new MediaItem();
        info.setTitle(JsonUtils.getString(o.get("id")));
        info.setSubtitle(info.getTitle());
        info.setTimestamp(JsonUtils.getLong(o.get("scadenza")));
        info.mediaType = type;
        info.type = JsonUtils.getInt(o.get("premium"));
        info.setLikeCount(JsonUtils.getInt(o.get("likes")));
        info.setCommentCount(JsonUtils.getInt(o.get("commenti_count")));
        info.setViewCount(JsonUtils.getInt(o.get("visualizzazioni")));
        info.setVoteCount(JsonUtils.getInt(o.get("voti")));

        Comparyson.Details details = new Comparyson.Details();
        // Taken from the header rather than from the JSON, as endTime is below, so these lines
        // must come after the header setup.
        details.id = info.getId();
        details.title = JsonUtils.getString(o.get("titolo"));
        details.description = JsonUtils.getString(o.get("descrizione"));
        details.type = type;
        details.endTime = info.getEndTime();
        details.voteStatus = JsonUtils.getInt(o.get("votata"));

        Comparyson.Author author = new Comparyson.Author();
        // The answer must hold an author object, but the author's name is read from the top-level
        // nome_completo_utente instead.
        JsonObject user = o.getAsJsonObject("author");
        author.id = JsonUtils.getString(user.get("id"));
        author.thumb = JsonUtils.getString(user.get("thumbProfileImage"));
        author.name = JsonUtils.getString(o.get("nome_completo_utente"));

        // A Category is created even when the answer has none, so after parsing
        // comparyson.category is not null; its fields are simply left unset.
        Category category = new Category();
        if (o.get("category") != null && o.get("category").isJsonObject()) {
            JsonObject c = o.getAsJsonObject("category");
            category.setId(JsonUtils.getString(c.get("id")));
            category.setCode(JsonUtils.getString(c.get("codice")));
            category.setName(JsonUtils.getString(c.get("nome")));
        }

        ArrayList<ContactCard> items = new ArrayList<ContactCard>();
        // The scelte array is required. Choices keep its order, which ComparysonSaveCallback
        // relies on when it pairs them with local slots by position.
        for (JsonElement element : o.getAsJsonArray("scelte")) {
            JsonObject s = element.getAsJsonObject();
            ContactCard card = new ContactCard();
            card.name = JsonUtils.getString(s.get("id"));
            card.rotation = JsonUtils.getInt(s.get("ordine"));
            card.address = JsonUtils.getString(s.get("titolo"));
            card.email = JsonUtils.getString(s.get("descrizione"));
            card.mimeType = JsonUtils.getString(s.get("url_scopri"));
            card.phone = JsonUtils.getString(s.get("thumb_image"));
            // A VIDEO choice reads its media from media, and any other type from image; type FOTO,
            // for example, reads image.
            card.mediaUrl = JsonUtils.getString(s.get(type.equals("VIDEO") ? "media" : "image"));
            card.height = JsonUtils.getInt(s.get("voti"));
            card.width = JsonUtils.getInt(s.get("vincitore"));
            card.size = JsonUtils.getInt(s.get("votata"));
            items.add(card);
        }

        Comparyson comparyson = new Comparyson(info, items, details, author, category);
        // tags is optional: if it is absent or not an array, the list stays empty.
        if (o.get("tags") != null && o.get("tags").isJsonArray()) {
            for (JsonElement element : o.getAsJsonArray("tags")) {
                KeyValuePair tag = new KeyValuePair();
                tag.key = JsonUtils.getString(element.getAsJsonObject().get("key"));
                tag.value = JsonUtils.getString(element.getAsJsonObject().get("value"));
                comparyson.tags.add(tag);
            }
        }
        return comparyson;
    }
}
