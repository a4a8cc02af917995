// A local stand-in for the app's backend: team chat (chats, their items, reactions, members' read and
// notification state) on /graphql/native, and the messageSent subscription on the team chat socket.
package localbackend;

import static localbackend.Store.str;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import localbackend.GraphQL.Ctx;
import localbackend.GraphQL.Failure;
import localbackend.GraphQL.Resolver;

/**
 * A chat record: uid, chatType (DIRECT or GROUP), name, organizationUid, members [{userUid, readAt,
 * notification}] and items [{uid, itemType, body, attachment*, insertedAt, senderUid, reactions
 * [{uid, userUid, name, native, unified, skin}]}], oldest item first.
 */
public final class TeamchatOps {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
        .withZone(ZoneOffset.UTC);

    static void register(Map<String, Resolver> fields) {
        fields.put("chats", ctx -> chatsOf(ctx).stream()
            .sorted(Comparator.comparing((Map<String, Object> c) -> Objects.toString(lastItemAt(c), "")).reversed())
            .map(c -> chatView(ctx.store, c, ctx.user)).toList());
        fields.put("chat", ctx -> chatView(ctx.store, chat(ctx, ctx.input().get("uid")), ctx.user));
        fields.put("chatItems", TeamchatOps::chatItems);
        fields.put("chatUser", ctx -> Map.of("notification", member(chat(ctx, ctx.input().get("chatUid")), ctx.user)
            .get("notification")));
        fields.put("createChat", TeamchatOps::createChat);
        fields.put("createMessage", TeamchatOps::createMessage);
        fields.put("markChatAsRead", TeamchatOps::markChatAsRead);
        fields.put("addReaction", TeamchatOps::addReaction);
        fields.put("removeReaction", TeamchatOps::removeReaction);
        fields.put("updateChatUser", TeamchatOps::updateChatUser);
        Resolver searchUsers = fields.get("searchUsers");
        fields.put("searchUsers", ctx -> "teamchat".equals(ctx.input().get("withProduct"))
            ? Map.of("users", teamchatUsers(ctx)) : searchUsers.resolve(ctx));
    }

    private static boolean enrolled(Ctx ctx) {
        return Store.bool(Store.map(ctx.organization().get("productFlags")).get("enrolledInTeamchat"));
    }

    private static List<Map<String, Object>> chatsOf(Ctx ctx) {
        if (!enrolled(ctx)) return List.of();
        return ctx.store.list("chats").stream().filter(c -> isMember(c, ctx.user)).toList();
    }

    private static Map<String, Object> chat(Ctx ctx, Object uid) {
        return chatsOf(ctx).stream().filter(c -> Objects.equals(c.get("uid"), uid)).findFirst()
            .orElseThrow(() -> new Failure("chat not found"));
    }

    static boolean isMember(Map<String, Object> chat, Map<String, Object> user) {
        return members(chat).stream().anyMatch(m -> Objects.equals(m.get("userUid"), user.get("uid")));
    }

    private static List<Map<String, Object>> members(Map<String, Object> chat) {
        return Store.cast(chat.get("members"));
    }

    private static Map<String, Object> member(Map<String, Object> chat, Map<String, Object> user) {
        return members(chat).stream().filter(m -> Objects.equals(m.get("userUid"), user.get("uid"))).findFirst()
            .orElseThrow(() -> new Failure("not a member of this chat"));
    }

    private static List<Map<String, Object>> items(Map<String, Object> chat) {
        return Store.cast(chat.computeIfAbsent("items", k -> new ArrayList<>()));
    }

    private static String lastItemAt(Map<String, Object> chat) {
        List<Map<String, Object>> items = items(chat);
        return items.isEmpty() ? null : str(items.get(items.size() - 1).get("insertedAt"));
    }

    /** Items of others inserted after the member's readAt (all of them when it has none). */
    private static long unreadCount(Map<String, Object> chat, Map<String, Object> user) {
        String readAt = str(member(chat, user).get("readAt"));
        return items(chat).stream()
            .filter(i -> !Objects.equals(i.get("senderUid"), user.get("uid")))
            .filter(i -> readAt == null || Instant.parse(str(i.get("insertedAt"))).isAfter(Instant.parse(readAt)))
            .count();
    }

    private static Map<String, Object> userView(Map<String, Object> user) {
        Map<String, Object> out = InboxOps.userView(user);
        if (out == null) return null;
        out.put("email", user.get("email"));
        out.put("phone", user.get("phone"));
        return out;
    }

    static Map<String, Object> chatView(Store store, Map<String, Object> chat, Map<String, Object> viewer) {
        long unread = unreadCount(chat, viewer);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("uid", chat.get("uid"));
        out.put("chatType", chat.get("chatType"));
        out.put("name", chat.get("name"));
        out.put("isNamed", chat.get("name") != null);
        out.put("isHidden", false);
        out.put("isRemoved", false);
        out.put("isUnread", unread > 0);
        out.put("unreadCount", unread);
        out.put("lastItemAt", lastItemAt(chat));
        List<Map<String, Object>> members = members(chat).stream().map(m -> userView(store.user(str(m.get("userUid")))))
            .toList();
        out.put("members", members);
        out.put("membersCount", members.size());
        out.put("userCount", members.size());
        return out;
    }

    private static Map<String, Object> itemView(Ctx ctx, Map<String, Object> chat, Map<String, Object> item) {
        Map<String, Object> out = new LinkedHashMap<>(item);
        out.remove("senderUid");
        out.put("chatUid", chat.get("uid"));
        out.putIfAbsent("isEdited", false);
        out.put("sender", userView(ctx.store.user(str(item.get("senderUid")))));
        // One entry per emoji: its count, who reacted, and whether the viewer did (then its uid is theirs).
        Map<String, List<Map<String, Object>>> byEmoji = new LinkedHashMap<>();
        for (Map<String, Object> reaction : reactions(item)) {
            byEmoji.computeIfAbsent(str(reaction.get("native")), k -> new ArrayList<>()).add(reaction);
        }
        List<Object> reactions = new ArrayList<>();
        for (List<Map<String, Object>> group : byEmoji.values()) {
            Map<String, Object> own = group.stream().filter(r -> Objects.equals(r.get("userUid"), ctx.user.get("uid")))
                .findFirst().orElse(null);
            Map<String, Object> first = own != null ? own : group.get(0);
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("uid", first.get("uid"));
            view.put("chatItemUid", item.get("uid"));
            view.put("count", group.size());
            view.put("name", first.get("name"));
            view.put("native", first.get("native"));
            view.put("unified", first.get("unified"));
            view.put("skin", first.get("skin"));
            view.put("selected", own != null);
            view.put("reactionUsers", group.stream().map(r -> {
                Map<String, Object> user = userView(ctx.store.user(str(r.get("userUid"))));
                user.put("userUid", r.get("userUid"));
                return user;
            }).toList());
            reactions.add(view);
        }
        out.put("reactions", reactions);
        return out;
    }

    private static List<Map<String, Object>> reactions(Map<String, Object> item) {
        return Store.cast(item.computeIfAbsent("reactions", k -> new ArrayList<>()));
    }

    /** Newest first; the cursor is the number of items already sent. */
    private static Object chatItems(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> chat = chat(ctx, input.get("chatUid"));
        List<Map<String, Object>> newestFirst = new ArrayList<>(items(chat));
        Collections.reverse(newestFirst);
        int limit = input.get("limit") == null ? 20 : ((Number) input.get("limit")).intValue();
        int from = input.get("cursor") == null ? 0 : Integer.parseInt(str(input.get("cursor")));
        int to = Math.min(newestFirst.size(), from + limit);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("chatItems", newestFirst.subList(Math.min(from, to), to).stream().map(i -> itemView(ctx, chat, i))
            .toList());
        out.put("nextCursor", to < newestFirst.size() ? String.valueOf(to) : null);
        return out;
    }

    /** Two members make a direct message (the existing one, if any); more make a group. */
    private static Object createChat(Ctx ctx) {
        if (!enrolled(ctx)) throw new Failure("organization is not enrolled in team chat");
        Set<String> uids = new HashSet<>();
        for (Object chatUser : Store.<List<Object>>cast(ctx.input().getOrDefault("chatUsers", List.of()))) {
            Map<String, Object> user = ctx.store.user(str(Store.map(chatUser).get("userUid")));
            if (user == null || !Objects.equals(user.get("organizationUid"), ctx.user.get("organizationUid"))) {
                throw new Failure("unknown user");
            }
            uids.add(str(user.get("uid")));
        }
        if (!uids.contains(str(ctx.user.get("uid"))) || uids.size() < 2) {
            throw new Failure("a chat needs you and at least one other member");
        }
        for (Map<String, Object> chat : chatsOf(ctx)) {
            Set<String> existing = new HashSet<>();
            members(chat).forEach(m -> existing.add(str(m.get("userUid"))));
            if (uids.size() == 2 && "DIRECT".equals(chat.get("chatType")) && existing.equals(uids)) {
                return chatView(ctx.store, chat, ctx.user);
            }
        }
        Map<String, Object> chat = new LinkedHashMap<>();
        chat.put("uid", UUID.randomUUID().toString());
        chat.put("chatType", uids.size() == 2 ? "DIRECT" : "GROUP");
        chat.put("name", null);
        chat.put("organizationUid", ctx.user.get("organizationUid"));
        List<Map<String, Object>> members = new ArrayList<>();
        for (String uid : uids) {
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("uid", UUID.randomUUID().toString());
            member.put("userUid", uid);
            member.put("readAt", null);
            member.put("notification", "ALL");
            members.add(member);
        }
        chat.put("members", members);
        chat.put("items", new ArrayList<>());
        ctx.store.list("chats").add(chat);
        return chatView(ctx.store, chat, ctx.user);
    }

    /** Sends body to the chat as the user with this uid would from their app. */
    public static void send(BackendServer server, String userUid, String chatUid, String body) {
        synchronized (server.store()) {
            createMessage(new Ctx(server, server.store().user(userUid),
                Map.of("input", Map.of("chatUid", chatUid, "body", body)), "mutation", null));
        }
    }

    /** Adds the item, marks the chat read for its sender and tells the members' sockets. */
    private static Object createMessage(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> chat = chat(ctx, input.get("chatUid"));
        String body = str(input.get("body"));
        String attachmentUrl = str(input.get("attachmentUrl"));
        if ((body == null || body.isBlank()) && attachmentUrl == null) throw new Failure("message is empty");
        String now = DATE.format(Instant.now());
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("uid", UUID.randomUUID().toString());
        item.put("itemType", "MESSAGE");
        item.put("body", body);
        item.put("attachmentUrl", attachmentUrl);
        item.put("attachmentContentType", input.get("attachmentContentType"));
        item.put("attachmentThumbnailUrl", null);
        item.put("insertedAt", now);
        item.put("isEdited", false);
        item.put("senderUid", ctx.user.get("uid"));
        item.put("reactions", new ArrayList<>());
        items(chat).add(item);
        member(chat, ctx.user).put("readAt", now);
        Map<String, Object> chatRef = new LinkedHashMap<>();
        chatRef.put("uid", chat.get("uid"));
        chatRef.put("chatType", chat.get("chatType"));
        chatRef.put("name", chat.get("name"));
        chatRef.put("__typename", "Chat");
        Map<String, Object> sent = new LinkedHashMap<>();
        sent.put("chat", chatRef);
        sent.put("chatItem", Map.of("uid", item.get("uid"), "__typename", "ChatItem"));
        sent.put("__typename", "MessageSent");
        ctx.server.publish("messageSent", (user, args) -> isMember(chat, user), sent);
        return itemView(ctx, chat, item);
    }

    /** Read up to readAt (now when absent): an earlier time makes the later items unread again. */
    private static Object markChatAsRead(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> chat = chat(ctx, input.get("chatUid"));
        String readAt = str(input.get("readAt"));
        Instant at;
        try {
            at = readAt == null ? Instant.now() : Instant.parse(readAt);
        } catch (RuntimeException e) {
            throw new Failure("readAt is not a date-time");
        }
        Map<String, Object> member = member(chat, ctx.user);
        member.put("readAt", DATE.format(at));
        return Map.of("chatUid", chat.get("uid"), "uid", member.get("uid"));
    }

    private static Map<String, Object> itemOf(Ctx ctx, Object itemUid) {
        for (Map<String, Object> chat : chatsOf(ctx)) {
            for (Map<String, Object> item : items(chat)) {
                if (Objects.equals(item.get("uid"), itemUid)) return item;
            }
        }
        throw new Failure("chat item not found");
    }

    private static Object addReaction(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> item = itemOf(ctx, input.get("chatItemUid"));
        if (input.get("native") == null) throw new Failure("native is required");
        for (Map<String, Object> reaction : reactions(item)) {
            if (Objects.equals(reaction.get("userUid"), ctx.user.get("uid"))
                && Objects.equals(reaction.get("native"), input.get("native"))) {
                return Map.of("uid", reaction.get("uid"));
            }
        }
        Map<String, Object> reaction = new LinkedHashMap<>();
        reaction.put("uid", UUID.randomUUID().toString());
        reaction.put("userUid", ctx.user.get("uid"));
        reaction.put("name", input.get("name"));
        reaction.put("native", input.get("native"));
        reaction.put("unified", input.get("unified"));
        reaction.put("skin", input.get("skin"));
        reactions(item).add(reaction);
        return Map.of("uid", reaction.get("uid"));
    }

    /** Takes back the user's own reaction with the emoji of the reaction that uid names. */
    private static Object removeReaction(Ctx ctx) {
        Object uid = ctx.input().get("uid");
        for (Map<String, Object> chat : chatsOf(ctx)) {
            for (Map<String, Object> item : items(chat)) {
                Map<String, Object> named = reactions(item).stream().filter(r -> Objects.equals(r.get("uid"), uid))
                    .findFirst().orElse(null);
                if (named != null && reactions(item).removeIf(r -> Objects.equals(r.get("native"), named.get("native"))
                    && Objects.equals(r.get("userUid"), ctx.user.get("uid")))) {
                    return Map.of("uid", uid);
                }
            }
        }
        throw new Failure("reaction not found");
    }

    private static Object updateChatUser(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> chat = chat(ctx, input.get("chatUid"));
        String notification = str(input.get("notification"));
        if (!"ALL".equals(notification) && !"MENTION".equals(notification)) {
            throw new Failure("notification must be ALL or MENTION");
        }
        Map<String, Object> member = member(chat, ctx.user);
        member.put("notification", notification);
        return Map.of("chatUid", chat.get("uid"), "uid", member.get("uid"));
    }

    /** The users of the caller's organisation, when it has team chat. */
    private static List<Map<String, Object>> teamchatUsers(Ctx ctx) {
        if (!enrolled(ctx) || !Objects.equals(ctx.input().get("organizationUid"), ctx.user.get("organizationUid"))) {
            return List.of();
        }
        return ctx.store.list("users").stream()
            .filter(u -> Objects.equals(u.get("organizationUid"), ctx.user.get("organizationUid")))
            .map(TeamchatOps::userView).toList();
    }
}
