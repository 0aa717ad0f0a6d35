/*
 * A small in-memory stand-in for the app's server, used by runs and tests.
 *
 * It keeps users, pairs, rings and history in memory and serves the REST routes and the
 * WebSocket messages of notes/protocol.md. The HTTP and WebSocket host is mockwebserver3;
 * the Dispatcher below holds the real logic. Plain Java 17: it needs only okhttp, okio,
 * mockwebserver3 and kotlin-stdlib, so it also runs standalone (see main).
 */
package stubserver;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class StubServer implements Closeable {
    private static final Set<String> RING_TYPES = Set.of("kiss", "hug", "miss_you", "good_morning", "good_night");
    /** Kept strongly so that the quieter level sticks: MockWebServer logs every request at INFO. */
    private static final Logger MWS_LOG = Logger.getLogger(MockWebServer.class.getName());

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Ring> rings = new ArrayList<>();
    private final Set<Ring> delivered = new HashSet<>();
    private final Set<Ring> replayed = new HashSet<>();
    private long nextRingId = 1;
    private long nextRequestSeq = 1;
    private Clock clock = Clock.systemUTC();
    private MockWebServer server;

    private static final class User {
        final String uid;
        String token;
        String name = "";
        Pair pair;
        User outgoing;
        long outgoingSeq;
        final Set<WebSocket> sockets = new LinkedHashSet<>();

        User(String uid) {
            this.uid = uid;
        }
    }

    private static final class Pair {
        final User a;
        final User b;
        int days;
        LocalDate lastDay;
        Instant lastRingAt;

        Pair(User a, User b) {
            this.a = a;
            this.b = b;
        }
    }

    /** A ring and its history row; whether it went out live or by replay is kept in two sets. */
    private record Ring(long id, User from, User to, String type, Instant at) {
    }

    /** An error answer, {"error": code}. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String code) {
            super(code, null, false, false);
            this.status = status;
        }
    }

    public StubServer() {
        MWS_LOG.setLevel(Level.WARNING);
    }

    public static void main(String[] args) throws Exception {
        StubServer stub = new StubServer();
        stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::close));
        System.out.println(stub.baseUrl());
        new CountDownLatch(1).await();
    }

    /** Starts on 127.0.0.1; port 0 picks any free port. */
    public void start(int port) throws IOException {
        MockWebServer s = new MockWebServer();
        s.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        s.start(InetAddress.getByName("127.0.0.1"), port);
        synchronized (this) {
            server = s;
        }
    }

    /** Like http://127.0.0.1:PORT, without a trailing slash. */
    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    @Override
    public void close() {
        MockWebServer s;
        synchronized (this) {
            s = server;
            server = null;
            dropAllSockets();
        }
        if (s != null) {
            s.close();
        }
    }

    /** Revokes a token: later calls with it get 401. */
    public synchronized void forgetToken(String token) {
        tokens.remove(token);
    }

    /** Closes every open WebSocket (code 1001), as a server restart would. */
    public synchronized void dropAllSockets() {
        for (User u : users.values()) {
            for (WebSocket ws : new ArrayList<>(u.sockets)) {
                ws.close(1001, "server drop");
                socketGone(u, ws);
            }
        }
    }

    /** Replaces the clock used for ring times and streak days. */
    public synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    // ---- Dispatch ----

    private MockResponse handle(RecordedRequest req) {
        String path = req.getUrl().encodedPath();
        String route = req.getMethod() + " " + path;
        try {
            synchronized (this) {
                if (path.equals("/v1/ws")) {
                    return upgrade(req);
                }
                Map<String, Object> body = body(req);
                User me = tokens.get(bearer(req));
                return switch (route) {
                    case "POST /v1/register" -> register(me, body);
                    case "GET /v1/me" -> json(200, meJson(auth(me)));
                    case "PUT /v1/me" -> rename(auth(me), body);
                    case "DELETE /v1/me" -> deleteMe(auth(me));
                    case "POST /v1/ring" -> ring(auth(me), body);
                    case "GET /v1/history" -> history(auth(me), req);
                    case "POST /v1/pair/request" -> pairRequest(auth(me), body);
                    case "POST /v1/pair/accept" -> pairAccept(auth(me), body);
                    case "POST /v1/pair/decline" -> pairDecline(auth(me), body);
                    case "POST /v1/pair/unpair" -> unpair(auth(me));
                    default -> throw new Fail(404, "not_found");
                };
            }
        } catch (Fail f) {
            return json(f.status, obj("error", f.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(500, obj("error", "internal"));
        }
    }

    private MockResponse register(User known, Map<String, Object> body) {
        String name = name(body);
        User u = known;
        if (u == null) {
            u = new User(UUID.randomUUID().toString().substring(24));
            u.token = UUID.randomUUID().toString();
            users.put(u.uid, u);
            tokens.put(u.token, u);
        }
        if (name != null) {
            u.name = name;
        }
        return json(200, obj("uid", u.uid, "token", u.token));
    }

    private MockResponse rename(User me, Map<String, Object> body) {
        String name = name(body);
        if (name == null) {
            throw new Fail(400, "bad_request");
        }
        me.name = name;
        return json(200, obj());
    }

    private MockResponse deleteMe(User me) {
        if (me.pair != null) {
            dissolve(me);
        }
        for (User u : users.values()) {
            if (u.outgoing == me) {
                u.outgoing = null;
            }
        }
        me.outgoing = null;
        users.remove(me.uid);
        tokens.remove(me.token);
        for (WebSocket ws : me.sockets) {
            ws.close(1000, "account deleted");
        }
        me.sockets.clear();
        return json(200, obj());
    }

    private MockResponse ring(User me, Map<String, Object> body) {
        String type = str(body, "type");
        if (type == null || !RING_TYPES.contains(type)) {
            throw new Fail(400, "bad_request");
        }
        if (me.pair == null) {
            throw new Fail(409, "not_paired");
        }
        User partner = partnerOf(me);
        Ring r = new Ring(nextRingId++, me, partner, type, clock.instant().truncatedTo(ChronoUnit.MILLIS));
        rings.add(r);
        Pair p = me.pair;
        int before = streak(p);
        LocalDate day = r.at().atZone(ZoneOffset.UTC).toLocalDate();
        if (p.lastDay == null || p.lastDay.isBefore(day.minusDays(1))) {
            p.days = 1;
        } else if (p.lastDay.equals(day.minusDays(1))) {
            p.days++;
        }
        p.lastDay = day;
        p.lastRingAt = r.at;
        int after = streak(p);
        if (after != before) {
            send(me, obj("type", "streak", "days", after));
            send(partner, obj("type", "streak", "days", after));
        }
        boolean live = send(partner, ringJson(r, false));
        if (live) {
            delivered.add(r);
        }
        return json(200, obj("id", r.id(), "delivered", live, "pushed", false));
    }

    private MockResponse history(User me, RecordedRequest req) {
        long limit = Math.max(1, Math.min(200, query(req, "limit", 50)));
        long before = query(req, "before", Long.MAX_VALUE);
        List<Object> items = new ArrayList<>();
        Long next = null;
        long lastId = 0;
        for (int i = rings.size() - 1; i >= 0; i--) {
            Ring r = rings.get(i);
            if ((r.from() != me && r.to() != me) || r.id() >= before) {
                continue;
            }
            if (items.size() == limit) {
                next = lastId;
                break;
            }
            items.add(obj("id", r.id(), "direction", r.from() == me ? "sent" : "received", "type", r.type(),
                    "at", r.at().toString(), "delivered", delivered.contains(r)));
            lastId = r.id;
        }
        return json(200, obj("items", items, "nextBefore", next));
    }

    private MockResponse pairRequest(User me, Map<String, Object> body) {
        String uid = str(body, "partnerUid");
        if (uid == null || uid.isBlank()) {
            throw new Fail(400, "bad_request");
        }
        User target = users.get(uid);
        if (target == null) {
            throw new Fail(404, "not_found");
        }
        if (target == me) {
            throw new Fail(409, "self");
        }
        if (me.pair != null || target.pair != null) {
            throw new Fail(409, "already_paired");
        }
        me.outgoing = target;
        me.outgoingSeq = nextRequestSeq++;
        send(target, obj("type", "pair-request", "from", peer(me, false)));
        return json(200, obj());
    }

    private MockResponse pairAccept(User me, Map<String, Object> body) {
        User from = users.get(String.valueOf(str(body, "fromUid")));
        if (from != null && me.pair != null && partnerOf(me) == from) {
            return json(200, obj());
        }
        if (from == null || from.outgoing != me) {
            throw new Fail(404, "not_found");
        }
        if (me.pair != null || from.pair != null) {
            throw new Fail(409, "already_paired");
        }
        Pair p = new Pair(from, me);
        from.pair = p;
        me.pair = p;
        for (User u : users.values()) {
            if (u == me || u == from || u.outgoing == me || u.outgoing == from) {
                u.outgoing = null;
            }
        }
        send(me, obj("type", "paired", "partner", peer(from, true)));
        send(from, obj("type", "paired", "partner", peer(me, true)));
        return json(200, obj());
    }

    private MockResponse pairDecline(User me, Map<String, Object> body) {
        User from = users.get(String.valueOf(str(body, "fromUid")));
        if (from != null && from.outgoing == me) {
            from.outgoing = null;
            send(from, obj("type", "pair-declined"));
        }
        return json(200, obj());
    }

    private MockResponse unpair(User me) {
        if (me.pair == null) {
            throw new Fail(409, "not_paired");
        }
        dissolve(me);
        return json(200, obj());
    }

    /** Ends the pair (and so its streak) and tells the ex-partner. */
    private void dissolve(User me) {
        User partner = partnerOf(me);
        me.pair = null;
        partner.pair = null;
        send(partner, obj("type", "unpaired"));
    }

    // ---- WebSocket ----

    private MockResponse upgrade(RecordedRequest req) {
        User bearerUser = tokens.get(bearer(req));
        User user = auth(bearerUser != null ? bearerUser : tokens.get(req.getUrl().queryParameter("token")));
        if (!"websocket".equalsIgnoreCase(req.getHeaders().get("Upgrade"))) {
            throw new Fail(400, "bad_request");
        }
        return new MockResponse.Builder().webSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                socketOpened(user, ws);
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
                socketGone(user, ws);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                socketGone(user, ws);
            }
        }).build();
    }

    /** Server-side closes forget the socket at once, so the listener needs no onClosed. */
    private synchronized void socketOpened(User u, WebSocket ws) {
        if (users.get(u.uid) != u) {
            ws.close(1008, "account deleted");
            return;
        }
        u.sockets.add(ws);
        User partner = partnerOf(u);
        ws.send(Json.write(obj("type", "hello", "partnerOnline", partner != null && !partner.sockets.isEmpty(),
                "streakDays", streak(u.pair))));
        for (Ring r : rings) {
            if (r.to() == u && !delivered.contains(r) && replayed.add(r)) {
                ws.send(Json.write(ringJson(r, true)));
            }
        }
        if (u.sockets.size() == 1 && partner != null) {
            send(partner, obj("type", "presence", "online", true));
        }
    }

    private synchronized void socketGone(User u, WebSocket ws) {
        if (u.sockets.remove(ws) && u.sockets.isEmpty() && u.pair != null) {
            send(partnerOf(u), obj("type", "presence", "online", false));
        }
    }

    /** Sends to every open socket of u; true if at least one took the message. */
    private boolean send(User u, Map<String, Object> message) {
        String text = Json.write(message);
        boolean sent = false;
        for (WebSocket ws : u.sockets) {
            sent |= ws.send(text);
        }
        return sent;
    }

    // ---- Helpers ----

    private static User partnerOf(User u) {
        return u.pair == null ? null : u.pair.a == u ? u.pair.b : u.pair.a;
    }

    /** Consecutive UTC days with rings; 0 once a whole day has passed without one. */
    private int streak(Pair p) {
        if (p == null || p.lastDay == null) {
            return 0;
        }
        LocalDate today = clock.instant().atZone(ZoneOffset.UTC).toLocalDate();
        return p.lastDay.isBefore(today.minusDays(1)) ? 0 : p.days;
    }

    private Map<String, Object> meJson(User me) {
        User partner = partnerOf(me);
        User pending = null;
        for (User u : users.values()) {
            if (u.outgoing == me && (pending == null || u.outgoingSeq > pending.outgoingSeq)) {
                pending = u;
            }
        }
        return obj("uid", me.uid, "name", me.name, "partner", partner == null ? null : peer(partner, true),
                "streakDays", streak(me.pair),
                "lastRingAt", me.pair == null || me.pair.lastRingAt == null ? "" : me.pair.lastRingAt.toString(),
                "pendingRequest", pending == null ? null : peer(pending, false),
                "outgoingRequest", me.outgoing == null ? null : peer(me.outgoing, false));
    }

    private static Map<String, Object> peer(User u, boolean withOnline) {
        return withOnline ? obj("uid", u.uid, "name", u.name, "online", !u.sockets.isEmpty())
                : obj("uid", u.uid, "name", u.name);
    }

    private static Map<String, Object> ringJson(Ring r, boolean replayed) {
        return obj("type", "ring", "id", r.id(), "ringType", r.type(), "fromName", r.from().name,
                "at", r.at().toString(), "replayed", replayed);
    }

    /** An ordered JSON object from key, value pairs; null values are left out. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    private static MockResponse json(int status, Object body) {
        return new MockResponse.Builder().code(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .body(Json.write(body)).build();
    }

    /** A numeric query parameter, or dflt when absent. */
    private static long query(RecordedRequest req, String name, long dflt) {
        String v = req.getUrl().queryParameter(name);
        try {
            return v == null || v.isEmpty() ? dflt : Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new Fail(400, "bad_request");
        }
    }

    /** The caller, or 401 when the token is missing, unknown or revoked. */
    private static User auth(User me) {
        if (me == null) {
            throw new Fail(401, "unauthorized");
        }
        return me;
    }

    private static String bearer(RecordedRequest req) {
        String h = req.getHeaders().get("Authorization");
        return h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : null;
    }

    private static Map<String, Object> body(RecordedRequest req) {
        String text = req.getBody() == null ? "" : req.getBody().utf8().trim();
        if (text.isEmpty()) {
            return new HashMap<>();
        }
        try {
            return Json.parseObject(text);
        } catch (RuntimeException e) {
            throw new Fail(400, "bad_request");
        }
    }

    /** The display name of a register or rename body: "name" or "displayName". */
    private static String name(Map<String, Object> body) {
        String name = str(body, "name");
        return name != null ? name : str(body, "displayName");
    }

    /** A string field, or null when absent; a non-string value is a bad request. */
    private static String str(Map<String, Object> body, String key) {
        Object v = body.get(key);
        if (v != null && !(v instanceof String)) {
            throw new Fail(400, "bad_request");
        }
        return (String) v;
    }

    /** Just enough JSON: reads one flat object, writes maps, lists, strings, numbers and booleans. */
    static final class Json {
        private static final String STR = "\"((?:[^\"\\\\]|\\\\.)*)\"";
        private static final Pattern MEMBER = Pattern.compile(
                "\\s*" + STR + "\\s*:\\s*(" + STR + "|true|false|null|-?[0-9][0-9.eE+-]*)\\s*([,}])\\s*");

        /** Parses {"key": scalar, ...}; anything else throws IllegalArgumentException. */
        static Map<String, Object> parseObject(String text) {
            Map<String, Object> m = new LinkedHashMap<>();
            String s = text.trim();
            if (s.matches("\\{\\s*}")) {
                return m;
            }
            Matcher x = MEMBER.matcher(s);
            String end = ",";
            int at = 1;
            while (end.equals(",") && s.startsWith("{") && x.region(at, s.length()).lookingAt()) {
                String raw = x.group(2);
                m.put(unescape(x.group(1)), x.group(3) != null ? unescape(x.group(3))
                        : raw.equals("null") ? null
                        : raw.equals("true") || raw.equals("false") ? (Object) Boolean.valueOf(raw)
                        : raw.matches("-?\\d+") ? (Object) Long.valueOf(raw) : (Object) Double.valueOf(raw));
                end = x.group(4);
                at = x.end();
            }
            if (!end.equals("}") || at != s.length()) {
                throw new IllegalArgumentException("not a flat JSON object");
            }
            return m;
        }

        private static String unescape(String s) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                char e = s.charAt(++i);
                if (e == 'u') {
                    sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                    i += 4;
                } else {
                    int k = "bfnrt".indexOf(e);
                    sb.append(k < 0 ? e : "\b\f\n\r\t".charAt(k));
                }
            }
            return sb.toString();
        }

        static String write(Object v) {
            if (v instanceof Map<?, ?> m) {
                StringJoiner j = new StringJoiner(",", "{", "}");
                m.forEach((k, val) -> j.add(write(String.valueOf(k)) + ":" + write(val)));
                return j.toString();
            }
            if (v instanceof List<?> list) {
                StringJoiner j = new StringJoiner(",", "[", "]");
                list.forEach(item -> j.add(write(item)));
                return j.toString();
            }
            if (!(v instanceof String str)) {
                return String.valueOf(v);
            }
            StringBuilder sb = new StringBuilder("\"");
            for (char c : str.toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else {
                    sb.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
                }
            }
            return sb.append('"').toString();
        }
    }
}
