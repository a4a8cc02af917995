// A local stand-in for the app's backend: the inbox's conversation lists (the segment filter), search,
// scheduled messages and the list's close / read-state updates, on /graphql/native.
package localbackend;

import static localbackend.Store.bool;
import static localbackend.Store.str;
import static localbackend.Store.strings;

import com.google.gson.JsonParser;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import localbackend.GraphQL.Ctx;
import localbackend.GraphQL.Failure;
import localbackend.GraphQL.Resolver;

final class InboxOps {
    private static final int PAGE = 20;
    private static final String NOT_DELETED = "1970-01-01T00:00:00.000Z";

    static void register(Map<String, Resolver> fields) {
        fields.put("conversationsBySegmentV2", InboxOps::conversationsBySegment);
        fields.put("searchConversationItems", InboxOps::searchConversationItems);
        fields.put("scheduledMessages", InboxOps::scheduledMessages);
        fields.put("scheduledMessageDelete", InboxOps::scheduledMessageDelete);
        fields.putIfAbsent("listContacts", InboxOps::listContacts);
        fields.putIfAbsent("conversationUpdate", InboxOps::conversationUpdate);
        fields.putIfAbsent("updateReadStatus", InboxOps::updateReadStatus);
    }

    /** The value of the first of the keys present (the app spells keys in snake_case or camelCase). */
    private static Object get(Map<String, Object> map, String... keys) {
        for (String key : keys) {
            if (map.containsKey(key)) return map.get(key);
        }
        return null;
    }

    /** A map of the given keys and values, nulls allowed. */
    private static Map<String, Object> fields(Object... keysAndValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) out.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return out;
    }

    private static List<Map<String, Object>> maps(Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (value instanceof List<?> list) {
            for (Object item : list) out.add(Store.map(item));
        }
        return out;
    }

    /** A condition's "values": a JSON array written as a string. */
    private static List<String> values(Map<String, Object> condition) {
        Object values = condition.get("values");
        if (values == null) return List.of();
        return strings(Store.plain(JsonParser.parseString(values.toString())));
    }

    private static List<Map<String, Object>> items(Map<String, Object> conversation) {
        return Store.cast(conversation.getOrDefault("items", List.of()));
    }

    private static Map<String, Object> lastItem(Map<String, Object> conversation) {
        List<Map<String, Object>> items = items(conversation);
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    private static String lastItemAt(Map<String, Object> conversation) {
        Map<String, Object> last = lastItem(conversation);
        return last == null ? null : str(last.get("publishDate"));
    }

    /** The conversations of the given locations that the signed-in user may see. */
    private static List<Map<String, Object>> conversationsIn(Ctx ctx, List<String> locationUids) {
        return ctx.store.list("conversations").stream()
            .filter(c -> locationUids.contains(str(c.get("locationUid")))
                && ctx.store.canSeeLocation(ctx.user, str(c.get("locationUid"))))
            .toList();
    }

    private static Object conversationsBySegment(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> segment = Store.map(input.get("segment"));
        List<String> locationUids = strings(get(input, "location_uids", "locationUids"));
        String term = Objects.toString(get(input, "search_term", "searchTerm"), "").trim().toLowerCase(Locale.ROOT);
        Map<String, Object> clause = Store.map(segment.get("clause"));
        List<Map<String, Object>> matches = new ArrayList<>(conversationsIn(ctx, locationUids).stream()
            .filter(c -> matches(ctx.store, clause, c))
            .filter(c -> term.isEmpty() || contactMatches(Store.map(c.get("contact")), term))
            .toList());
        String userUid = str(ctx.user.get("uid"));
        Comparator<Map<String, Object>> byLast = Comparator.comparing(c -> Objects.toString(lastItemAt(c), ""));
        switch (Objects.toString(get(input, "order_by", "orderBy"), "LAST")) {
            case "FIRST", "WAITING_LONGEST" -> matches.sort(byLast);
            case "UNREAD" -> matches.sort(Comparator.<Map<String, Object>, Boolean>comparing(c -> isRead(c, userUid))
                .thenComparing(byLast.reversed()));
            default -> matches.sort(byLast.reversed());
        }
        int from = offset(input.get("cursor"));
        int to = Math.min(matches.size(), from + PAGE);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("__typename", "CursorPaginatedConversations");
        out.put("conversations", matches.subList(Math.min(from, to), to).stream()
            .map(c -> conversationView(ctx, c)).toList());
        out.put("cursor", to < matches.size() ? String.valueOf(to) : null);
        return out;
    }

    private static int offset(Object cursor) {
        if (cursor == null) return 0;
        try {
            return Integer.parseInt(cursor.toString());
        } catch (NumberFormatException e) {
            throw new Failure("bad cursor " + cursor);
        }
    }

    private static boolean contactMatches(Map<String, Object> contact, String term) {
        return Objects.toString(contact.get("name"), "").toLowerCase(Locale.ROOT).contains(term)
            || Objects.toString(contact.get("channelUniqueIdentifier"), "").toLowerCase(Locale.ROOT).contains(term);
    }

    /** A clause joins its conditions and nested clauses with AND or OR; an empty clause matches all. */
    private static boolean matches(Store store, Map<String, Object> clause, Map<String, Object> conversation) {
        List<Boolean> results = new ArrayList<>();
        for (Map<String, Object> condition : maps(clause.get("conditions"))) {
            results.add(conditionHolds(store, condition, conversation));
        }
        for (Map<String, Object> nested : maps(clause.get("clauses"))) {
            results.add(matches(store, nested, conversation));
        }
        if (results.isEmpty()) return true;
        return "OR".equals(get(clause, "clause_type", "clauseType"))
            ? results.contains(true) : !results.contains(false);
    }

    private static boolean conditionHolds(Store store, Map<String, Object> condition,
                                          Map<String, Object> conversation) {
        Map<String, Object> last = lastItem(conversation);
        String field = Objects.toString(get(condition, "field_uid", "fieldUid"), "");
        String path = Objects.toString(get(condition, "field_path", "fieldPath"), "");
        Object actual;
        if ("CONTACT".equals(get(condition, "document_type", "documentType")) && path.equals("status.uid")) {
            actual = Store.map(conversation.get("contact")).get("statusUid");
        } else {
            actual = switch (field) {
                case "55841409-b001-49e0-918a-af214ac6f3fb" -> String.valueOf(bool(conversation.get("closed")));
                case "c71a3220-09e0-492e-b220-badb1803a3fc" ->
                    Objects.toString(conversation.get("deletedAt"), NOT_DELETED);
                case "7392f9fe-6f25-42b7-9fa0-b5635248ff99" -> last == null ? null : last.get("direction");
                case "b2abb918-5baf-470a-90a6-13e26bdf9344" -> conversation.get("assignedUserUid");
                case "bb1c4650-5ec4-4368-a130-83a190fbf343" -> conversation.get("inboxUid");
                case "20718092-8aee-4b2b-923f-30e8de6ed8e6" -> last == null ? null : last.get("deliveryStatus");
                default -> throw new Failure("unknown segment field " + field + " " + path);
            };
        }
        String value = actual == null ? null : actual.toString();
        List<String> wanted = values(condition);
        if (field.equals("bb1c4650-5ec4-4368-a130-83a190fbf343")) wanted = wanted.stream().map(w -> inboxUid(store, w)).toList();
        return switch (Objects.toString(condition.get("operator"), "")) {
            case "EQ" -> !wanted.isEmpty() && wanted.get(0).equals(value);
            case "NOT_EQ" -> wanted.isEmpty() || !wanted.get(0).equals(value);
            case "ANY" -> wanted.contains(value);
            case "EMPTY" -> value == null || value.isEmpty();
            case "NOT_EMPTY" -> value != null && !value.isEmpty();
            default -> throw new Failure("unknown operator " + condition.get("operator"));
        };
    }

    /** The app names an inbox by its uid or by its id; the store keeps conversations' inbox uid. */
    private static String inboxUid(Store store, String uidOrId) {
        Map<String, Object> inbox = store.find("inboxes", "id", uidOrId);
        return inbox == null ? uidOrId : str(inbox.get("uid"));
    }

    private static boolean isRead(Map<String, Object> conversation, String userUid) {
        return strings(conversation.get("readByUserUids")).contains(userUid);
    }

    static Map<String, Object> userView(Map<String, Object> user) {
        if (user == null) return null;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("uid", user.get("uid"));
        out.put("firstName", user.get("firstName"));
        out.put("lastName", user.get("lastName"));
        out.put("avatarUrl", user.get("avatarUrl"));
        return out;
    }

    private static Map<String, Object> locationView(Map<String, Object> location) {
        Map<String, Object> out = new LinkedHashMap<>(location);
        out.put("address", location.get("formattedAddress"));
        return out;
    }

    static Map<String, Object> itemView(Ctx ctx, Map<String, Object> conversation, Map<String, Object> item) {
        Map<String, Object> contact = Store.map(conversation.get("contact"));
        Map<String, Object> location = ctx.store.location(str(conversation.get("locationUid")));
        Map<String, Object> author = ctx.store.user(str(item.get("userUid")));
        Map<String, Object> out = new LinkedHashMap<>(item);
        out.put("conversationId", conversation.get("id"));
        out.put("conversationUid", conversation.get("uid"));
        out.put("sourceType", item.get("direction"));
        out.put("isMessage", true);
        out.put("user", fields("avatarUrl", author == null ? null : author.get("avatarUrl")));
        out.put("conversation", fields("contact", contact, "location", fields("name", location.get("name"))));
        return out;
    }

    static Map<String, Object> conversationView(Ctx ctx, Map<String, Object> conversation) {
        Map<String, Object> contact = Store.map(conversation.get("contact"));
        Map<String, Object> last = lastItem(conversation);
        Map<String, Object> location = ctx.store.location(str(conversation.get("locationUid")));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", conversation.get("id"));
        out.put("uid", conversation.get("uid"));
        out.put("locationUid", conversation.get("locationUid"));
        out.put("inboxUid", conversation.get("inboxUid"));
        out.put("closed", bool(conversation.get("closed")));
        out.put("read", isRead(conversation, str(ctx.user.get("uid"))));
        out.put("actionRequired", last != null && "INBOUND".equals(last.get("direction")));
        out.put("assignedUser", userView(ctx.store.user(str(conversation.get("assignedUserUid")))));
        out.put("contact", contact);
        out.put("customerName", contact.get("name"));
        out.put("fullContact", fields("id", conversation.get("id"), "name", contact.get("name"),
            "channels", List.of(fields("channelType", contact.get("channelType"),
                "channelUniqueIdentifier", contact.get("channelUniqueIdentifier"), "id", conversation.get("id")))));
        out.put("lastItem", last == null ? null : itemView(ctx, conversation, last));
        out.put("lastItemAt", lastItemAt(conversation));
        out.put("location", location == null ? null : locationView(location));
        out.put("requiresConversationConsent", false);
        return out;
    }

    /** Messages whose text holds the search text, newest first, with where the text was found. */
    private static Object searchConversationItems(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        String text = Objects.toString(input.get("searchText"), "").trim().toLowerCase(Locale.ROOT);
        if (text.isEmpty()) throw new Failure("searchText is required");
        String after = str(input.get("afterDatetime"));
        String before = str(input.get("beforeDatetime"));
        List<String> locations = ctx.store.locationsOf(ctx.user).stream().map(l -> str(l.get("uid"))).toList();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> conversation : conversationsIn(ctx, locations)) {
            for (Map<String, Object> item : items(conversation)) {
                String body = Objects.toString(item.get("body"), "");
                int at = body.toLowerCase(Locale.ROOT).indexOf(text);
                if (at < 0 || !within(str(item.get("publishDate")), after, before)) continue;
                Map<String, Object> resource = new LinkedHashMap<>();
                resource.put("conversationItem", itemView(ctx, conversation, item));
                resource.put("highlights", List.of(Map.of("start", at, "end", at + text.length() - 1)));
                found.add(resource);
            }
        }
        found.sort(Comparator.comparing((Map<String, Object> r) ->
            Objects.toString(Store.map(r.get("conversationItem")).get("publishDate"), "")).reversed());
        int size = input.get("pageSize") == null ? PAGE : ((Number) input.get("pageSize")).intValue();
        int from = offset(input.get("cursor"));
        int to = Math.min(found.size(), from + size);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("__typename", "SearchConversationItemsPage");
        out.put("resources", found.subList(Math.min(from, to), to));
        out.put("nextCursor", to < found.size() ? String.valueOf(to) : null);
        return out;
    }

    private static boolean within(String date, String after, String before) {
        if (date == null) return false;
        OffsetDateTime at = OffsetDateTime.parse(date);
        return (after == null || !at.isBefore(OffsetDateTime.parse(after)))
            && (before == null || !at.isAfter(OffsetDateTime.parse(before)));
    }

    /** The scheduled messages of conversations in the given locations, soonest first. */
    private static Object scheduledMessages(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        List<String> locationUids = strings(input.get("locationUids"));
        List<Map<String, Object>> visible = new ArrayList<>();
        for (Map<String, Object> message : ctx.store.list("scheduledMessages")) {
            Map<String, Object> conversation = ctx.store.find("conversations", "uid", message.get("conversationUid"));
            if (conversation != null && locationUids.contains(str(conversation.get("locationUid")))
                && ctx.store.canSeeLocation(ctx.user, str(conversation.get("locationUid")))) {
                visible.add(scheduledView(ctx, message, conversation));
            }
        }
        visible.sort(Comparator.comparing(m -> Objects.toString(m.get("sendAt"), "")));
        int from = offset(input.get("after"));
        int to = Math.min(visible.size(), from + PAGE);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("edges", visible.subList(Math.min(from, to), to).stream().map(m -> Map.of("node", m)).toList());
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("endCursor", String.valueOf(to));
        pageInfo.put("hasNextPage", to < visible.size());
        out.put("pageInfo", pageInfo);
        return out;
    }

    private static Map<String, Object> scheduledView(Ctx ctx, Map<String, Object> message,
                                                     Map<String, Object> conversation) {
        Map<String, Object> contact = Store.map(conversation.get("contact"));
        Map<String, Object> out = new LinkedHashMap<>(message);
        out.put("channelUniqueIdentifier", contact.get("channelUniqueIdentifier"));
        out.put("contactName", contact.get("name"));
        out.put("sendAt", ConversationOps.sendAtView(message.get("sendAt")));
        out.put("user", userView(ctx.store.user(str(message.get("userUid")))));
        out.putIfAbsent("richItems", List.of());
        return out;
    }

    private static Object scheduledMessageDelete(Ctx ctx) {
        String uid = str(ctx.input().get("uid"));
        Map<String, Object> message = ctx.store.find("scheduledMessages", "uid", uid);
        Map<String, Object> conversation = message == null ? null
            : ctx.store.find("conversations", "uid", message.get("conversationUid"));
        if (conversation == null || !ctx.store.canSeeLocation(ctx.user, str(conversation.get("locationUid")))) {
            throw new Failure("Scheduled message not found");
        }
        ctx.store.list("scheduledMessages").remove(message);
        return Map.of("uid", uid);
    }

    /** The contacts the user's conversations are with, one per channel, matching the search conditions. */
    private static Object listContacts(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Map<String, Object>> byChannel = new LinkedHashMap<>();
        List<String> locations = ctx.store.locationsOf(ctx.user).stream().map(l -> str(l.get("uid"))).toList();
        for (Map<String, Object> conversation : conversationsIn(ctx, locations)) {
            Map<String, Object> contact = Store.map(conversation.get("contact"));
            String channel = str(contact.get("channelUniqueIdentifier"));
            Map<String, Object> view = byChannel.computeIfAbsent(channel, k -> {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("name", contact.get("name"));
                boolean email = "EMAIL".equals(contact.get("channelType"));
                v.put("phoneNumbers", email ? List.of() : List.of(channel));
                v.put("emails", email ? List.of(channel) : List.of());
                v.put("conversationUids", new ArrayList<>());
                v.put("conversationLocations", new ArrayList<>());
                return v;
            });
            Store.<List<Object>>cast(view.get("conversationUids")).add(conversation.get("uid"));
            Store.<List<Object>>cast(view.get("conversationLocations")).add(
                fields("conversationUid", conversation.get("uid"), "locationUid", conversation.get("locationUid")));
        }
        Map<String, Object> clause = Store.map(Store.map(input.get("segment")).get("clause"));
        List<Map<String, Object>> conditions = maps(clause.get("conditions"));
        List<Map<String, Object>> matches = byChannel.values().stream()
            .filter(c -> conditions.isEmpty() || conditions.stream().anyMatch(contactCondition(c)))
            .sorted(Comparator.comparing(c -> Objects.toString(c.get("name"), "").toLowerCase(Locale.ROOT)))
            .toList();
        int size = input.get("size") == null ? PAGE : ((Number) input.get("size")).intValue();
        int from = offset(input.get("cursor"));
        int to = Math.min(matches.size(), from + size);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("contacts", matches.subList(Math.min(from, to), to));
        out.put("cursor", to < matches.size() ? String.valueOf(to) : null);
        return out;
    }

    private static Predicate<Map<String, Object>> contactCondition(Map<String, Object> contact) {
        return condition -> {
            List<String> wanted = values(condition);
            String term = wanted.isEmpty() ? "" : wanted.get(0).toLowerCase(Locale.ROOT);
            List<String> candidates = switch (Objects.toString(get(condition, "fieldPath", "field_path"), "")) {
                case "name.search" -> List.of(Objects.toString(contact.get("name"), ""));
                case "emails.search" -> strings(contact.get("emails"));
                case "phoneNumbers" -> strings(contact.get("phoneNumbers"));
                default -> throw new Failure("unknown contact field " + get(condition, "fieldPath", "field_path"));
            };
            boolean exact = "EQ".equals(condition.get("operator"));
            return candidates.stream().map(v -> v.toLowerCase(Locale.ROOT))
                .anyMatch(v -> exact ? v.equals(term) : v.contains(term));
        };
    }

    private static Map<String, Object> findConversation(Ctx ctx, Object idOrUid) {
        Map<String, Object> conversation = ctx.store.find("conversations", "id", idOrUid);
        if (conversation == null) conversation = ctx.store.find("conversations", "uid", idOrUid);
        if (conversation == null || !ctx.store.canSeeLocation(ctx.user, str(conversation.get("locationUid")))) {
            throw new Failure("Conversation not found");
        }
        return conversation;
    }

    /** Closes or reopens a conversation, or moves it to another inbox of its location. */
    private static Object conversationUpdate(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> conversation = findConversation(ctx, input.get("id"));
        if (input.get("inboxUid") != null) {
            Map<String, Object> inbox = ctx.store.find("inboxes", "uid", inboxUid(ctx.store, str(input.get("inboxUid"))));
            if (inbox == null || !Objects.equals(inbox.get("locationUid"), conversation.get("locationUid"))) {
                throw new Failure("Inbox not found");
            }
            conversation.put("inboxUid", inbox.get("uid"));
        }
        if (input.get("closed") != null) conversation.put("closed", bool(input.get("closed")));
        return conversationView(ctx, conversation);
    }

    private static Object updateReadStatus(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> conversation = findConversation(ctx, input.get("conversationUid"));
        List<Object> readBy = new ArrayList<>(strings(conversation.get("readByUserUids")));
        Object userUid = ctx.user.get("uid");
        readBy.remove(userUid);
        if (bool(input.get("read"))) readBy.add(userUid);
        conversation.put("readByUserUids", readBy);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("mostRecentReadAt", OffsetDateTime.now(ZoneOffset.UTC)
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")));
        out.put("lastName", ctx.user.get("lastName"));
        return out;
    }
}
