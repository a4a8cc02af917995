// A local stand-in for the app's backend: one HTTP and websocket server on localhost for every host the app names.
package localbackend;

import static localbackend.Store.str;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiPredicate;
import java.util.logging.Level;
import java.util.logging.Logger;
import localbackend.GraphQL.Resolver;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The app reaches it through the system property "app.backend" (see url()): each host becomes a
 * path prefix, e.g. http://localhost:PORT/link.example/graphql/native.
 */
public final class BackendServer {
    private record StoredFile(String contentType, byte[] bytes) {
    }

    private static final Logger MOCK_WEB_SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Root field name to resolver, one map per GraphQL endpoint. */
    public final Map<String, Resolver> authFields = new HashMap<>();
    public final Map<String, Resolver> nativeFields = new HashMap<>();
    public final Map<String, Resolver> liveEventsFields = new HashMap<>();
    public long tokenLifetimeSeconds = 3600;
    public long codeLifetimeSeconds = 600;

    final List<PhoenixSocket> sockets = new CopyOnWriteArrayList<>();
    private final Jwt jwt = new Jwt();
    private final AuthOps auth = new AuthOps(this);
    public final IdentityOps identity = new IdentityOps(this);
    private final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, String> marketoTokens = new HashMap<>();
    private MockWebServer server;
    private Store store;

    public BackendServer() {
        auth.register(authFields);
        identity.register(authFields);
        SessionOps.register(nativeFields);
        SettingsOps.register(nativeFields);
        PaymentsOps.register(nativeFields);
        InboxOps.register(nativeFields);
        ConversationOps.register(nativeFields, liveEventsFields);
        ContactsOps.register(nativeFields);
        PhonesOps.register(nativeFields);
        CallsOps.register(nativeFields);
        TeamchatOps.register(nativeFields);
        ReviewsOps.register(nativeFields);
    }

    public void start(Path seedFile) throws IOException {
        start(seedFile, 0);
    }

    private void start(Path seedFile, int port) throws IOException {
        MOCK_WEB_SERVER_LOG.setLevel(Level.WARNING);
        store = new Store(seedFile);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return route(request);
                } catch (RuntimeException e) {
                    return json(500, Map.of("message", String.valueOf(e)));
                }
            }
        });
        server.start(port);
    }

    public int port() {
        return server.getPort();
    }

    /** The value for the app's "app.backend" system property, e.g. http://localhost:PORT. */
    public String url() {
        return "http://" + server.getHostName() + ":" + server.getPort();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public Store store() {
        return store;
    }

    /** The last code (MFA or login code) sent to the user with this email or phone, or null. */
    public String lastCode(String emailOrPhone) {
        synchronized (store) {
            Map<String, Object> user = store.userByLogin(emailOrPhone);
            return user == null ? null : auth.lastCode(str(user.get("uid")));
        }
    }

    /**
     * Pushes "message-incoming" to every realtime socket that joined the location's channel or its
     * organisation's channel. Returns how many channels it reached.
     */
    public int pushMessageIncoming(String locationUid, String conversationId, String inboxUid, String message,
                                   String name) {
        String organizationUid;
        synchronized (store) {
            organizationUid = str(store.location(locationUid).get("organizationUid"));
        }
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("conversationId", conversationId);
        payload.put("inboxUid", inboxUid);
        payload.put("locationUid", locationUid);
        payload.put("message", message);
        payload.put("name", name);
        int reached = 0;
        for (PhoenixSocket socket : sockets) {
            if (!socket.realtime) continue;
            for (String topic : List.of("private-location-" + locationUid + "-conversations",
                "private-organization-" + organizationUid + "-conversations")) {
                String joinRef = socket.joined.get(topic);
                if (joinRef == null) continue;
                socket.send(joinRef, null, topic, "message-incoming", payload);
                reached++;
            }
        }
        return reached;
    }

    /**
     * Sends value to every Absinthe subscription on root field `field` whose socket user and resolved
     * arguments pass `to` (user, arguments). Returns how many subscriptions it reached.
     */
    public int publish(String field, BiPredicate<Map<String, Object>, Map<String, Object>> to, Object value) {
        int reached = 0;
        for (PhoenixSocket socket : sockets) {
            for (PhoenixSocket.Subscription subscription : socket.subscriptions.values()) {
                if (subscription.field().name().equals(field) && to.test(socket.user, subscription.args())) {
                    socket.pushSubscriptionData(subscription, value);
                    reached++;
                }
            }
        }
        return reached;
    }

    /** A URL on this server that takes one PUT of the file's bytes; without its query it serves them back. */
    public String presignedUploadUrl(RecordedRequest request, String fileName) {
        String key = UUID.randomUUID() + "/" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        return "http://" + request.getHeader("Host") + "/files/" + key + "?signature=" + jwt.signText(key);
    }

    /** Keeps the bytes under a new key and returns the URL on this server that serves them. */
    public String storeFile(RecordedRequest request, String fileName, String contentType, byte[] bytes) {
        String key = UUID.randomUUID() + "/" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        synchronized (files) {
            files.put(key, new StoredFile(contentType, bytes));
        }
        return "http://" + request.getHeader("Host") + "/files/" + key;
    }

    Map<String, Object> tokens(Map<String, Object> user) {
        return auth.tokens(user);
    }

    public String issueIdToken(String userUid) {
        return jwt.issue(userUid, tokenLifetimeSeconds);
    }

    String sign(String text) {
        return jwt.signText(text);
    }

    private MockResponse route(RecordedRequest request) {
        HttpUrl url = Objects.requireNonNull(request.getRequestUrl());
        List<String> segments = url.pathSegments();
        String host = segments.get(0);
        String path = "/" + String.join("/", segments.subList(1, segments.size()));
        String method = request.getMethod();
        switch (host + path) {
            case "link.example/graphql/auth":
                return graphql(request, authFields, null);
            case "link.example/graphql/native":
                return graphql(request, nativeFields, bearerUser(request));
            case "live-events.example/graphql":
                return graphql(request, liveEventsFields, bearerUser(request));
            case "gutenberg.example/v1/generate":
                return generate(request);
            case "payments.backend.example/terminals/connection_token":
                return connectionToken(request);
            case "sso.example/authorize":
                return identity.ssoSignIn(request);
            case "realtime.example/socket/websocket":
                return socket(url, true);
            case "teamchat.example/user_socket/websocket":
            case "live-events-sockets.example/socket/websocket":
                return socket(url, false);
            default:
                break;
        }
        if (host.endsWith(".mktorest.com") && path.equals("/identity/oauth/token") && method.equals("GET")) {
            return marketoToken(url);
        }
        if (host.endsWith(".mktorest.com") && path.equals("/rest/v1/leads/submitForm.json")) {
            return marketoForm(request);
        }
        if (host.equals("files")) return file(request, url, path.substring(1));
        return json(404, Map.of("message", "no route for " + method + " " + url.encodedPath()));
    }

    private Map<String, Object> bearerUser(RecordedRequest request) {
        String header = request.getHeader("Authorization");
        return header != null && header.startsWith("Bearer ") ? userOf(header.substring(7)) : null;
    }

    private Map<String, Object> userOf(String token) {
        String uid = jwt.verify(token);
        synchronized (store) {
            return uid == null ? null : store.user(uid);
        }
    }

    private MockResponse graphql(RecordedRequest request, Map<String, Resolver> resolvers, Map<String, Object> user) {
        if (resolvers != authFields && user == null) return json(401, Map.of("errors", List.of(Map.of("message",
            "unauthorized"))));
        Map<String, Object> body;
        try {
            body = Store.map(Store.plain(JsonParser.parseString(request.getBody().readUtf8())));
        } catch (RuntimeException e) {
            return json(400, Map.of("errors", List.of(Map.of("message", "body is not JSON"))));
        }
        synchronized (store) {
            return json(200, GraphQL.execute(this, resolvers, Objects.toString(body.get("query"), ""),
                Store.map(body.get("variables")), user, request));
        }
    }

    /**
     * An AI reply from the conversation's last message: after our own message a follow-up, after a
     * question a promise to check, else an acknowledgement.
     */
    private MockResponse generate(RecordedRequest request) {
        Map<String, Object> user = bearerUser(request);
        if (user == null) return json(401, Map.of("message", "unauthorized"));
        Map<String, Object> body = Store.map(Store.plain(JsonParser.parseString(request.getBody().readUtf8())));
        Map<String, Object> inputs = Store.map(body.get("system_inputs"));
        String locationUid = str(Store.map(inputs.get("location")).get("uid"));
        String conversationId = str(Store.map(inputs.get("conversation")).get("id"));
        synchronized (store) {
            Map<String, Object> conversation = store.list("conversations").stream()
                .filter(c -> conversationId != null
                    && (conversationId.equals(str(c.get("id"))) || conversationId.equals(str(c.get("uid")))))
                .findFirst().orElse(null);
            if (conversation == null || !Objects.equals(conversation.get("locationUid"), locationUid)
                || !store.canSeeLocation(user, locationUid)) {
                return json(404, Map.of("message", "conversation not found"));
            }
            List<Object> items = Store.cast(conversation.getOrDefault("items", List.of()));
            Map<String, Object> last = items.isEmpty() ? null : Store.map(items.get(items.size() - 1));
            if (last == null || str(last.get("body")) == null) {
                return json(422, Map.of("message", "conversation has no message to reply to"));
            }
            String text = str(last.get("body")).trim();
            String quoted = "\"" + (text.length() > 60 ? text.substring(0, 60) + "…" : text) + "\"";
            String name = Objects.toString(Store.map(conversation.get("contact")).get("name"), "there").split(" ")[0];
            boolean outbound = "OUTBOUND".equals(last.get("direction"));
            boolean question = text.endsWith("?");
            List<String> outputs = "inbox-quick-replies".equals(body.get("project_slug"))
                ? outbound ? List.of("Hi " + name + ", just checking in.", "Following up on " + quoted,
                    "Let me know if you have any questions.")
                : List.of("Thanks, " + name + "!", question ? "Let me check on " + quoted + "." : "Got it: " + quoted,
                    question ? "I'll get back to you shortly." : "Sounds good.")
                : List.of(outbound ? "Hi " + name + ", just following up on my last message: " + quoted
                    : question ? "Hi " + name + ", thanks for asking. About " + quoted
                        + ": let me check and get back to you shortly."
                    : "Hi " + name + ", thanks for your message " + quoted + ". We'll follow up soon.");
            return json(200, Map.of("outputs", outputs.stream().map(o -> Map.of("output", o)).toList()));
        }
    }

    private MockResponse connectionToken(RecordedRequest request) {
        Map<String, Object> user = bearerUser(request);
        if (user == null) return json(401, Map.of("message", "unauthorized"));
        String locationUid = "";
        for (String pair : request.getBody().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals("podiumLocationUid") && kv.length == 2) {
                locationUid = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        synchronized (store) {
            if (!locationUid.isEmpty() && !store.canSeeLocation(user, locationUid)) {
                return json(403, Map.of("message", "location not allowed"));
            }
            String token = "pst_test_" + UUID.randomUUID().toString().replace("-", "");
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("token", token);
            record.put("userUid", user.get("uid"));
            record.put("locationUid", locationUid);
            store.list("connectionTokens").add(record);
            return json(200, Map.of("token", token));
        }
    }

    private MockResponse marketoToken(HttpUrl url) {
        synchronized (store) {
            Map<String, Object> client = store.find("marketoClients", "clientId", url.queryParameter("client_id"));
            if (client == null || !Objects.equals(client.get("clientSecret"), url.queryParameter("client_secret"))) {
                return json(401, Map.of("error", "unauthorized", "error_description", "Bad client credentials"));
            }
            String token = UUID.randomUUID().toString();
            // Each request here gets a new token, and the token is kept for as long as the server
            // runs. Marketo instead returns the same token until it expires.
            marketoTokens.put(token, str(client.get("clientId")));
            // Here expires_in is always 3599 and scope is the client id. Marketo counts expires_in
            // down from the token's remaining lifetime and names the API user as the scope.
            return json(200, Map.of("access_token", token, "token_type", "bearer", "expires_in", 3599,
                "scope", client.get("clientId")));
        }
    }

    private MockResponse marketoForm(RecordedRequest request) {
        String header = Objects.toString(request.getHeader("Authorization"), "");
        synchronized (store) {
            // This check accepts a token of any age. Marketo answers an expired token with error
            // 602, which this stub never sends.
            if (!header.startsWith("Bearer ") || !marketoTokens.containsKey(header.substring(7))) {
                return json(200, Map.of("success", false, "errors",
                    List.of(Map.of("code", "601", "message", "Access token invalid"))));
            }
            Map<String, Object> form = Store.map(Store.plain(JsonParser.parseString(request.getBody().readUtf8())));
            List<Map<String, Object>> leads = store.list("marketoLeads");
            List<Object> result = new ArrayList<>();
            for (Object input : Store.<List<Object>>cast(form.getOrDefault("input", List.of()))) {
                Map<String, Object> lead = new LinkedHashMap<>(Store.map(Store.map(input).get("leadFormFields")));
                // Each input becomes a new lead, numbered after the stored leads and reported as
                // created. Marketo matches leads by email and reports an existing one as updated.
                lead.put("id", (long) leads.size() + 1);
                lead.put("formId", form.get("formId"));
                leads.add(lead);
                result.add(Map.of("id", lead.get("id"), "status", "created"));
            }
            return json(200, Map.of("requestId", UUID.randomUUID().toString(), "result", result, "success", true));
        }
    }

    private MockResponse file(RecordedRequest request, HttpUrl url, String key) {
        synchronized (files) {
            if (request.getMethod().equals("PUT")) {
                if (!jwt.signText(key).equals(url.queryParameter("signature"))) {
                    return json(403, Map.of("message", "bad signature"));
                }
                files.put(key, new StoredFile(Objects.toString(request.getHeader("Content-Type"),
                    "application/octet-stream"), request.getBody().readByteArray()));
                return new MockResponse();
            }
            StoredFile stored = files.get(key);
            if (stored == null) return json(404, Map.of("message", "no such file"));
            return new MockResponse().setHeader("Content-Type", stored.contentType())
                .setBody(new Buffer().write(stored.bytes()));
        }
    }

    private MockResponse socket(HttpUrl url, boolean realtime) {
        Map<String, Object> user = userOf(url.queryParameter("authorization"));
        if (user == null) return json(403, Map.of("message", "unauthorized"));
        return new MockResponse().withWebSocketUpgrade(new PhoenixSocket(this, realtime, user));
    }

    private static MockResponse json(int status, Object body) {
        return new MockResponse().setResponseCode(status)
            .setHeader("Content-Type", "application/json")
            .setBody(GSON.toJson(body));
    }

    /** Starts the stand-in: arguments [seed file] [port]. */
    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer();
        backend.start(Paths.get(args.length > 0 ? args[0] : "stubs/backend/seed.json"),
            args.length > 1 ? Integer.parseInt(args[1]) : 0);
        Map<String, Object> user = backend.store().list("users").get(0);
        System.out.println("Backend stand-in on " + backend.url() + " (run the app with -Dapp.backend=" + backend.url()
            + ")");
        System.out.println("Sign in as " + user.get("email") + " / " + user.get("password"));
        Thread.currentThread().join();
    }
}
