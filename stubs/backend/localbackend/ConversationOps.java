// A local stand-in for the app's backend: one conversation's screen - the conversation and its items,
// sending (text, media, composer-app tiles), notes, assignment, transfer, templates, scheduled messages,
// AI flags, lead details, block and opt-out - on /graphql/native and the typing events on live-events.
package localbackend;

import static localbackend.Store.bool;
import static localbackend.Store.str;
import static localbackend.Store.strings;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import localbackend.GraphQL.Ctx;
import localbackend.GraphQL.Failure;
import localbackend.GraphQL.Resolver;

public final class ConversationOps {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");

    static void register(Map<String, Resolver> fields, Map<String, Resolver> liveEvents) {
        fields.put("conversation", ctx -> InboxOps.conversationView(ctx, find(ctx, ctx.input().get("id") != null
            ? ctx.input().get("id") : ctx.input().get("uid"))));
        fields.put("conversationsByPhone", ConversationOps::conversationByPhone);
        fields.put("conversationItemsPage", ConversationOps::itemsPage);
        fields.put("sendMessage", ConversationOps::sendMessage);
        fields.put("sendMessageInNewConversation", ConversationOps::sendMessageInNewConversation);
        fields.put("createPresignedUrl", ctx -> ctx.server.presignedUploadUrl(ctx.request,
            Objects.toString(ctx.input().get("fileName"), "file")));
        fields.put("shortLink", ctx -> Objects.requireNonNull(str(ctx.input().get("fullUrl")), "fullUrl"));
        fields.put("eventCreateByChannelIdentifier", ConversationOps::createNote);
        fields.put("conversationsUpdateAssignUser", ConversationOps::assign);
        fields.put("conversationsUpdateUnassignUser", ConversationOps::unassign);
        fields.put("conversationsUpdateLocationTransfer", ConversationOps::transfer);
        fields.putIfAbsent("conversationUpdate", ConversationOps::update);
        fields.put("blockContactChannel", ConversationOps::block);
        fields.put("optOutContact", ConversationOps::optOut);
        fields.put("templates", ctx -> templatesOf(ctx, null));
        fields.put("templatesPaginated", ctx -> Map.of("templates",
            templatesOf(ctx, str(ctx.input().get("types"))), "cursor", ""));
        fields.put("defaultReviewInviteTemplateUids", ctx -> Map.of("__typename", "DefaultReviewInviteTemplateUids",
            "defaultTemplateUid", Objects.toString(location(ctx).get("defaultReviewInviteTemplateUid"), "")));
        fields.put("composerApps", ctx -> ctx.store.list("composerApps").stream()
            .filter(app -> Objects.equals(app.get("locationUid"), str(location(ctx).get("uid")))).toList());
        fields.put("aiFeatureFlags", ctx -> Map.of("__typename", "AiFeatureFlags",
            "generateLongResponseEnabled", bool(location(ctx).get("aiLongRepliesEnabled")),
            "generateQuickRepliesEnabled", bool(location(ctx).get("aiQuickRepliesEnabled"))));
        fields.put("tenDlcLocation", ctx -> Map.of("__typename", "TenDlcLocation", "hasTollFreeNumber", false,
            "isTenDlcLocation", false, "registrationStatus", "APPROVED", "shouldBlockComposer", false));
        fields.put("getActivityView", ConversationOps::lead);
        fields.put("searchUsers", ConversationOps::searchUsers);
        fields.put("scheduledMessagesByConversation", ctx -> ctx.store.list("scheduledMessages").stream()
            .filter(m -> Objects.equals(m.get("conversationUid"), str(find(ctx, ctx.input().get("conversationUid")).get("uid"))))
            .map(m -> scheduledView(ctx, m)).toList());
        fields.put("scheduledMessageCreate", ctx -> createScheduled(ctx, find(ctx, ctx.input().get("conversationUid"))));
        fields.put("scheduledMessageCreateForNewConversation", ConversationOps::createScheduledForNewConversation);
        fields.put("scheduledMessageUpdate", ConversationOps::updateScheduled);
        liveEvents.put("typingInConversation", ConversationOps::typing);
    }

    /** The contact writes to the conversation: the item is stored and pushed as "message-incoming". */
    public static void receive(BackendServer server, String conversationUid, String text) {
        Map<String, Object> conversation;
        Map<String, Object> contact;
        synchronized (server.store()) {
            conversation = server.store().find("conversations", "uid", conversationUid);
            contact = Store.map(conversation.get("contact"));
            addItem(conversation, "INBOUND", text, str(contact.get("name")), null);
            conversation.put("readByUserUids", new ArrayList<>());
            conversation.put("closed", false);
        }
        server.pushMessageIncoming(str(conversation.get("locationUid")), str(conversation.get("id")),
            str(conversation.get("inboxUid")), text, str(contact.get("name")));
    }

    /** Whether an app socket has joined the location's conversations channel (the one a conversation's screen joins). */
    public static boolean listening(BackendServer server, String locationUid) {
        return server.sockets.stream().anyMatch(s -> s.realtime
            && s.joined.containsKey("private-location-" + locationUid + "-conversations"));
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).format(DATE);
    }

    private static Map<String, Object> find(Ctx ctx, Object idOrUid) {
        Map<String, Object> conversation = ctx.store.find("conversations", "id", idOrUid);
        if (conversation == null) conversation = ctx.store.find("conversations", "uid", idOrUid);
        if (conversation == null || !ctx.store.canSeeLocation(ctx.user, str(conversation.get("locationUid")))) {
            throw new Failure("Conversation not found");
        }
        return conversation;
    }

    /** The location named by the input's locationUid, when the user may see it. */
    private static Map<String, Object> location(Ctx ctx) {
        String uid = str(ctx.input().get("locationUid"));
        Map<String, Object> location = ctx.store.location(uid);
        if (location == null || !ctx.store.canSeeLocation(ctx.user, uid)) throw new Failure("Location not found");
        return location;
    }

    private static Map<String, Object> addItem(Map<String, Object> conversation, String direction, String body,
                                               String senderName, String userUid) {
        List<Map<String, Object>> items = Store.cast(conversation.computeIfAbsent("items", k -> new ArrayList<>()));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", conversation.get("id") + String.valueOf(10 + items.size()));
        item.put("uid", UUID.randomUUID().toString());
        item.put("body", body);
        item.put("direction", direction);
        item.put("publishDate", now());
        item.put("senderName", senderName);
        item.put("userUid", userUid);
        items.add(item);
        return item;
    }

    private static Object conversationByPhone(Ctx ctx) {
        String digits = Objects.toString(ctx.input().get("phoneNumber"), "").replaceAll("[^0-9]", "");
        String locationUid = str(ctx.input().get("locationUid"));
        for (Map<String, Object> conversation : ctx.store.list("conversations")) {
            String channel = Objects.toString(Store.map(conversation.get("contact")).get("channelUniqueIdentifier"), "");
            if (!digits.isEmpty() && channel.replaceAll("[^0-9]", "").endsWith(digits)
                && (locationUid == null || locationUid.equals(conversation.get("locationUid")))
                && ctx.store.canSeeLocation(ctx.user, str(conversation.get("locationUid")))) {
                return InboxOps.conversationView(ctx, conversation);
            }
        }
        return null;
    }

    /**
     * Pages of 20 items, oldest first within a page; the cursor is the index where the page ends (older
     * pages) or starts (newer pages): "o:N" pages back from N, "n:N" forward from N.
     */
    private static Object itemsPage(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> conversation = find(ctx, input.get("conversationUid") != null
            ? input.get("conversationUid") : input.get("conversationId"));
        List<Map<String, Object>> all = Store.cast(conversation.getOrDefault("items", List.of()));
        boolean attachmentsOnly = "ATTACHMENT".equals(Store.map(input.get("filter")).get("type"));
        List<Map<String, Object>> items = attachmentsOnly
            ? all.stream().filter(i -> i.get("attachmentUrl") != null).toList() : all;
        int limit = input.get("limit") == null ? 20 : ((Number) input.get("limit")).intValue();
        String cursor = str(input.get("cursor"));
        int end;
        int start;
        if (cursor != null && cursor.startsWith("n:")) {
            start = Integer.parseInt(cursor.substring(2));
            end = Math.min(items.size(), start + limit);
        } else {
            end = cursor != null && cursor.startsWith("o:") ? Integer.parseInt(cursor.substring(2)) : items.size();
            Object target = input.get("targetConversationItemUid");
            for (int i = 0; target != null && cursor == null && i < items.size(); i++) {
                if (target.equals(items.get(i).get("uid"))) end = Math.min(items.size(), i + limit / 2 + 1);
            }
            start = Math.max(0, end - limit);
        }
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> item : items.subList(start, end)) page.add(InboxOps.itemView(ctx, conversation, item));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("conversationItems", page);
        out.put("olderItemsCursor", start > 0 ? "o:" + start : null);
        out.put("newerItemsCursor", end < items.size() ? "n:" + end : null);
        out.put("nextCursor", start > 0 ? "o:" + start : null);
        return out;
    }

    /** A message from the user: text, an attachment or a composer-app tile; it reaches the location's sockets. */
    private static Object sendMessage(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> recipient = Store.map(input.get("recipient"));
        Map<String, Object> conversation = find(ctx, recipient.get("conversationUid"));
        return send(ctx, conversation, input);
    }

    private static Map<String, Object> send(Ctx ctx, Map<String, Object> conversation, Map<String, Object> input) {
        Map<String, Object> content = Store.map(input.get("content"));
        Map<String, Object> sender = Store.map(input.get("sender"));
        String senderName = Objects.toString(sender.get("senderName"), ctx.user.get("firstName") + " " + ctx.user.get("lastName"));
        String userUid = str(ctx.user.get("uid"));
        List<Object> items = new ArrayList<>();
        String text = str(content.get("text"));
        if (text != null && !text.isBlank()) {
            Map<String, Object> item = addItem(conversation, "OUTBOUND", text, senderName, userUid);
            item.put("subject", content.get("subject"));
            items.add(item);
        }
        for (Object value : (List<?>) input.getOrDefault("richItems", List.of())) {
            Map<String, Object> rich = Store.map(value);
            Map<String, Object> item = addItem(conversation, "OUTBOUND", null, senderName, userUid);
            if ("TILE".equals(rich.get("type"))) {
                String data = str(Store.map(rich.get("dynamicSend")).get("data"));
                item.put("header", rich.get("title"));
                item.put("iconUrl", rich.get("iconUrl"));
                item.put("body", data == null ? null : str(Store.map(Store.plain(
                    com.google.gson.JsonParser.parseString(data))).get("body")));
                item.put("type", "tile");
            } else {
                item.put("type", "attachment");
                item.put("attachmentUrl", rich.get("url"));
                item.put("attachmentContentType", rich.get("contentType"));
            }
            items.add(item);
        }
        if (items.isEmpty()) throw new Failure("A message needs text or an attachment");
        Map<String, Object> actions = Store.map(input.get("conversationActions"));
        if (actions.get("setIsOpen") != null) conversation.put("closed", !bool(actions.get("setIsOpen")));
        if (actions.get("assignToUserUid") != null) conversation.put("assignedUserUid", actions.get("assignToUserUid"));
        conversation.put("readByUserUids", new ArrayList<>(List.of(userUid)));
        Map<String, Object> last = Store.map(items.get(items.size() - 1));
        ctx.server.pushMessageIncoming(str(conversation.get("locationUid")), str(conversation.get("id")),
            str(conversation.get("inboxUid")), Objects.toString(last.get("body"), ""), senderName);
        Map<String, Object> contact = Store.map(conversation.get("contact"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("conversation", Map.of("uid", conversation.get("uid"), "insertedAt", now()));
        out.put("items", items.stream().map(i -> InboxOps.itemView(ctx, conversation, Store.map(i))).toList());
        out.put("messageUid", last.get("uid"));
        out.put("recipient", Map.of("channel", contact.get("channelType"),
            "channelIdentifier", contact.get("channelUniqueIdentifier"), "name", Objects.toString(contact.get("name"), "")));
        return out;
    }

    /** The first message to a channel: the conversation is created (or found) in the location's default inbox. */
    private static Object sendMessageInNewConversation(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> recipient = Store.map(input.get("recipient"));
        return send(ctx, conversationFor(ctx, str(input.get("locationUid")), str(recipient.get("channel")),
            str(recipient.get("channelIdentifier")), str(recipient.get("name"))), input);
    }

    private static Map<String, Object> conversationFor(Ctx ctx, String locationUid, String channelType,
                                                       String channelIdentifier, String name) {
        if (locationUid == null || !ctx.store.canSeeLocation(ctx.user, locationUid)) throw new Failure("Location not found");
        if (channelIdentifier == null || channelIdentifier.isBlank()) throw new Failure("A recipient is required");
        for (Map<String, Object> conversation : ctx.store.list("conversations")) {
            if (locationUid.equals(conversation.get("locationUid")) && channelIdentifier.equals(
                Store.map(conversation.get("contact")).get("channelUniqueIdentifier"))) {
                return conversation;
            }
        }
        Map<String, Object> inbox = ctx.store.list("inboxes").stream()
            .filter(i -> locationUid.equals(i.get("locationUid"))).findFirst().orElse(Map.of());
        Map<String, Object> conversation = new LinkedHashMap<>();
        conversation.put("id", String.valueOf(6000 + ctx.store.list("conversations").size()));
        conversation.put("uid", UUID.randomUUID().toString());
        conversation.put("locationUid", locationUid);
        conversation.put("inboxUid", inbox.get("uid"));
        conversation.put("assignedUserUid", null);
        conversation.put("closed", false);
        conversation.put("readByUserUids", new ArrayList<>());
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("name", name);
        contact.put("channelType", channelType == null ? "PHONE" : channelType.toUpperCase(Locale.ROOT));
        contact.put("channelUniqueIdentifier", channelIdentifier);
        contact.put("contactChannelUid", UUID.randomUUID().toString());
        conversation.put("contact", contact);
        conversation.put("items", new ArrayList<>());
        ctx.store.list("conversations").add(conversation);
        return conversation;
    }

    private static Object createNote(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        String body = str(input.get("body"));
        if (body == null || body.isBlank()) throw new Failure("A note needs a body");
        String locationUid = str(input.get("locationUid"));
        String channel = str(input.get("channelUniqueIdentifier"));
        Map<String, Object> conversation = ctx.store.list("conversations").stream()
            .filter(c -> Objects.equals(c.get("locationUid"), locationUid)
                && Objects.equals(Store.map(c.get("contact")).get("channelUniqueIdentifier"), channel))
            .findFirst().orElseThrow(() -> new Failure("Conversation not found"));
        find(ctx, conversation.get("uid"));
        Map<String, Object> note = addItem(conversation, "EVENT", body, str(input.get("senderName")),
            str(ctx.user.get("uid")));
        note.put("type", "conversation_note");
        return Map.of("id", note.get("id"));
    }

    private static List<Map<String, Object>> targets(Ctx ctx) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : strings(ctx.input().get("ids"))) out.add(find(ctx, id));
        if (out.isEmpty()) throw new Failure("ids is required");
        return out;
    }

    private static Object assign(Ctx ctx) {
        Map<String, Object> user = ctx.store.user(str(ctx.input().get("assignedUserUid")));
        List<Map<String, Object>> conversations = targets(ctx);
        for (Map<String, Object> conversation : conversations) {
            if (user == null || !ctx.store.canSeeLocation(user, str(conversation.get("locationUid")))) {
                throw new Failure("User not found");
            }
            conversation.put("assignedUserUid", user.get("uid"));
        }
        return conversations.stream().map(c -> {
            Map<String, Object> out = new LinkedHashMap<>(InboxOps.userView(user));
            out.put("id", user.get("uid"));
            out.put("email", user.get("email"));
            return Map.of("id", c.get("id"), "assignedUser", out);
        }).toList();
    }

    private static Object unassign(Ctx ctx) {
        List<Map<String, Object>> conversations = targets(ctx);
        conversations.forEach(c -> c.put("assignedUserUid", null));
        return conversations.stream().map(c -> Map.of("id", c.get("id"))).toList();
    }

    private static Object transfer(Ctx ctx) {
        String locationUid = str(ctx.input().get("toLocationUid"));
        if (ctx.store.location(locationUid) == null || !ctx.store.canSeeLocation(ctx.user, locationUid)) {
            throw new Failure("Location not found");
        }
        List<Map<String, Object>> conversations = targets(ctx);
        Map<String, Object> inbox = ctx.store.list("inboxes").stream()
            .filter(i -> locationUid.equals(i.get("locationUid"))).findFirst().orElse(Map.of());
        for (Map<String, Object> conversation : conversations) {
            conversation.put("locationUid", locationUid);
            conversation.put("inboxUid", inbox.get("uid"));
            conversation.put("assignedUserUid", null);
        }
        return conversations.stream().map(c -> Map.of("id", c.get("id"), "locationUid", locationUid)).toList();
    }

    /** Closes or reopens a conversation, or moves it to another inbox of its location. */
    private static Object update(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> conversation = find(ctx, input.get("id"));
        if (input.get("inboxUid") != null) {
            Map<String, Object> inbox = ctx.store.find("inboxes", "uid", input.get("inboxUid"));
            if (inbox == null || !Objects.equals(inbox.get("locationUid"), conversation.get("locationUid"))) {
                throw new Failure("Inbox not found");
            }
            conversation.put("inboxUid", inbox.get("uid"));
        }
        if (input.get("closed") != null) conversation.put("closed", bool(input.get("closed")));
        return InboxOps.conversationView(ctx, conversation);
    }

    private static Map<String, Object> contactByChannel(Ctx ctx, String contactChannelUid) {
        for (Map<String, Object> conversation : ctx.store.list("conversations")) {
            Map<String, Object> contact = Store.map(conversation.get("contact"));
            if (contactChannelUid != null && contactChannelUid.equals(contact.get("contactChannelUid"))
                && ctx.store.canSeeLocation(ctx.user, str(conversation.get("locationUid")))) {
                return contact;
            }
        }
        throw new Failure("Contact not found");
    }

    private static Object block(Ctx ctx) {
        String channelUid = str(ctx.input().get("contactChannelUid"));
        Map<String, Object> contact = contactByChannel(ctx, channelUid);
        contact.put("blockedAt", bool(ctx.input().get("block")) ? now() : null);
        return Map.of("id", channelUid);
    }

    private static Object optOut(Ctx ctx) {
        Map<String, Object> conversation = find(ctx, ctx.input().get("conversationId"));
        Map<String, Object> contact = Store.map(conversation.get("contact"));
        contact.put("optedOutAt", now());
        return Map.of("id", conversation.get("id"));
    }

    private static List<Map<String, Object>> templatesOf(Ctx ctx, String type) {
        String locationUid = str(location(ctx).get("uid"));
        return ctx.store.list("templates").stream()
            .filter(t -> Objects.equals(t.get("locationUid"), locationUid) && (type == null || type.equals(t.get("type"))))
            .toList();
    }

    private static Object lead(Ctx ctx) {
        Map<String, Object> lead = ctx.store.find("leads", "uid", ctx.input().get("leadUid"));
        if (lead == null || !ctx.store.canSeeLocation(ctx.user, str(lead.get("locationUid")))) {
            return Map.of("__typename", "UnexpectedResponse", "key", "not_found", "message", "Lead not found");
        }
        Map<String, Object> out = new LinkedHashMap<>(lead);
        out.put("__typename", "ActivityView");
        out.put("location", Map.of("name", ctx.store.location(str(lead.get("locationUid"))).get("name")));
        return out;
    }

    /** The users who may see the location, whose name or handle holds the query, in pages. */
    private static Object searchUsers(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        String query = Objects.toString(input.get("query"), "").toLowerCase(Locale.ROOT);
        String locationUid = str(input.get("locationUid"));
        List<Map<String, Object>> users = ctx.store.list("users").stream()
            .filter(u -> Objects.equals(u.get("organizationUid"), ctx.user.get("organizationUid")))
            .filter(u -> locationUid == null || ctx.store.canSeeLocation(u, locationUid))
            .filter(u -> (u.get("firstName") + " " + u.get("lastName")).toLowerCase(Locale.ROOT).contains(query))
            .map(u -> {
                Map<String, Object> view = new LinkedHashMap<>(InboxOps.userView(u));
                view.put("handle", u.get("email"));
                view.put("phone", Objects.toString(u.get("phone"), ""));
                return view;
            }).toList();
        int limit = input.get("limit") == null ? 20 : ((Number) input.get("limit")).intValue();
        int from = input.get("cursor") == null ? 0 : Integer.parseInt(str(input.get("cursor")));
        int to = Math.min(users.size(), from + limit);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("users", users.subList(Math.min(from, to), to));
        out.put("nextCursor", to < users.size() ? String.valueOf(to) : null);
        out.put("totalUsers", users.size());
        return out;
    }

    /** A scheduled message's sendAt as the app reads it back ("yyyy-MM-dd HH:mm:ss.SSSSSS'Z'"), whatever form it came in. */
    static String sendAtView(Object sendAt) {
        return sendAt == null ? null : OffsetDateTime.parse(str(sendAt)).withOffsetSameInstant(ZoneOffset.UTC)
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS'Z'"));
    }

    private static Map<String, Object> scheduledView(Ctx ctx, Map<String, Object> message) {
        Map<String, Object> conversation = ctx.store.find("conversations", "uid", message.get("conversationUid"));
        Map<String, Object> contact = Store.map(conversation.get("contact"));
        Map<String, Object> out = new LinkedHashMap<>(message);
        out.put("channelUniqueIdentifier", contact.get("channelUniqueIdentifier"));
        out.put("contactName", contact.get("name"));
        out.put("sendAt", sendAtView(message.get("sendAt")));
        out.put("conversationId", conversation.get("id"));
        out.put("locationUid", conversation.get("locationUid"));
        out.put("user", InboxOps.userView(ctx.store.user(str(message.get("userUid")))));
        out.putIfAbsent("richItems", List.of());
        return out;
    }

    private static Map<String, Object> createScheduled(Ctx ctx, Map<String, Object> conversation) {
        Map<String, Object> input = ctx.input();
        String sendAt = str(input.get("sendAt"));
        if (sendAt == null || OffsetDateTime.parse(sendAt).isBefore(OffsetDateTime.now(ZoneOffset.UTC))) {
            throw new Failure("sendAt must be in the future");
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("uid", UUID.randomUUID().toString());
        message.put("conversationUid", conversation.get("uid"));
        message.put("messageBody", input.get("messageBody"));
        message.put("subject", input.get("subject"));
        message.put("sendAt", sendAt);
        message.put("richItems", input.getOrDefault("richItems", List.of()));
        message.put("userUid", ctx.user.get("uid"));
        ctx.store.list("scheduledMessages").add(message);
        return scheduledView(ctx, message);
    }

    private static Object createScheduledForNewConversation(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> conversation = conversationFor(ctx, str(input.get("locationUid")), str(input.get("channelType")),
            str(input.get("channelUniqueIdentifier")), str(input.get("customerName")));
        if (input.get("closed") != null) conversation.put("closed", bool(input.get("closed")));
        return createScheduled(ctx, conversation);
    }

    private static Object updateScheduled(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> message = ctx.store.find("scheduledMessages", "uid", input.get("uid"));
        if (message == null) throw new Failure("Scheduled message not found");
        find(ctx, message.get("conversationUid"));
        String sendAt = str(input.get("sendAt"));
        if (sendAt != null && OffsetDateTime.parse(sendAt).isBefore(OffsetDateTime.now(ZoneOffset.UTC))) {
            throw new Failure("sendAt must be in the future");
        }
        for (String key : List.of("messageBody", "subject", "sendAt", "richItems")) {
            if (input.containsKey(key)) message.put(key, input.get(key));
        }
        return scheduledView(ctx, message);
    }

    /** Tells the others watching the conversation that this user types. */
    private static Object typing(Ctx ctx) {
        Map<String, Object> conversation = find(ctx, ctx.input().get("conversationUid"));
        Object conversationUid = conversation.get("uid");
        Map<String, Object> user = new LinkedHashMap<>(InboxOps.userView(ctx.user));
        ctx.server.publish("conversationTypingStatusUpdated", (socketUser, args) ->
                !Objects.equals(socketUser.get("uid"), ctx.user.get("uid"))
                    && Objects.equals(Store.map(args.get("input")).get("conversationUid"), conversationUid),
            Map.of("user", user));
        return Map.of("userUid", ctx.user.get("uid"), "conversationUid", conversationUid);
    }
}
