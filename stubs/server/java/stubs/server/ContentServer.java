/*
 * Stand-in for the content server that the app reads through ApiClient (CardioContentApi and
 * RxCardioApi): categories, the app catalogue, favourites, QR login, bike workouts and their
 * statistics. It is written from the app's callers and model classes only, serves HTTP on
 * 127.0.0.1 and reads its catalogue and users from content-data.json (class path /content-data.json
 * or a file). Everything else (tokens, favourites, logins, workouts) lives in memory.
 *
 * Start: java -cp gson-2.10.1.jar:<classes>:stubs/server/data stubs.server.ContentServer [port] [data file]
 * (port 8765 by default); from tests ContentServer.start(0) gives the bound port, stop() ends it.
 *
 * The rider's phone is another program; its part of the login is the extra call
 *   POST /phone/login  {"qr": "<scanned QR text>", "userId": "rider01"}
 * ("qr" left out means the newest QR still valid). The device's long poll then answers.
 *
 * Formats: UserInfo.birth is UTC "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" text, the start/end query "yyyy-MM-dd"; times are ms since 1970.
 * A WorkoutRecord's duration is in ms; torque is the pedal's torque level. Per record, with
 * turns = rpm * duration / 60000:
 *   distance (m)  += turns * 6
 *   calorie (cal) += turns * (torque + 1) * 20
 * and a workout's point = min(pointLimit 1000, distance / 10). Stat durations are in minutes.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ContentServer {
    static final double METERS_PER_TURN = 6;
    static final double CAL_PER_TURN_AND_LEVEL = 20;
    static final double METERS_PER_POINT = 10;
    static final long POINT_LIMIT = 1000;
    static final long TIME_LIMIT = 3_600_000;

    /** How long a login check waits before answering 408 (below OkHttp's 10 s read timeout). */
    public static volatile long pollMillis = 8000;
    /** How long a QR text stays valid. */
    public static volatile long qrMillis = 60000;

    private static final Gson GSON = new Gson();
    private static final Object LOCK = new Object();

    private static HttpServer server;
    private static ExecutorService pool;
    private static String base;
    private static boolean stopped;

    private static JsonObject data;
    private static final Map<String, String> tokens = new HashMap<>();          // token -> user id
    private static final Map<String, Set<String>> favorites = new HashMap<>();  // user id -> app ids
    private static final Map<String, Qr> qrs = new HashMap<>();                 // QR text -> QR
    private static final Map<String, Device> devices = new HashMap<>();
    private static final Map<String, Workout> workouts = new HashMap<>();
    private static Qr newestQr;

    static final class Qr {
        String text, deviceId;
        long expireTime;
    }

    static final class Device {
        long version;       // counts the logins made on this device
        long qrVersion;     // version when its last QR was issued
        String userId;      // who logged in last
    }

    static final class Workout {
        String id, userId;
        double turns, distance, calorie, durationMs;
        long finishedAt;    // 0 while running
        long point() { return Math.min(POINT_LIMIT, (long) (distance / METERS_PER_POINT)); }
    }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765, args.length > 1 ? args[1] : null);
        System.out.println("Content server stand-in on http://127.0.0.1:" + port + "/");
    }

    /** Starts with the class path's /content-data.json; 0 picks a free port. Returns the port. */
    public static int start(int port) throws IOException {
        return start(port, null);
    }

    public static synchronized int start(int port, String dataFile) throws IOException {
        stop();
        try (Reader r = dataFile != null
                ? Files.newBufferedReader(Paths.get(dataFile))
                : new InputStreamReader(ContentServer.class.getResourceAsStream("/content-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        synchronized (LOCK) {
            stopped = false;
            tokens.clear(); favorites.clear(); qrs.clear(); devices.clear(); workouts.clear();
            newestQr = null;
            // A user's "favorites" in the data file are there from the start.
            for (JsonElement u : data.getAsJsonArray("users")) {
                JsonObject user = u.getAsJsonObject();
                if (user.has("favorites")) {
                    for (JsonElement id : user.getAsJsonArray("favorites")) favoritesOf(string(user, "uniqueId")).add(id.getAsString());
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.createContext("/", ContentServer::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server == null) return;
        synchronized (LOCK) {
            stopped = true;
            LOCK.notifyAll();
        }
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    /** The address to give ApiClient.BASE_URL, e.g. "http://127.0.0.1:8765/". */
    public static String baseUrl() {
        return base;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String[] p = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String m = ex.getRequestMethod();
            byte[] raw = readAll(ex.getRequestBody());
            JsonObject body = raw.length == 0 ? new JsonObject() : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            if (p.length == 2 && p[0].equals("img") && m.equals("GET")) {
                send(ex, 200, "image/png", png(p[1]));
                return;
            }
            JsonElement out;
            synchronized (LOCK) {
                out = route(ex, m, p, q, body);
            }
            if (out == null) {
                ex.sendResponseHeaders(204, -1);
                ex.close();
            } else {
                send(ex, 200, "application/json", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Fail f) {
            JsonObject o = new JsonObject();
            o.addProperty("message", f.getMessage());
            send(ex, f.code, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JsonObject o = new JsonObject();
            o.addProperty("message", String.valueOf(e));
            send(ex, 400, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Runs under LOCK; the login check waits on it. */
    private static JsonElement route(HttpExchange ex, String m, String[] p, Map<String, String> q, JsonObject body) {
        String path = String.join("/", p);
        if (m.equals("GET") && path.equals("category/list")) {
            return data.getAsJsonArray("categories");
        }
        if (m.equals("POST") && path.equals("application/list")) {
            JsonObject filter = body.has("filter") && body.get("filter").isJsonObject() ? body.getAsJsonObject("filter") : new JsonObject();
            String category = string(filter, "category");
            String keyword = string(filter, "keyword");
            String userId = user(ex);
            List<JsonElement> docs = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("apps")) {
                JsonObject app = e.getAsJsonObject();
                if (category != null && !category.equals(string(app, "category"))) continue;
                if (keyword != null && !string(app, "name").toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) continue;
                docs.add(appJson(app, userId, false));
            }
            return page(docs, body);
        }
        if (m.equals("GET") && p.length == 2 && p[0].equals("application")) {
            return appJson(app(p[1]), user(ex), true);
        }
        if (m.equals("POST") && path.equals("favoriteApp/list")) {
            String userId = needUser(ex);
            List<JsonElement> docs = new ArrayList<>();
            for (String id : favoritesOf(userId)) docs.add(appJson(app(id), userId, false));
            return page(docs, body);
        }
        if (p.length == 2 && p[0].equals("favoriteApp") && (m.equals("POST") || m.equals("DELETE"))) {
            String userId = needUser(ex);
            JsonObject app = app(p[1]);
            if (m.equals("POST")) {
                favoritesOf(userId).add(p[1]);
                return appJson(app, userId, false);
            }
            favoritesOf(userId).remove(p[1]);
            return null;
        }
        if (m.equals("GET") && p.length == 3 && path.startsWith("qr/generator/")) {
            Qr qr = new Qr();
            long now = System.currentTimeMillis();
            qr.text = "cardio-login:" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            qr.deviceId = p[2];
            qr.expireTime = now + qrMillis;
            qrs.put(qr.text, qr);
            newestQr = qr;
            Device d = device(p[2]);
            d.qrVersion = d.version;
            JsonObject o = new JsonObject();
            o.addProperty("qr", qr.text);
            o.addProperty("expireTime", qr.expireTime);
            o.addProperty("currentTime", now);
            return o;
        }
        if (m.equals("POST") && path.equals("phone/login")) {
            String text = string(body, "qr");
            Qr qr = text == null || text.isEmpty() ? newestQr : qrs.get(text);
            if (qr == null || qr.expireTime < System.currentTimeMillis()) throw new Fail(404, "unknown or expired QR");
            String userId = string(body, "userId");
            userJson(userId);
            Device d = device(qr.deviceId);
            d.version++;
            d.userId = userId;
            LOCK.notifyAll();
            JsonObject o = new JsonObject();
            o.addProperty("deviceId", qr.deviceId);
            o.addProperty("version", d.version);
            return o;
        }
        if (m.equals("GET") && path.equals("user/check/bike/login")) {
            Device d = device(q.get("deviceId"));
            long after = q.containsKey("version") ? Long.parseLong(q.get("version")) : d.qrVersion;
            long end = System.currentTimeMillis() + pollMillis;
            while (d.version <= after) {
                long left = end - System.currentTimeMillis();
                if (left <= 0 || stopped) throw new Fail(408, "no login yet");
                try {
                    LOCK.wait(left);
                } catch (InterruptedException e) {
                    throw new Fail(408, "no login yet");
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("version", d.version);
            o.addProperty("value", d.userId);
            return o;
        }
        if (m.equals("GET") && path.equals("user/bike/login/info")) {
            String userId = q.get("userId");
            JsonObject user = userJson(userId);
            Device d = devices.get(q.get("deviceId"));
            if (d == null || !userId.equals(d.userId)) throw new Fail(401, "user did not log in on this device");
            String token = UUID.randomUUID().toString();
            tokens.put(token, userId);
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            o.add("user", user);
            return o;
        }
        if (m.equals("GET") && path.equals("bike/workout/start")) {
            Workout w = new Workout();
            w.id = "wo-" + (workouts.size() + 1);
            w.userId = needUser(ex);
            workouts.put(w.id, w);
            return workoutJson(w);
        }
        if (m.equals("PUT") && p.length == 4 && p[0].equals("bike") && p[1].equals("workout")) {
            String userId = needUser(ex);
            Workout w = workouts.get(p[2]);
            if (w == null || !w.userId.equals(userId)) throw new Fail(404, "unknown workout");
            if (p[3].equals("insert")) {
                if (w.finishedAt != 0) throw new Fail(409, "workout finished");
                for (JsonElement e : body.getAsJsonArray("records")) {
                    JsonObject r = e.getAsJsonObject();
                    double ms = r.get("duration").getAsDouble();
                    double turns = r.get("rpm").getAsDouble() * ms / 60000;
                    w.turns += turns;
                    w.durationMs += ms;
                    w.distance += turns * METERS_PER_TURN;
                    w.calorie += turns * (r.get("torque").getAsDouble() + 1) * CAL_PER_TURN_AND_LEVEL;
                }
                return workoutJson(w);
            }
            if (p[3].equals("finish")) {
                if (w.finishedAt == 0) w.finishedAt = System.currentTimeMillis();
                return workoutJson(w);
            }
        }
        if (m.equals("GET") && path.equals("workout/stat")) {
            String userId = needUser(ex);
            LocalDate today = LocalDate.now();
            JsonObject workout = new JsonObject();
            JsonObject balance = new JsonObject();
            String[] names = {"today", "weekly", "monthly", "total"};
            LocalDate[] from = {today, today.minusDays(7), today.minusDays(30), LocalDate.MIN};
            for (int i = 0; i < names.length; i++) {
                double[] sum = sum(userId, from[i], today);
                JsonObject e = new JsonObject();
                e.addProperty("distance", Math.round(sum[0]));
                e.addProperty("duration", sum[1]);
                e.addProperty("calorie", Math.round(sum[2]));
                workout.add(names[i], e);
                balance.addProperty(names[i], (long) sum[3]);
            }
            JsonObject o = new JsonObject();
            o.add("workout", workout);
            o.add("balance", balance);
            return o;
        }
        if (m.equals("GET") && p.length == 4 && p[0].equals("user") && p[2].equals("workout") && p[3].equals("bike")) {
            needUser(ex);
            userJson(p[1]);
            double[] sum = sum(p[1], LocalDate.parse(q.get("start")), LocalDate.parse(q.get("end")));
            JsonObject o = new JsonObject();
            o.addProperty("distance", Math.round(sum[0]));
            o.addProperty("point", (long) sum[3]);
            o.addProperty("duration", sum[1]);
            o.addProperty("calorie", Math.round(sum[2]));
            return o;
        }
        throw new Fail(404, "no such call: " + m + " /" + path);
    }

    /** Distance, duration (minutes), calorie and point of the user's workouts finished from..to (dates). */
    private static double[] sum(String userId, LocalDate from, LocalDate to) {
        double[] s = new double[4];
        for (Workout w : workouts.values()) {
            if (!w.userId.equals(userId) || w.finishedAt == 0) continue;
            LocalDate day = Instant.ofEpochMilli(w.finishedAt).atZone(ZoneId.systemDefault()).toLocalDate();
            if (day.isBefore(from) || day.isAfter(to)) continue;
            s[0] += w.distance;
            s[1] += w.durationMs / 60000;
            s[2] += w.calorie;
            s[3] += w.point();
        }
        return s;
    }

    private static JsonObject workoutJson(Workout w) {
        JsonObject o = new JsonObject();
        o.addProperty("id", w.id);
        o.addProperty("distance", Math.round(w.distance));
        o.addProperty("calorie", Math.round(w.calorie));
        o.addProperty("timeLimit", TIME_LIMIT);
        o.addProperty("pointLimit", POINT_LIMIT);
        o.addProperty("point", w.point());
        return o;
    }

    /** An AppDoc (list) or AppDetailDoc (detail) for the user (null: nobody logged in). */
    private static JsonObject appJson(JsonObject app, String userId, boolean detail) {
        JsonObject o = app.deepCopy();
        JsonElement category = JsonNull.INSTANCE;
        for (JsonElement c : data.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("_id").getAsString().equals(string(app, "category"))) category = c;
        }
        o.add("category", category);
        o.addProperty("icon", url(string(app, "icon")));
        o.addProperty("backgroundImage", url(string(app, "backgroundImage")));
        int total = app.get("rateTotal").getAsInt(), count = app.get("rateCount").getAsInt();
        o.addProperty("rateAverage", count == 0 ? 0 : Math.round((float) total / count));
        o.addProperty("isFavorite", userId != null && favoritesOf(userId).contains(string(app, "id")));
        o.remove("detailImages");
        if (detail) {
            JsonArray images = new JsonArray();
            int i = 0;
            for (JsonElement e : app.getAsJsonArray("detailImages")) {
                JsonObject image = new JsonObject();
                image.addProperty("img", url(e.getAsString()));
                image.addProperty("id", string(app, "id") + "-" + (++i));
                images.add(image);
            }
            o.add("detailImages", images);
        } else {
            o.remove("description");
        }
        return o;
    }

    /** One page: body "pageMax" (default 20) and "page" (from 1). Both totalDocs and totalDoc are given, as Applications and ResponsePagination read one each. */
    private static JsonObject page(List<JsonElement> docs, JsonObject body) {
        int size = body.has("pageMax") ? body.get("pageMax").getAsInt() : 20;
        int page = body.has("page") ? body.get("page").getAsInt() : 1;
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(docs.size(), page * size); i++) slice.add(docs.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("totalDocs", docs.size());
        o.addProperty("totalDoc", docs.size());
        o.addProperty("currentPage", page);
        o.addProperty("pageSize", size);
        o.addProperty("totalPage", (docs.size() + size - 1) / size);
        o.add("docs", slice);
        return o;
    }

    /** UserInfo with the balance grown by the points of the user's finished workouts. */
    private static JsonObject userJson(String userId) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!u.get("uniqueId").getAsString().equals(userId)) continue;
            JsonObject o = u.deepCopy();
            JsonObject balance = o.getAsJsonObject("balance");
            double earned = sum(userId, LocalDate.MIN, LocalDate.MAX)[3];
            balance.addProperty("remain", balance.get("remain").getAsDouble() + earned);
            balance.addProperty("gain", balance.get("gain").getAsDouble() + earned);
            return o;
        }
        throw new Fail(404, "unknown user " + userId);
    }

    private static JsonObject app(String id) {
        for (JsonElement e : data.getAsJsonArray("apps")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Fail(404, "unknown application " + id);
    }

    private static String user(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("authorization");
        return token == null ? null : tokens.get(token);
    }

    private static String needUser(HttpExchange ex) {
        String userId = user(ex);
        if (userId == null) throw new Fail(401, "no valid token");
        return userId;
    }

    private static Set<String> favoritesOf(String userId) {
        return favorites.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private static Device device(String deviceId) {
        if (deviceId == null) throw new Fail(400, "deviceId missing");
        return devices.computeIfAbsent(deviceId, k -> new Device());
    }

    private static String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                try {
                    q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new Fail(400, "bad query");
                }
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A 96x96 PNG of one colour, picked by the name's hash from a few, so images tell apart. */
    static byte[] png(String name) throws IOException {
        int size = 96;
        int[] colours = {0xe57373, 0x64b5f6, 0x81c784, 0xffb74d, 0xba68c8, 0x4db6ac, 0xf06292, 0x9575cd};
        int rgb = colours[(name.hashCode() & 0x7fffffff) % colours.length];
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] payload) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(payload);
        out.write(ByteBuffer.allocate(4).putInt(payload.length).array());
        out.write(t);
        out.write(payload);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
