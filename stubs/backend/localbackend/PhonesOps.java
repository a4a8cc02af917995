// A local stand-in for the app's backend: the softphone (access tokens, voice-enabled locations and their numbers,
// plans, devices to transfer to, answered and transferred calls, call-quality feedback), on /graphql/native.
package localbackend;

import static localbackend.GraphQL.typed;
import static localbackend.Store.str;
import static localbackend.Store.strings;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import localbackend.GraphQL.Ctx;
import localbackend.GraphQL.Failure;
import localbackend.GraphQL.Resolver;

final class PhonesOps {
    static void register(Map<String, Resolver> fields) {
        fields.put("generateSoftphoneAccessToken", ctx ->
            Map.of("accessToken", "voice." + ctx.server.sign("softphone:" + ctx.user.get("uid"))));
        fields.put("voiceEnabledLocations", PhonesOps::voiceEnabledLocations);
        fields.put("phonesPlan", PhonesOps::phonesPlan);
        fields.put("voiceOrganizationStatus", PhonesOps::voiceOrganizationStatus);
        fields.put("voiceUserSoftphoneDevices", ctx -> devices(ctx).stream()
            .filter(d -> Objects.equals(d.get("userUid"), ctx.user.get("uid")) && "SOFTPHONE_DEVICE".equals(d.get("type")))
            .toList());
        fields.put("voiceDevices", ctx -> devices(ctx).stream()
            .filter(d -> strings(ctx.input().get("locationUids")).contains(str(d.get("locationUid")))
                && Objects.equals(d.get("type"), ctx.input().get("deviceType")))
            .toList());
        fields.put("voiceDevicesWithExtensions", ctx -> devices(ctx).stream()
            .filter(d -> Objects.equals(d.get("locationUid"), ctx.input().get("locationUid")) && d.get("extension") != null)
            .toList());
        fields.put("transferCall", PhonesOps::transferCall);
        fields.put("updateCall", PhonesOps::updateCall);
        fields.put("voiceCreateUserFeedback", PhonesOps::voiceCreateUserFeedback);
    }

    private static List<Map<String, Object>> numbersOf(Ctx ctx, Object locationUid) {
        return ctx.store.list("voicePhoneNumbers").stream().filter(n -> Objects.equals(n.get("locationUid"), locationUid))
            .toList();
    }

    /** The user's locations that have a phone number, in an organisation that has Voice. */
    private static List<Map<String, Object>> voiceLocations(Ctx ctx) {
        if (!strings(ctx.organization().get("products")).contains("Voice")) return List.of();
        return ctx.store.locationsOf(ctx.user).stream()
            .filter(l -> !Store.bool(l.get("archived")) && !numbersOf(ctx, l.get("uid")).isEmpty()).toList();
    }

    private static Object voiceEnabledLocations(Ctx ctx) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> location : voiceLocations(ctx)) {
            Map<String, Object> view = new LinkedHashMap<>(location);
            view.put("address", location.get("formattedAddress"));
            view.put("voicePhoneNumbers", numbersOf(ctx, location.get("uid")).stream().map(n -> {
                Map<String, Object> number = new LinkedHashMap<>(n);
                number.put("userHasAccess", true);
                return number;
            }).toList());
            out.add(view);
        }
        return out;
    }

    private static Object phonesPlan(Ctx ctx) {
        Object locationUid = ctx.input().get("locationUid");
        if (voiceLocations(ctx).stream().noneMatch(l -> Objects.equals(l.get("uid"), locationUid))) {
            return typed("UnexpectedResponse", Map.of("key", "no_phones_plan", "message", "No phones plan for this location",
                "title", "No plan"));
        }
        Map<String, Object> plan = ctx.store.find("phonesPlans", "locationUid", locationUid);
        if (plan == null) {
            return typed("UnexpectedResponse", Map.of("key", "no_phones_plan", "message", "No phones plan for this location",
                "title", "No plan"));
        }
        return typed("free".equals(plan.get("planType")) ? "FreePhonesPlan" : "PaidPhonesPlan", plan);
    }

    private static Object voiceOrganizationStatus(Ctx ctx) {
        Map<String, Object> organization = ctx.organization();
        long locationCount = ctx.store.list("locations").stream()
            .filter(l -> Objects.equals(l.get("organizationUid"), organization.get("uid"))).count();
        return typed("VoiceOrganizationStatus", Map.of("isIcp", false, "organizationLocationCount", locationCount,
            "pbxEnabled", true, "uid", organization.get("uid"), "multiLocPhonesEnabled", voiceLocations(ctx).size() > 1));
    }

    /** The devices at the user's voice locations, each with its location's name. */
    private static List<Map<String, Object>> devices(Ctx ctx) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> location : voiceLocations(ctx)) {
            for (Map<String, Object> device : ctx.store.list("voiceDevices")) {
                if (!Objects.equals(device.get("locationUid"), location.get("uid"))) continue;
                Map<String, Object> view = new LinkedHashMap<>(device);
                view.put("locationName", location.get("name"));
                out.add(view);
            }
        }
        return out;
    }

    /** To an extension ("*" and its digits) of a device the user can reach, or to a phone number (E.164). */
    private static Object transferCall(Ctx ctx) {
        String callSid = str(ctx.input().get("callSid"));
        String to = str(ctx.input().get("to"));
        if (callSid == null || callSid.isBlank()) throw new Failure("callSid is required");
        boolean known = to != null && (to.matches("\\+[1-9]\\d{7,14}") || to.startsWith("*") && devices(ctx).stream()
            .anyMatch(d -> d.get("extension") != null && to.equals("*" + ((Number) d.get("extension")).longValue())));
        if (!known) throw new Failure("cannot transfer to " + to);
        Map<String, Object> transfer = new LinkedHashMap<>();
        transfer.put("callSid", callSid);
        transfer.put("to", to);
        transfer.put("userUid", ctx.user.get("uid"));
        transfer.put("at", Instant.now().toString());
        ctx.store.list("callTransfers").add(transfer);
        return true;
    }

    /** Marks an incoming call as answered by the user on this app. */
    private static Object updateCall(Ctx ctx) {
        String externalId = str(ctx.input().get("externalId"));
        if (externalId == null || externalId.isBlank()) {
            return typed("UnexpectedResponse", Map.of("message", "externalId is required"));
        }
        Map<String, Object> call = ctx.store.find("voiceCalls", "externalId", externalId);
        if (call == null) {
            call = new LinkedHashMap<>();
            call.put("externalId", externalId);
            ctx.store.list("voiceCalls").add(call);
        }
        call.put("answeredByUserUid", ctx.user.get("uid"));
        call.put("platformUsed", "android");
        call.put("platformVersion", ctx.request.getHeader("app-version"));
        return typed("VoiceCall", call);
    }

    private static Object voiceCreateUserFeedback(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Object resourceId = input.containsKey("resourceId") ? input.get("resourceId") : input.get("resource_id");
        if (resourceId == null || !(input.get("liked") instanceof Boolean)) {
            return typed("UnexpectedResponse", Map.of("key", "invalid_input", "message", "liked and resourceId are required",
                "title", "Invalid feedback"));
        }
        String now = Instant.now().toString();
        Map<String, Object> feedback = new LinkedHashMap<>();
        feedback.put("uid", UUID.randomUUID().toString());
        feedback.put("comment", input.get("comment"));
        feedback.put("liked", input.get("liked"));
        feedback.put("resourceId", resourceId);
        feedback.put("resourceType", input.get("resourceType"));
        feedback.put("resourceUid", input.get("resourceUid"));
        feedback.put("userUid", ctx.user.get("uid"));
        feedback.put("insertedAt", now);
        feedback.put("updatedAt", now);
        ctx.store.list("voiceFeedback").add(feedback);
        return typed("VoiceUserFeedback", feedback);
    }
}
