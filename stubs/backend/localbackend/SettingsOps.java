// A local stand-in for the app's backend: settings, notification preferences, referrals and availability.
package localbackend;

import static localbackend.GraphQL.typed;
import static localbackend.Store.bool;
import static localbackend.Store.str;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import localbackend.GraphQL.Ctx;
import localbackend.GraphQL.Resolver;

final class SettingsOps {

    static void register(Map<String, Resolver> fields) {
        fields.put("notificationPreferences", SettingsOps::notificationPreferences);
        fields.put("locationProductFlags", ctx -> Map.of("aiAgentEnabled",
            bool(Store.map(ctx.organization().get("productFlags")).get("aiAgentEnabled"))));
        fields.put("referralUser", SettingsOps::referralUser);
        fields.put("upsertReferralUser", SettingsOps::upsertReferralUser);
        fields.put("referralBonuses", ctx -> typed("ReferralBonuses", Map.of("bonuses", ctx.store.list("referralBonuses"))));
        fields.put("updateUserAvailability", SettingsOps::updateUserAvailability);
    }

    /** The user's preferences, made from the seed's defaults on first use; a mutation writes each given push flag. */
    private static Object notificationPreferences(Ctx ctx) {
        Map<String, Object> record = ctx.store.find("notificationPreferences", "userUid", ctx.user.get("uid"));
        if (record == null) {
            record = new LinkedHashMap<>();
            record.put("userUid", ctx.user.get("uid"));
            record.put("push", new LinkedHashMap<>(Store.map(ctx.store.value("notificationPreferenceDefaults"))));
            ctx.store.list("notificationPreferences").add(record);
        }
        Map<String, Object> push = Store.map(record.get("push"));
        if (ctx.operation.equals("mutation")) {
            Map<String, Object> input = ctx.input();
            for (String key : input.keySet()) {
                if (!push.containsKey(key) || !(Store.map(input.get(key)).get("push") instanceof Boolean)) {
                    return typed("UnexpectedResponse", Map.of("key", "invalid_input",
                        "message", "Unknown notification preference " + key, "title", "Invalid input"));
                }
            }
            input.forEach((key, value) -> push.put(key, Store.map(value).get("push")));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("__typename", "NotificationPreferences");
        push.forEach((key, value) -> out.put(key, Map.of("push", value)));
        return out;
    }

    private static Object referralUser(Ctx ctx) {
        Map<String, Object> referral = ctx.store.find("referralUsers", "userUid", ctx.user.get("uid"));
        if (referral == null) return typed("NotFoundResponse", Map.of("notFound", "Referral user not found"));
        return typed("ReferralUserResponse", Map.of("user", referral));
    }

    private static Object upsertReferralUser(Ctx ctx) {
        Map<String, Object> referral = ctx.store.find("referralUsers", "userUid", ctx.user.get("uid"));
        if (referral == null) {
            referral = new LinkedHashMap<>();
            referral.put("userUid", ctx.user.get("uid"));
            referral.put("id", UUID.randomUUID().toString());
            referral.put("accountId", ctx.user.get("organizationUid"));
            referral.put("email", ctx.user.get("email"));
            referral.put("firstName", ctx.user.get("firstName"));
            referral.put("lastName", ctx.user.get("lastName"));
            referral.put("referable", "true");
            referral.put("shareLink", "https://link.example/refer/" + ctx.user.get("handle") + "-"
                + UUID.randomUUID().toString().substring(0, 8));
            ctx.store.list("referralUsers").add(referral);
        }
        return referral;
    }

    private static Object updateUserAvailability(Ctx ctx) {
        Object isAvailable = ctx.input().get("isAvailable");
        if (!(isAvailable instanceof Boolean)) throw new GraphQL.Failure("isAvailable must be a boolean");
        ctx.user.put("isAvailableOnMessenger", isAvailable);
        return Map.of("isAvailable", isAvailable, "userUid", str(ctx.user.get("uid")));
    }

}
