// A local stand-in for the app's backend: what the app reads right after sign-in on /graphql/native.
package localbackend;

import static localbackend.GraphQL.typed;
import static localbackend.Store.bool;
import static localbackend.Store.str;
import static localbackend.Store.strings;

import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import localbackend.GraphQL.Ctx;
import localbackend.GraphQL.Resolver;

final class SessionOps {

    static void register(Map<String, Resolver> fields) {
        fields.put("userV2", ctx -> user(ctx, ctx.user));
        fields.put("updateUser", SessionOps::updateUser);
        fields.put("linkAuthorization", SessionOps::linkAuthorization);
        fields.put("accountStatus", ctx -> {
            Map<String, Object> organization = ctx.organization();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("organizationUid", organization.get("uid"));
            out.put("reason", organization.get("statusReason"));
            out.put("status", organization.get("status"));
            return out;
        });
        fields.put("userFeatureFlags", ctx -> typed("UserFeatureFlags",
            Map.of("hasViewedBottomNavFtux", bool(ctx.user.get("hasViewedBottomNavFtux")))));
        fields.put("organizationFeatureFlags", ctx -> ctx.organization().get("featureFlags"));
        fields.put("organizationProductFlags", ctx -> ctx.organization().get("productFlags"));
        fields.put("organizationProducts", ctx -> typed("OrganizationProducts",
            Map.of("products", ctx.organization().get("products"))));
        fields.put("locationV2", SessionOps::locationV2);
        fields.put("locationsSearchV2", SessionOps::locationsSearch);
        fields.put("allLocations", ctx -> typed("AllLocations", Map.of("locations",
            ctx.store.locationsOf(ctx.user).stream().filter(l -> !bool(l.get("archived"))).map(SessionOps::location)
                .toList())));
        fields.put("inboxes", SessionOps::inboxes);
        fields.put("myCounts", SessionOps::myCounts);
        fields.put("aiAgents", ctx -> typed("AiAgents", Map.of("agents", ctx.store.list("aiAgents").stream()
            .filter(agent -> ctx.store.canSeeLocation(ctx.user, str(agent.get("locationUid")))).toList())));
        fields.put("registerPushToken", SessionOps::registerPushToken);
    }

    private static Map<String, Object> user(Ctx ctx, Map<String, Object> user) {
        Map<String, Object> organization = ctx.store.organization(str(user.get("organizationUid")));
        Map<String, Object> role = ctx.store.find("roles", "slug", user.get("roleSlug"));
        Map<String, Object> out = new LinkedHashMap<>(user);
        out.remove("password");
        out.put("__typename", "UserV2");
        out.put("fullName", user.get("firstName") + " " + user.get("lastName"));
        out.put("organization", Map.of("businessName", organization.get("name")));
        out.put("accounts", organization.getOrDefault("paymentAccounts", List.of()));
        out.put("countryCodes", ctx.store.locationsOf(user).stream().map(l -> str(l.get("country"))).distinct().toList());
        out.put("pendoUserLevel", Map.of("roleName", role.get("name"), "roleSlug", role.get("slug")));
        out.put("hasAcceptedLatestTerms", acceptedLatestTerms(ctx, user));
        out.put("notificationSecretKey", PushOps.notificationSecretKey(ctx.server, str(user.get("uid"))));
        return out;
    }

    private static boolean acceptedLatestTerms(Ctx ctx, Map<String, Object> user) {
        Object accepted = user.get("termsLastAcceptedAt");
        return accepted != null && !OffsetDateTime.parse(accepted.toString())
            .isBefore(OffsetDateTime.parse(str(ctx.store.value("termsUpdatedAt"))));
    }

    private static Object updateUser(Ctx ctx) {
        Object accepted = ctx.input().get("termsLastAcceptedAt");
        if (accepted != null) {
            try {
                OffsetDateTime.parse(accepted.toString());
            } catch (DateTimeParseException e) {
                return typed("UnexpectedResponse", Map.of("key", "invalid_input",
                    "message", "termsLastAcceptedAt is not a date-time", "title", "Invalid input"));
            }
            ctx.user.put("termsLastAcceptedAt", accepted.toString());
        }
        return user(ctx, ctx.user);
    }

    private static Object linkAuthorization(Ctx ctx) {
        Map<String, Object> role = ctx.store.find("roles", "slug", ctx.user.get("roleSlug"));
        Map<String, Object> out = new LinkedHashMap<>();
        for (String permission : strings(role.get("permissions"))) out.put(permission, true);
        return out;
    }

    private static Map<String, Object> location(Map<String, Object> location) {
        Map<String, Object> out = new LinkedHashMap<>(location);
        out.put("__typename", "LocationV2");
        out.put("address", location.get("formattedAddress"));
        out.putIfAbsent("displayName", location.get("name"));
        out.putIfAbsent("phoneNumber", location.get("podiumNumber"));
        return out;
    }

    private static Object locationV2(Ctx ctx) {
        String uid = str(ctx.input().get("uid"));
        if (!ctx.store.canSeeLocation(ctx.user, uid) || ctx.store.location(uid) == null) {
            return typed("UnexpectedResponse", Map.of("key", "not_found", "message", "Location not found",
                "title", "Not found"));
        }
        return location(ctx.store.location(uid));
    }

    private static Object locationsSearch(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        String search = Objects.toString(input.get("search"), "").toLowerCase();
        List<Map<String, Object>> matches = ctx.store.locationsOf(ctx.user).stream()
            .filter(l -> search.isEmpty() || str(l.get("name")).toLowerCase().contains(search)
                || Objects.toString(l.get("formattedAddress"), "").toLowerCase().contains(search))
            .toList();
        int from = input.get("cursor") == null ? 0 : Integer.parseInt(str(input.get("cursor")));
        int size = input.get("pageSize") == null ? 20 : ((Number) input.get("pageSize")).intValue();
        int to = Math.min(matches.size(), from + size);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("__typename", "Locations");
        out.put("locations", matches.subList(Math.min(from, to), to).stream().map(SessionOps::location).toList());
        out.put("cursor", to < matches.size() ? String.valueOf(to) : null);
        return out;
    }

    /** The open conversations of the locations the arguments name (one, or all of the user's). */
    private static List<Map<String, Object>> openConversations(Ctx ctx) {
        List<String> locations = bool(ctx.args.get("viewAllLocations"))
            ? ctx.store.locationsOf(ctx.user).stream().map(l -> str(l.get("uid"))).toList()
            : ctx.store.canSeeLocation(ctx.user, str(ctx.args.get("locationUid")))
                ? List.of(str(ctx.args.get("locationUid"))) : List.of();
        return ctx.store.list("conversations").stream()
            .filter(c -> locations.contains(str(c.get("locationUid"))) && !bool(c.get("closed")))
            .toList();
    }

    /** Waiting on the business: the last message came from the contact. */
    private static boolean actionRequired(Map<String, Object> conversation) {
        List<Object> items = Store.cast(conversation.getOrDefault("items", List.of()));
        return !items.isEmpty() && "INBOUND".equals(Store.map(items.get(items.size() - 1)).get("direction"));
    }

    private static Map<String, Object> counts(Ctx ctx, List<Map<String, Object>> conversations,
                                              Predicate<Map<String, Object>> filter) {
        String userUid = str(ctx.user.get("uid"));
        List<Map<String, Object>> chosen = conversations.stream().filter(filter).toList();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("openCount", chosen.size());
        out.put("actionRequiredCount", chosen.stream().filter(SessionOps::actionRequired).count());
        out.put("unreadCount", chosen.stream().filter(c -> !strings(c.get("readByUserUids")).contains(userUid)).count());
        return out;
    }

    private static Object inboxes(Ctx ctx) {
        List<Map<String, Object>> open = openConversations(ctx);
        List<String> locations = bool(ctx.args.get("viewAllLocations"))
            ? ctx.store.locationsOf(ctx.user).stream().map(l -> str(l.get("uid"))).toList()
            : List.of(Objects.toString(ctx.args.get("locationUid"), ""));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> inbox : ctx.store.list("inboxes")) {
            if (!locations.contains(str(inbox.get("locationUid")))
                || !ctx.store.canSeeLocation(ctx.user, str(inbox.get("locationUid")))) continue;
            Map<String, Object> view = new LinkedHashMap<>(inbox);
            view.putAll(counts(ctx, open, c -> Objects.equals(c.get("inboxUid"), inbox.get("uid"))));
            out.add(view);
        }
        return out;
    }

    private static Object myCounts(Ctx ctx) {
        List<Map<String, Object>> open = openConversations(ctx);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("all", counts(ctx, open, c -> true));
        out.put("unassigned", counts(ctx, open, c -> c.get("assignedUserUid") == null));
        out.put("currentUser", counts(ctx, open, c -> Objects.equals(c.get("assignedUserUid"), ctx.user.get("uid"))));
        return out;
    }

    private static Object registerPushToken(Ctx ctx) {
        String token = str(ctx.input().get("token"));
        Map<String, Object> subscription = ctx.store.find("pushSubscriptions", "token", token);
        if (subscription == null) {
            subscription = new LinkedHashMap<>();
            subscription.put("subscriptionUid", UUID.randomUUID().toString());
            subscription.put("token", token);
            ctx.store.list("pushSubscriptions").add(subscription);
        }
        subscription.put("userUid", ctx.user.get("uid"));
        return typed("RegisterPushToken", subscription);
    }

}
