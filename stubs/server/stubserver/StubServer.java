// Stand-in for the app's backend, which can't be had here: a small in-memory server that answers the calls of the app's ComparysonApi.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement backend: POST/GET {@code /api/<endpoint>} (routed on the last path segment), {@code /campaign/track},
 * and {@code /uploads/<name>} for uploaded files. State is in memory, seeded from {@code data.json}.
 * <p>Test hooks (for tests only): {@link #setPremium}, {@link #expire}, {@link #campaignRequests},
 * {@link #findUserId}; static helpers {@link #slot()} and {@link #md5hex} to sign requests.
 */
public final class StubServer {
    static final int PAGE = 30;
    static final String[] SETTINGS = {"follower", "vote", "comparyson", "comment"};

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path uploads;
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Cmp> cmps = new LinkedHashMap<>();
    private final Map<String, String> tags = new LinkedHashMap<>();  // tag id -> text
    private final List<Comment> comments = new ArrayList<>();
    private final List<Notif> notifs = new ArrayList<>();
    private final List<Map<String, String>> campaign = new ArrayList<>();
    private JsonArray categories, timers, nations;
    private JsonObject pages;

    static final class User {
        String id, email = "", telefono = "", password, fbId = "", secret, tipologia = "PRIVATO", firstname = "",
                lastname = "", ragione = "", piva = "", indirizzo = "", cf = "", sesso = "", bio = "", nazioneId = "",
                localitaId = "", localitaName = "", image = "";
        long nascita, registered;
        boolean premium, enabled = true, facebook;
        final Set<String> following = new LinkedHashSet<>();
        final Map<String, String> settings = new LinkedHashMap<>();
    }

    static final class Choice {
        String id, titolo = "", descrizione = "", url = "", image = "", media = "", thumb = "";
        int ordine;
        final List<String> voters = new ArrayList<>();
    }

    static final class Cmp {
        String id, author, titolo, descrizione, type, categoria;
        long created, scadenza;
        int views;
        boolean completed, endDone;
        final List<String> tagIds = new ArrayList<>();
        final List<Choice> scelte = new ArrayList<>();
        final Map<String, String> votes = new LinkedHashMap<>();  // user id -> choice id
        final Set<String> reporters = new HashSet<>();
    }

    record Comment(String id, String cmp, String author, String testo, long time) {}

    static final class Notif {
        String id, to, sender, code, cmp, message;
        long time;
        int letta;
    }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    static final class Req {
        final Map<String, String> params = new LinkedHashMap<>();
        byte[] file;
        String fileName = "";
        String p(String k) { String v = params.get(k); return v == null ? "" : v.trim(); }
        boolean given(String k) { String v = p(k); return !v.isEmpty() && !v.equals("null"); }
        int i(String k, int def) { try { return Integer.parseInt(p(k)); } catch (NumberFormatException e) { return def; } }
        long l(String k, long def) { try { return (long) Double.parseDouble(p(k)); } catch (NumberFormatException e) { return def; } }
    }

    private StubServer(int port) throws IOException {
        uploads = Files.createTempDirectory("stubserver-uploads");
        load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer in ascolto su " + s.url());
        Thread.currentThread().join();
    }

    // ---- test hooks -------------------------------------------------------------------------------------------

    /** Test hook: the only way a user becomes premium. */
    public synchronized void setPremium(String userId, boolean premium) { users.get(userId).premium = premium; }

    /** Test hook: moves the comparyson's end into the past, so it has ended. */
    public synchronized void expire(String comparysonId) {
        Cmp c = cmps.get(comparysonId);
        c.scadenza = Math.min(c.scadenza, now());
    }

    /** Test hook: the params of every /campaign/track request so far, oldest first. */
    public synchronized List<Map<String, String>> campaignRequests() {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> m : campaign) l.add(Collections.unmodifiableMap(new LinkedHashMap<>(m)));
        return l;
    }

    /** Test hook (read-only): id of the user whose email, telefono or codice fiscale is {@code login}, or null. */
    public synchronized String findUserId(String login) { User u = byLogin(login); return u == null ? null : u.id; }

    /** The current 300-second slot, as clients send it in {@code ts}. */
    public static long slot() { return System.currentTimeMillis() / 1000 / 300; }

    public static String md5hex(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- seed data --------------------------------------------------------------------------------------------

    private void load() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("data.json");
        if (in == null) {
            Path rel = Path.of("stubs", "server", "stubserver", "data.json");
            Path p = rel;
            try {  // target/test-classes -> project folder
                Path classes = Path.of(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                if (!Files.exists(p)) p = classes.resolve("../..").resolve(rel).normalize();
            } catch (Exception ignored) {
            }
            if (!Files.exists(p)) throw new IOException("data.json non trovato");
            in = Files.newInputStream(p);
        }
        JsonObject d;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            d = JsonParser.parseReader(r).getAsJsonObject();
        }
        categories = d.getAsJsonArray("categories");
        timers = d.getAsJsonArray("timers");
        nations = d.getAsJsonArray("nations");
        pages = d.getAsJsonObject("pages");
        long t = now() - 3600_000L;
        for (JsonElement e : d.getAsJsonArray("users")) {
            JsonObject j = e.getAsJsonObject();
            User u = new User();
            u.id = s(j, "id"); u.tipologia = s(j, "tipologia"); u.email = s(j, "email"); u.telefono = s(j, "telefono");
            u.password = s(j, "password"); u.firstname = s(j, "firstname"); u.lastname = s(j, "lastname");
            u.ragione = s(j, "ragione_sociale"); u.piva = s(j, "partita_iva"); u.indirizzo = s(j, "indirizzo");
            u.cf = s(j, "codice_fiscale"); u.sesso = s(j, "sesso"); u.bio = s(j, "bio"); u.nazioneId = s(j, "nazione_id");
            u.localitaId = s(j, "localita_id"); u.nascita = j.has("data_nascita") ? j.get("data_nascita").getAsLong() : 0;
            u.registered = t;
            newUser(u);
        }
        for (JsonElement e : d.getAsJsonArray("follows")) users.get(e.getAsJsonArray().get(0).getAsString()).following.add(e.getAsJsonArray().get(1).getAsString());
        for (JsonElement e : d.getAsJsonArray("comparysons")) {
            JsonObject j = e.getAsJsonObject();
            Cmp c = newCmp(users.get(s(j, "author")), j, t += 60_000);
            c.scadenza = now() + j.get("secondi").getAsLong() * 1000;
            c.completed = true;
        }
    }

    private void newUser(User u) {
        for (String k : SETTINGS) u.settings.put(k, "1");
        users.put(u.id, u);
    }

    // ---- transport ----------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) {
                serveUpload(ex, path.substring(9));
                return;
            }
            JsonObject res;
            try {
                Req r = parse(ex);
                String ep = path.substring(path.lastIndexOf('/') + 1);
                if (path.endsWith("/campaign/track")) {
                    synchronized (this) { campaign.add(r.params); }
                    res = o("success", true);
                } else if (ep.equals("getPage")) {
                    send(ex, "text/html; charset=utf-8", htmlPage(r.p("param")).getBytes(StandardCharsets.UTF_8));
                    return;
                } else {
                    JsonElement data;
                    synchronized (this) { data = dispatch(ep, r); }
                    res = o("success", true);
                    if (data != null) res.add("data", data);
                }
            } catch (Fail f) {
                res = o("success", false, "error_code", f.code, "message", f.getMessage(), "errorMessage", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                res = o("success", false, "error_code", 500, "message", "Errore interno del server", "errorMessage", "Errore interno del server");
            }
            send(ex, "application/json; charset=utf-8", res.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        if (!name.matches("[A-Za-z0-9._-]+") || name.startsWith(".") || !Files.isRegularFile(uploads.resolve(name))) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = switch (ext) {
            case "jpg", "jpeg" -> "image/jpeg";
            case "png" -> "image/png";
            case "gif" -> "image/gif";
            case "webp" -> "image/webp";
            case "mp4" -> "video/mp4";
            case "3gp" -> "video/3gpp";
            default -> "application/octet-stream";
        };
        send(ex, type, Files.readAllBytes(uploads.resolve(name)));
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = Pattern.compile("(?i)multipart/form-data.*boundary=\"?([^\";]+)\"?").matcher(ct == null ? "" : ct);
        if (m.find()) multipart(body, m.group(1), r);
        else form(new String(body, StandardCharsets.UTF_8), r.params);
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;  // skip CRLF (or the closing "--")
            int next = indexOf(body, delim, start);
            int head = indexOf(body, sep, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            String name = attr(headers, "name"), file = attr(headers, "filename");
            if (file != null) {
                if (r.file == null || "file".equals(name)) { r.file = content; r.fileName = file; }
            } else if (name != null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private String htmlPage(String param) {
        JsonElement p = pages.get(param.toUpperCase());
        return p != null ? p.getAsString() : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Pagina</title></head>"
                + "<body><p>Pagina non disponibile.</p></body></html>";
    }

    // ---- endpoints ----------------------------------------------------------------------------------------------

    private JsonElement dispatch(String ep, Req r) {
        switch (ep) {
            case "getServerTimestamp": return new JsonPrimitive(now() / 1000);
            case "authenticate": {
                User u = byLogin(r.p("email"));
                if (u == null || !u.enabled || u.password == null || !u.password.equals(r.params.get("password")))
                    throw fail(1002, "Credenziali non valide");
                u.secret = u.password;
                return uj(u, u);
            }
            case "facebookLogin": return facebookLogin(r);
            case "register": return register(r);
            case "getCategories": return o("categories", categories.deepCopy());
            case "getNations": return o("nazioni", arr(nations, n -> o("id", s(n, "id"), "denominazione", o("testo", s(n, "nome")))));
            case "getLocalities": {
                JsonObject n = nation(r.p("nazione_id"));
                return o("localita", n == null ? new JsonArray() : n.getAsJsonArray("localita").deepCopy());
            }
            default: return authed(ep, r, session(r));
        }
    }

    private User session(Req r) {
        if (!r.given("uid")) throw fail(1002, "Sessione non valida, effettua di nuovo l'accesso");  // no ts can follow: 1001 would loop
        long ts;
        try { ts = Long.parseLong(r.p("ts")); } catch (NumberFormatException e) { throw fail(1001, "Sessione scaduta, riprova"); }
        if (Math.abs(ts - slot()) > 1) throw fail(1001, "Sessione scaduta, riprova");
        User u = users.get(r.p("uid"));
        if (u == null || !u.enabled || u.secret == null || !md5hex(u.secret + r.p("ts")).equalsIgnoreCase(r.p("token")))
            throw fail(1002, "Sessione non valida, effettua di nuovo l'accesso");
        return u;
    }

    private JsonElement authed(String ep, Req r, User me) {
        switch (ep) {
            case "changePassword": {
                String email = r.p("email"), pwd = r.p("password");
                if (email.isEmpty() || pwd.isEmpty()) throw fail(1003, "Email e password sono obbligatorie");
                User other = byLogin(email);
                if (other != null && other != me) throw fail(1003, "Email già registrata");
                me.email = email;
                me.password = r.params.get("password");
                return null;
            }
            case "unsubscribeUser": return null;
            case "deactivateUser": me.enabled = false; return null;
            case "checkPremium": return new JsonPrimitive(me.premium);
            case "loadProfile": return uj(me, me);
            case "getPublicProfile": return uj(r.given("user_id") ? user(r.p("user_id")) : me, me);
            case "updateProfile": updateProfile(r, me); return null;
            case "uploadProfileImage": me.image = store(r); return o("image", me.image);
            case "getFollowing": return users(page(new ArrayList<>(user(r, me).following), r.i("offset", 0), PAGE), me);
            case "getFollowers": {
                User u = user(r, me);
                List<String> ids = new ArrayList<>();
                for (User x : users.values()) if (x.following.contains(u.id)) ids.add(x.id);
                return users(page(ids, r.i("offset", 0), PAGE), me);
            }
            case "getVotingUsers": return users(page(new ArrayList<>(choice(r.p("scelta_id")).voters), r.i("offset", 0), PAGE), me);
            case "followUser": {
                User u = user(r.p("user_id"));
                if (u == me) throw fail(1003, "Non puoi seguire te stesso");
                if (me.following.add(u.id)) notify(u, me, "NEW_FOLLOWER", null);
                return null;
            }
            case "unfollowUser": me.following.remove(user(r.p("user_id")).id); return null;
            case "getLatestComparysons": return list(newest(), r, me);
            case "getPopularComparysons": {
                List<Cmp> l = newest();
                l.sort(Comparator.comparingInt((Cmp c) -> c.votes.size()).reversed());
                return list(l, r, me);
            }
            case "getFollowingUsersComparysons": return list(filter(c -> me.following.contains(c.author)), r, me);
            case "searchComparysons": {
                String id = r.p("id"), type = r.p("type");
                return list(filter(c -> type.equals("cid") ? c.categoria.equals(id)
                        : type.equals("tag") && c.tagIds.stream().anyMatch(t -> t.equals(id) || tags.get(t).equalsIgnoreCase(id))), r, me);
            }
            case "getComparysonsForUser": {
                String uid = user(r, me).id;
                return list(filter(c -> c.author.equals(uid)), r, me);
            }
            case "getRatedComparysonsForUser": {
                String uid = user(r, me).id;
                return list(filter(c -> c.votes.containsKey(uid)), r, me);
            }
            case "getComparyson": {
                endSweep();
                Cmp c = cmp(r.p("comparyson_id"));
                c.views++;
                return cj(c, me);
            }
            case "voteComparyson": {
                Cmp c = cmp(r.p("comparyson_id"));
                if (c.scadenza <= now()) throw fail(1003, "Il comparyson è terminato");
                if (c.votes.containsKey(me.id)) throw fail(1003, "Hai già votato questo comparyson");
                Choice ch = c.scelte.stream().filter(x -> x.id.equals(r.p("scelta_id"))).findFirst()
                        .orElseThrow(() -> fail(1004, "Scelta non trovata"));
                c.votes.put(me.id, ch.id);
                ch.voters.add(me.id);
                notify(users.get(c.author), me, "NEW_VOTE", c);
                return null;
            }
            case "reportComparyson": {
                Cmp c = cmp(r.p("comparyson_id"));
                c.reporters.add(me.id);
                notify(users.get(c.author), me, "NEW_REPORT", c);
                return null;
            }
            case "getComments": {
                Cmp c = cmp(r.p("comparyson_id"));
                List<Comment> l = new ArrayList<>();
                for (Comment x : comments) if (x.cmp().equals(c.id)) l.add(x);
                return o("commenti", arr(page(l, Math.max(0, r.i("page", 0)) * PAGE, PAGE),
                        x -> o("id", x.id(), "testo", x.testo(), "creationDate", x.time(), "author", uj(users.get(x.author()), me))));
            }
            case "sendComment": {
                Cmp c = cmp(r.p("comparyson_id"));
                if (r.p("testo").isEmpty()) throw fail(1003, "Il commento è vuoto");
                comments.add(new Comment(next(), c.id, me.id, r.p("testo"), now()));
                notify(users.get(c.author), me, "NEW_COMMENT", c);
                return null;
            }
            case "getTimers": return timers.deepCopy();
            case "saveComparyson": return save(r, me);
            case "submitVote": {
                Cmp c = own(r.p("comparyson_id"), me);
                Choice ch = c.scelte.stream().filter(x -> x.id.equals(r.p("scelta_id")) || !r.given("scelta_id") && x.ordine == r.i("ordine", -1))
                        .findFirst().orElseThrow(() -> fail(1004, "Scelta non trovata"));
                String u = store(r);
                ch.image = u;
                ch.media = u;
                ch.thumb = c.type.equals("VIDEO") ? "" : u;
                return o("image", u);
            }
            case "completeComparyson": own(r.p("comparyson_id"), me).completed = true; return null;
            case "getNotifications": {
                endSweep();
                List<Notif> l = new ArrayList<>();
                for (Notif n : notifs) if (n.to.equals(me.id)) l.add(n);
                l.sort(Comparator.comparingLong((Notif n) -> n.time).thenComparingLong(n -> Long.parseLong(n.id)).reversed());
                l = page(l, r.i("offset", 0), count(r));
                JsonArray a = arr(l, n -> {
                    Cmp c = n.cmp == null ? null : cmps.get(n.cmp);
                    return o("id", n.id, "letta", n.letta, "date", n.time, "time_ago", ago(n.time), "code", n.code,
                            "message_translated", n.message, "comparyson", c == null ? null : o("id", c.id, "titolo", c.titolo, "scadenza", c.scadenza),
                            "sender", uj(users.get(n.sender), me));
                });
                for (Notif n : l) n.letta = 1;
                return o("notifiche", a);
            }
            case "getNotificationSettings": {
                JsonObject j = new JsonObject();
                for (String k : SETTINGS) j.addProperty(k, me.settings.get(k));
                return j;
            }
            case "setNotificationSettings":
                for (String k : SETTINGS) if (r.given(k)) me.settings.put(k, r.p(k).equals("1") || r.p(k).equals("true") ? "1" : "0");
                return null;
            default: throw fail(1000, "Metodo sconosciuto: " + ep);
        }
    }

    private JsonElement facebookLogin(Req r) {
        String fb = r.p("facebook_id"), token = r.p("access_token");
        if (fb.isEmpty() || token.isEmpty()) throw fail(1002, "Accesso con Facebook non valido");
        User u = null;
        for (User x : users.values()) if (x.fbId.equals(fb)) u = x;
        if (u == null && r.given("email")) u = byLogin(r.p("email"));
        if (u == null) {
            u = new User();
            u.id = next();
            u.email = r.p("email");
            u.registered = now();
            newUser(u);
        }
        if (!u.enabled) throw fail(1002, "Account disattivato");
        u.fbId = fb;
        u.facebook = true;
        if (r.given("firstname")) u.firstname = r.p("firstname");
        if (r.given("lastname")) u.lastname = r.p("lastname");
        if (r.given("sesso")) u.sesso = r.p("sesso");
        if (r.l("data_nascita", 0) != 0) u.nascita = r.l("data_nascita", 0);
        u.secret = token;
        return uj(u, u);
    }

    private JsonElement register(Req r) {
        User u = new User();
        u.tipologia = r.p("tipologia").toUpperCase();
        // Both forms send first name, surname, phone and email as p4..p7.
        u.firstname = r.p("p4"); u.lastname = r.p("p5"); u.telefono = r.p("p6"); u.email = r.p("p7");
        if (u.tipologia.equals("AZIENDA")) {
            u.ragione = r.p("p1"); u.piva = r.p("p2"); u.indirizzo = r.p("p3");
        } else if (u.tipologia.equals("PRIVATO")) {
            u.cf = r.p("p2");
        } else {
            throw fail(1003, "Tipologia non valida");
        }
        for (String k : new String[]{u.email, u.telefono, u.cf}) if (byLogin(k) != null) throw fail(1003, k.equals(u.email)
                ? "Email già registrata" : k.equals(u.telefono) ? "Telefono già registrato" : "Codice fiscale già registrato");
        String login = !u.email.isEmpty() ? u.email : !u.telefono.isEmpty() ? u.telefono : u.cf;
        if (login.isEmpty() || fullname(u).isEmpty()) throw fail(1003, "Compila tutti i campi obbligatori");
        u.sesso = r.p("sesso");
        u.nascita = r.l("data_nascita", 0);
        u.id = next();
        u.registered = now();
        StringBuilder pwd = new StringBuilder();
        for (int i = 0; i < 8; i++) pwd.append("abcdefghjkmnpqrstuvwxyz23456789".charAt(random.nextInt(31)));
        u.password = pwd.toString();
        newUser(u);
        return new JsonPrimitive("Registrazione completata. Login: " + login + ", password: " + u.password);
    }

    private void updateProfile(Req r, User me) {
        if (r.given("firstname")) me.firstname = r.p("firstname");
        if (r.given("lastname")) me.lastname = r.p("lastname");
        if (r.given("telefono")) me.telefono = r.p("telefono");
        if (r.given("email")) me.email = r.p("email");
        if (r.given("data_nascita")) me.nascita = r.l("data_nascita", me.nascita / 1000) * 1000;
        if (r.given("sesso")) me.sesso = r.p("sesso");
        if (r.given("codice_fiscale")) me.cf = r.p("codice_fiscale");
        if (r.given("ragione_sociale")) me.ragione = r.p("ragione_sociale");
        if (r.given("partita_iva")) me.piva = r.p("partita_iva");
        if (r.given("indirizzo")) me.indirizzo = r.p("indirizzo");
        if (r.given("bio")) me.bio = r.p("bio");
        if (r.given("nazione_id")) {
            for (JsonElement n : nations)
                if (s(n, "id").equals(r.p("nazione_id")) || s(n, "nome").equalsIgnoreCase(r.p("nazione_id"))) me.nazioneId = s(n, "id");
        }
        if (r.given("localita_id")) {
            boolean known = !localityName(r.p("localita_id")).isEmpty();
            me.localitaId = known ? r.p("localita_id") : "";
            me.localitaName = known ? "" : r.p("localita_id");
        }
    }

    private JsonElement save(Req r, User me) {
        JsonObject j;
        if (r.given("json")) {
            try { j = JsonParser.parseString(r.p("json")).getAsJsonObject(); } catch (RuntimeException e) { throw fail(1003, "Dati non validi"); }
        } else {
            j = new JsonObject();
            r.params.forEach(j::addProperty);
        }
        if (!Set.of("FOTO", "VIDEO", "TESTO").contains(s(j, "type"))) throw fail(1003, "Tipo non valido");
        if (s(j, "titolo").isEmpty()) throw fail(1003, "Inserisci un titolo");
        boolean catOk = false;
        for (JsonElement c : categories) catOk |= s(c, "id").equals(s(j, "categoria_id"));
        if (!catOk) throw fail(1003, "Categoria non valida");
        JsonObject timer = null;
        for (JsonElement t : timers) if (s(t, "id").equals(s(j, "timer_id"))) timer = t.getAsJsonObject();
        if (timer == null) throw fail(1003, "Durata non valida");
        JsonArray sc = jsonArray(j.get("scelte"));
        for (JsonElement e : sc) if (!e.isJsonObject()) throw fail(1003, "Dati non validi");
        int n = sc.size();
        if (n < 2 || n > (me.premium ? 8 : 4)) throw fail(1003, "Numero di scelte non valido");
        Cmp c = newCmp(me, j, now());
        c.scadenza = c.created + timer.get("secondi").getAsLong() * 1000;
        return o("comparyson_id", c.id, "id", c.id, "scelte", arr(c.scelte, ch -> o("id", ch.id, "ordine", ch.ordine)));
    }

    private Cmp newCmp(User author, JsonObject j, long created) {
        Cmp c = new Cmp();
        c.id = next();
        c.author = author.id;
        c.titolo = s(j, "titolo");
        c.descrizione = s(j, "descrizione");
        c.type = s(j, "type");
        c.categoria = s(j, "categoria_id");
        c.created = created;
        for (JsonElement t : jsonArray(j.get("tags"))) {
            String v = t.isJsonPrimitive() ? t.getAsString().trim() : "";
            if (v.isEmpty()) continue;
            String id = null;
            for (Map.Entry<String, String> e : tags.entrySet()) if (e.getValue().equalsIgnoreCase(v)) id = e.getKey();
            if (id == null) tags.put(id = next(), v);
            if (!c.tagIds.contains(id)) c.tagIds.add(id);
        }
        int i = 0;
        for (JsonElement e : jsonArray(j.get("scelte"))) {
            JsonObject x = e.getAsJsonObject();
            Choice ch = new Choice();
            ch.id = next();
            ch.ordine = ++i;
            try { ch.ordine = Integer.parseInt(s(x, "ordine")); } catch (NumberFormatException ignored) { }
            ch.titolo = s(x, "titolo"); ch.descrizione = s(x, "descrizione"); ch.url = s(x, "url_scopri");
            ch.image = s(x, "image"); ch.media = s(x, "media").isEmpty() ? ch.image : s(x, "media");
            ch.thumb = c.type.equals("FOTO") ? ch.image : "";
            c.scelte.add(ch);
        }
        c.scelte.sort(Comparator.comparingInt(ch -> ch.ordine));
        cmps.put(c.id, c);
        return c;
    }

    // ---- rendering ----------------------------------------------------------------------------------------------

    private JsonObject uj(User u, User me) {
        int inseriti = 0, votati = 0, followers = 0;
        for (Cmp c : cmps.values()) { if (c.author.equals(u.id)) inseriti++; if (c.votes.containsKey(u.id)) votati++; }
        for (User x : users.values()) if (x.following.contains(u.id)) followers++;
        String naz = "", loc = u.localitaId.isEmpty() ? u.localitaName : localityName(u.localitaId);
        JsonObject n = nation(u.nazioneId);
        if (n != null) naz = s(n, "nome");
        String pos = loc.isEmpty() || naz.isEmpty() ? loc + naz : loc + ", " + naz;
        return o("id", u.id, "premium", f(u.premium), "thumbProfileImage", u.image, "tipologia", u.tipologia,
                "fullname", fullname(u), "ragione_sociale", u.tipologia.equals("AZIENDA") ? u.ragione : fullname(u),
                "firstname", u.firstname, "lastname", u.lastname, "posizione", pos, "bio", u.bio,
                "inseriti", inseriti, "votati", votati, "followings", u.following.size(), "followers", followers,
                "followed", f(me != null && me.following.contains(u.id)), "nazione_id", u.nazioneId, "localita_id", u.localitaId,
                "nazione", naz, "localita", loc, "data_nascita", u.nascita, "sesso", u.sesso, "codice_fiscale", u.cf,
                "partita_iva", u.piva, "indirizzo", u.indirizzo, "email", u.email,
                "telefono", u.telefono, "is_facebook", f(u.facebook), "enabled", f(u.enabled), "is_admin", 0,
                "data_registrazione", u.registered);
    }

    private JsonObject cj(Cmp c, User me) {
        User a = users.get(c.author);
        boolean ended = c.scadenza <= now();
        int max = 0;
        for (Choice ch : c.scelte) max = Math.max(max, ch.voters.size());
        final int top = max;
        String mine = c.votes.get(me.id);
        JsonObject cat = new JsonObject();
        for (JsonElement e : categories) if (s(e, "id").equals(c.categoria)) cat = e.getAsJsonObject().deepCopy();
        return o("id", c.id, "titolo", c.titolo, "descrizione", c.descrizione, "type", c.type, "scadenza", c.scadenza,
                "premium", f(a.premium), "votata", f(mine != null), "likes", 0, "voti", c.votes.size(),
                "commenti_count", comments.stream().filter(x -> x.cmp().equals(c.id)).count(), "visualizzazioni", c.views,
                "nome_completo_utente", fullname(a), "author", uj(a, me), "category", cat,
                "tags", arr(c.tagIds, t -> o("key", t, "value", tags.get(t))),
                "scelte", arr(c.scelte, ch -> o("id", ch.id, "ordine", ch.ordine, "titolo", ch.titolo, "descrizione", ch.descrizione,
                        "url_scopri", ch.url, "image", ch.image, "media", ch.media, "thumb_image", ch.thumb, "voti", ch.voters.size(),
                        "vincitore", f(ended && top > 0 && ch.voters.size() == top), "votata", f(ch.id.equals(mine)))));
    }

    private JsonObject list(List<Cmp> all, Req r, User me) {
        endSweep();
        List<Cmp> l = page(all, r.i("offset", 0), count(r));
        StringBuilder premium = new StringBuilder();
        for (Cmp c : l) if (users.get(c.author).premium) premium.append(premium.length() > 0 ? "," : "").append(c.id);
        return o("comparysons", arr(l, c -> cj(c, me)), "premium_ids", premium.toString());
    }

    private JsonObject users(List<String> ids, User me) { return o("users", arr(ids, id -> uj(users.get(id), me))); }

    // ---- helpers ------------------------------------------------------------------------------------------------

    /** END_COMPARYSON notifications for comparysons that have ended since the last look. */
    private void endSweep() {
        for (Cmp c : cmps.values()) {
            if (c.endDone || c.scadenza > now()) continue;
            c.endDone = true;
            notify(users.get(c.author), users.get(c.author), "END_COMPARYSON", c);
        }
    }

    private void notify(User to, User sender, String code, Cmp c) {
        String setting = switch (code) {
            case "NEW_FOLLOWER" -> "follower";
            case "NEW_VOTE" -> "vote";
            case "NEW_COMMENT" -> "comment";
            default -> "comparyson";
        };
        if (!"1".equals(to.settings.get(setting)) || (to == sender && !code.equals("END_COMPARYSON"))) return;
        Notif n = new Notif();
        n.id = next();
        n.to = to.id;
        n.sender = sender.id;
        n.code = code;
        n.cmp = c == null ? null : c.id;
        n.time = code.equals("END_COMPARYSON") ? c.scadenza : now();
        n.message = switch (code) {
            case "NEW_FOLLOWER" -> fullname(sender) + " ha iniziato a seguirti";
            case "NEW_VOTE" -> fullname(sender) + " ha votato il tuo comparyson \"" + c.titolo + "\"";
            case "NEW_COMMENT" -> fullname(sender) + " ha commentato il tuo comparyson \"" + c.titolo + "\"";
            case "NEW_REPORT" -> "Il tuo comparyson \"" + c.titolo + "\" è stato segnalato";
            default -> "Il tuo comparyson \"" + c.titolo + "\" è terminato";
        };
        notifs.add(n);
    }

    static String ago(long t) {
        long m = Math.max(0, System.currentTimeMillis() - t) / 60_000, h = m / 60, d = h / 24;
        if (m < 1) return "adesso";
        if (h < 1) return m + " min fa";
        if (d < 1) return h == 1 ? "1 ora fa" : h + " ore fa";
        if (d < 30) return d == 1 ? "1 giorno fa" : d + " giorni fa";
        if (d < 365) return d < 60 ? "1 mese fa" : d / 30 + " mesi fa";
        return d < 730 ? "1 anno fa" : d / 365 + " anni fa";
    }

    /** The completed comparysons, newest first: one whose uploads have not finished is listed nowhere. */
    private List<Cmp> newest() {
        List<Cmp> l = new ArrayList<>(cmps.values());
        l.removeIf(c -> !c.completed);
        Collections.reverse(l);
        return l;
    }

    private List<Cmp> filter(java.util.function.Predicate<Cmp> p) {
        List<Cmp> l = newest();
        l.removeIf(p.negate());
        return l;
    }

    private static <T> List<T> page(List<T> l, int offset, int count) {
        int from = Math.min(Math.max(offset, 0), l.size());
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + count)));
    }

    private static int count(Req r) { int c = r.i("count", 0); return c <= 0 ? PAGE : c; }

    private User byLogin(String login) {
        if (login == null || login.trim().isEmpty()) return null;
        String s = login.trim();
        for (User u : users.values())
            if (u.email.equalsIgnoreCase(s) || u.telefono.equals(s) || u.cf.equalsIgnoreCase(s)) return u;
        return null;
    }

    private User user(String id) {
        User u = users.get(id);
        if (u == null || !u.enabled) throw fail(1004, "Utente non trovato");
        return u;
    }

    private User user(Req r, User me) { return r.given("user_id") ? user(r.p("user_id")) : me; }

    private Cmp cmp(String id) {
        Cmp c = cmps.get(id);
        if (c == null) throw fail(1004, "Comparyson non trovato");
        return c;
    }

    private Cmp own(String id, User me) {
        Cmp c = cmp(id);
        if (!c.author.equals(me.id)) throw fail(1003, "Operazione non consentita");
        return c;
    }

    private Choice choice(String id) {
        for (Cmp c : cmps.values()) for (Choice ch : c.scelte) if (ch.id.equals(id)) return ch;
        throw fail(1004, "Scelta non trovata");
    }

    private JsonObject nation(String id) {
        for (JsonElement n : nations) if (s(n, "id").equals(id)) return n.getAsJsonObject();
        return null;
    }

    private String localityName(String id) {
        for (JsonElement n : nations)
            for (JsonElement l : n.getAsJsonObject().getAsJsonArray("localita")) if (s(l, "id").equals(id)) return s(l, "denominazione");
        return "";
    }

    /** Saves the uploaded file part and returns its absolute URL. */
    private String store(Req r) {
        if (r.file == null || r.file.length == 0) throw fail(1003, "File mancante");
        String ext = r.fileName.contains(".") ? r.fileName.substring(r.fileName.lastIndexOf('.') + 1).toLowerCase() : "";
        String name = "f" + next() + "." + (ext.matches("[a-z0-9]{1,5}") ? ext : "jpg");
        try {
            Files.write(uploads.resolve(name), r.file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return url() + "uploads/" + name;
    }

    static String fullname(User u) {
        return u.tipologia.equals("AZIENDA") && !u.ragione.isEmpty() ? u.ragione : (u.firstname + " " + u.lastname).trim();
    }

    private String next() { return String.valueOf(++seq); }

    private static long now() { return System.currentTimeMillis(); }

    private static Fail fail(int code, String message) { return new Fail(code, message); }

    private static int f(boolean b) { return b ? 1 : 0; }

    /** String value of j.k, "" when missing or null. */
    private static String s(JsonElement j, String k) {
        JsonElement v = j.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** An array that may arrive as a JSON array or as a string holding one. */
    private static JsonArray jsonArray(JsonElement e) {
        if (e == null || e.isJsonNull()) return new JsonArray();
        if (e.isJsonArray()) return e.getAsJsonArray();
        if (!e.isJsonPrimitive()) throw fail(1003, "Dati non validi");
        try {
            JsonElement p = JsonParser.parseString(e.getAsString());
            if (p.isJsonArray()) return p.getAsJsonArray();
        } catch (RuntimeException ignored) {
        }
        JsonArray a = new JsonArray();  // plain text: words
        for (String w : e.getAsString().split("[\\s,]+")) if (!w.isEmpty()) a.add(w);
        return a;
    }

    private static <T> JsonArray arr(Iterable<T> l, Function<T, JsonElement> fn) {
        JsonArray a = new JsonArray();
        for (T x : l) a.add(fn.apply(x));
        return a;
    }

    private static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            j.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e
                    : v instanceof Number n ? new JsonPrimitive(n) : v instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive(v.toString()));
        }
        return j;
    }
}
