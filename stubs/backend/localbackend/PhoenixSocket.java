// A local stand-in for the app's backend: one Phoenix websocket (vsn 2.0.0 frames, Absinthe subscriptions).
package localbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class PhoenixSocket extends WebSocketListener {
    static final String ABSINTHE_CONTROL = "__absinthe__:control";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    record Subscription(String id, GraphQL.Field field, Map<String, Object> args) {
    }

    private final BackendServer server;
    final boolean realtime;
    final Map<String, Object> user;
    /** Joined topic to its join ref. */
    final Map<String, String> joined = new ConcurrentHashMap<>();
    final Map<String, Subscription> subscriptions = new ConcurrentHashMap<>();
    private WebSocket socket;

    PhoenixSocket(BackendServer server, boolean realtime, Map<String, Object> user) {
        this.server = server;
        this.realtime = realtime;
        this.user = user;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
        server.sockets.add(this);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonArray frame = JsonParser.parseString(text).getAsJsonArray();
        List<Object> parts = Store.cast(Store.plain(frame));
        String joinRef = Store.str(parts.get(0));
        String ref = Store.str(parts.get(1));
        String topic = Store.str(parts.get(2));
        String event = Store.str(parts.get(3));
        Map<String, Object> payload = Store.map(parts.get(4));
        switch (event) {
            // This stub answers a heartbeat on any topic with an ok reply, whereas Phoenix treats
            // a heartbeat as such only on the "phoenix" topic.
            case "heartbeat" -> reply(joinRef, ref, topic, "ok", Map.of());
            case "phx_join" -> {
                if (mayJoin(topic)) {
                    joined.put(topic, joinRef);
                    reply(joinRef, ref, topic, "ok", Map.of());
                } else {
                    reply(joinRef, ref, topic, "error", Map.of("reason", "unauthorized"));
                }
            }
            case "phx_leave" -> {
                joined.remove(topic);
                reply(joinRef, ref, topic, "ok", Map.of());
            }
            case "doc" -> {
                if (ABSINTHE_CONTROL.equals(topic) && joined.containsKey(topic)) {
                    subscribe(joinRef, ref, payload);
                } else {
                    // Here a doc on a topic the socket has not joined gets the reason "not
                    // joined", whereas Phoenix replies to a message on an unjoined topic with the
                    // reason "unmatched topic".
                    reply(joinRef, ref, topic, "error", Map.of("reason", "not joined"));
                }
            }
            // An "unsubscribe" on the control topic falls through to here, so it gets an error
            // reply and the subscription stays in subscriptions; Absinthe's channel instead drops
            // the subscription and replies ok.
            default -> reply(joinRef, ref, topic, "error", Map.of("reason", "unmatched event"));
        }
    }

    private boolean mayJoin(String topic) {
        if (!realtime) return ABSINTHE_CONTROL.equals(topic);
        String prefix = "private-location-";
        String suffix = "-conversations";
        if (topic.startsWith(prefix) && topic.endsWith(suffix)) {
            String locationUid = topic.substring(prefix.length(), topic.length() - suffix.length());
            synchronized (server.store()) {
                return server.store().canSeeLocation(user, locationUid);
            }
        }
        return topic.equals("private-organization-" + user.get("organizationUid") + suffix);
    }

    private void subscribe(String joinRef, String ref, Map<String, Object> payload) {
        try {
            GraphQL.Operation operation = GraphQL.parse(Store.str(payload.get("query")));
            GraphQL.Field field = (GraphQL.Field) operation.selections().get(0);
            Map<String, Object> args = Store.map(GraphQL.resolve(field.args(), Store.map(payload.get("variables"))));
            String id = "__absinthe__:doc:" + UUID.randomUUID();
            subscriptions.put(id, new Subscription(id, field, args));
            reply(joinRef, ref, ABSINTHE_CONTROL, "ok", Map.of("subscriptionId", id));
        } catch (RuntimeException e) {
            reply(joinRef, ref, ABSINTHE_CONTROL, "error",
                Map.of("errors", List.of(Map.of("message", String.valueOf(e.getMessage())))));
        }
    }

    /** Sends one subscription:data push; value is projected onto the subscription's selection. */
    void pushSubscriptionData(Subscription subscription, Object value) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(subscription.field().key(), GraphQL.project(value, subscription.field().selections()));
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("result", Map.of("data", data));
        payload.put("subscriptionId", subscription.id());
        send(null, null, subscription.id(), "subscription:data", payload);
    }

    private void reply(String joinRef, String ref, String topic, String status, Map<String, Object> response) {
        send(joinRef, ref, topic, "phx_reply", Map.of("status", status, "response", response));
    }

    void send(String joinRef, String ref, String topic, String event, Map<String, Object> payload) {
        socket.send(GSON.toJson(new ArrayList<>(Arrays.asList(joinRef, ref, topic, event, payload))));
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
        server.sockets.remove(this);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        server.sockets.remove(this);
    }
}
