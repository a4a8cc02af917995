// A local stand-in for the app's backend: call history and voicemails, call recordings with their transcripts, AI call
// summaries and the feedback on them, the user's own softphone extension (also by freemium setup) and its call groups,
// on /graphql/native.
package localbackend;

import static localbackend.GraphQL.typed;
import static localbackend.Store.str;
import static localbackend.Store.strings;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import localbackend.GraphQL.Ctx;
import localbackend.GraphQL.Resolver;

final class CallsOps {
    static void register(Map<String, Resolver> fields) {
        fields.put("voiceCallHistory", CallsOps::voiceCallHistory);
        fields.put("voiceRecording", CallsOps::voiceRecording);
        fields.put("generateCallSummary", CallsOps::generateCallSummary);
        fields.put("createAiFeedback", CallsOps::createAiFeedback);
        fields.put("voiceCreateSoftphoneExtension", CallsOps::voiceCreateSoftphoneExtension);
        fields.put("voiceAddOwnSoftphoneDevicesToAllPrimaryCallGroups", CallsOps::addOwnSoftphoneToPrimaryCallGroups);
        fields.put("setUpUserForVoiceFreemium", CallsOps::setUpUserForVoiceFreemium);
    }

    private static Map<String, Object> unexpected(String key, String message) {
        return typed("UnexpectedResponse", Map.of("key", key, "message", message, "title", "Error"));
    }

    /** The calls to or from the numbers of the locations the user can see, newest first. */
    private static List<Map<String, Object>> callsOf(Ctx ctx) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> call : ctx.store.list("callHistory")) {
            Map<String, Object> number = ctx.store.find("voicePhoneNumbers", "uid", call.get("phoneNumberUid"));
            if (number != null && ctx.store.canSeeLocation(ctx.user, str(number.get("locationUid")))) out.add(call);
        }
        out.sort(Comparator.comparing((Map<String, Object> c) -> str(c.get("timestamp"))).reversed());
        return out;
    }

    private static boolean shown(Map<String, Object> call, String displayType) {
        boolean missed = "MISSED_CALL".equals(call.get("displayStatus"));
        return switch (displayType == null ? "ALL" : displayType) {
            case "MISSED_CALLS" -> missed;
            case "VOICEMAIL" -> missed && !((List<?>) call.getOrDefault("recordings", List.of())).isEmpty();
            default -> true;
        };
    }

    private static Map<String, Object> node(Ctx ctx, Map<String, Object> call) {
        Map<String, Object> number = ctx.store.find("voicePhoneNumbers", "uid", call.get("phoneNumberUid"));
        Map<String, Object> location = new LinkedHashMap<>(ctx.store.location(str(number.get("locationUid"))));
        location.put("address", location.get("formattedAddress"));
        location.put("displayName", location.get("name"));
        location.put("podiumNumber", number.get("number"));
        Object consumer = call.get("consumerNumber");
        Map<String, Object> contact = ctx.store.list("contacts").stream()
            .filter(c -> Objects.equals(c.get("organizationUid"), ctx.user.get("organizationUid"))
                && strings(c.get("phoneNumbers")).contains(str(consumer)))
            .findFirst().orElse(null);
        Map<String, Object> out = new LinkedHashMap<>(call);
        out.put("businessNumber", number.get("number"));
        out.put("phoneNumber", number);
        out.put("location", location);
        out.put("contact", contact == null ? null
            : Map.of("uid", contact.get("uid"), "name", contact.get("name"), "phoneNumbers", contact.get("phoneNumbers")));
        return out;
    }

    /** One page ("first" calls after the "after" cursor, a call uid) of the calls the filter shows. */
    private static Object voiceCallHistory(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        List<Map<String, Object>> calls = callsOf(ctx).stream().filter(c -> shown(c, str(input.get("displayType")))).toList();
        int start = 0;
        String after = str(input.get("after"));
        if (after != null) {
            for (int i = 0; i < calls.size(); i++) if (after.equals(calls.get(i).get("uid"))) start = i + 1;
        }
        int first = input.get("first") instanceof Number n ? n.intValue() : 15;
        List<Map<String, Object>> page = calls.subList(Math.min(start, calls.size()), Math.min(start + first, calls.size()));
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("endCursor", page.isEmpty() ? after : page.get(page.size() - 1).get("uid"));
        pageInfo.put("hasNextPage", start + first < calls.size());
        List<Map<String, Object>> edges = page.stream().map(c -> Map.<String, Object>of("node", node(ctx, c))).toList();
        return List.of(Map.of("edges", edges, "pageInfo", pageInfo));
    }

    private static Map<String, Object> callOfRecording(Ctx ctx, Object recordingUid) {
        for (Map<String, Object> call : callsOf(ctx)) {
            for (Object recording : (List<?>) call.getOrDefault("recordings", List.of())) {
                if (Objects.equals(Store.map(recording).get("uid"), recordingUid)) return call;
            }
        }
        return null;
    }

    private static Map<String, Object> recording(Map<String, Object> call, Object recordingUid) {
        return ((List<?>) call.get("recordings")).stream().map(Store::map)
            .filter(r -> Objects.equals(r.get("uid"), recordingUid)).findFirst().orElseThrow();
    }

    private static Object voiceRecording(Ctx ctx) {
        Object uid = ctx.input().get("uid");
        Map<String, Object> call = callOfRecording(ctx, uid);
        if (call == null) return unexpected("not_found", "Recording not found");
        Map<String, Object> out = new LinkedHashMap<>(recording(call, uid));
        out.put("call", Map.of("timestamp", call.get("timestamp")));
        return typed("VoiceRecording", out);
    }

    /** The summary of a recording's transcript, made once from its summary points and kept. */
    private static Object generateCallSummary(Ctx ctx) {
        Object recordingUid = ctx.input().get("recordingUid");
        Map<String, Object> call = callOfRecording(ctx, recordingUid);
        if (call == null) return unexpected("not_found", "Recording not found");
        Map<String, Object> summary = ctx.store.find("callSummaries", "recordingUid", recordingUid);
        if (summary == null) {
            List<String> points = strings(recording(call, recordingUid).get("summaryPoints"));
            if (points.isEmpty()) return unexpected("no_transcript", "This call has no transcript to summarize");
            summary = new LinkedHashMap<>();
            summary.put("uid", UUID.randomUUID().toString());
            summary.put("recordingUid", recordingUid);
            summary.put("type", ctx.input().get("type"));
            summary.put("outputs", points.stream().map(p -> Map.of("uid", UUID.randomUUID().toString(), "output", p)).toList());
            ctx.store.list("callSummaries").add(summary);
        }
        return typed("CallSummary", summary);
    }

    private static Object createAiFeedback(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> summary = ctx.store.find("callSummaries", "uid", input.get("outputUid"));
        if (summary == null) return unexpected("not_found", "Summary not found");
        if (!"LIKE".equals(input.get("rating")) && !"DISLIKE".equals(input.get("rating"))) {
            return unexpected("invalid_input", "rating must be LIKE or DISLIKE");
        }
        Map<String, Object> feedback = new LinkedHashMap<>();
        feedback.put("uid", UUID.randomUUID().toString());
        feedback.put("outputUid", summary.get("uid"));
        feedback.put("rating", input.get("rating"));
        feedback.put("feedback", Store.map(input.get("meta")).get("feedback"));
        feedback.put("userUid", ctx.user.get("uid"));
        feedback.put("insertedAt", Instant.now().toString());
        ctx.store.list("aiFeedback").add(feedback);
        return typed("AiFeedback", feedback);
    }

    /** The user's locations that have a phone number. */
    private static List<String> voiceLocationUids(Ctx ctx) {
        return strings(ctx.user.get("locationUids")).stream()
            .filter(l -> ctx.store.list("voicePhoneNumbers").stream().anyMatch(n -> l.equals(n.get("locationUid")))).toList();
    }

    private static List<Map<String, Object>> ownSoftphones(Ctx ctx) {
        return ctx.store.list("voiceDevices").stream()
            .filter(d -> Objects.equals(d.get("userUid"), ctx.user.get("uid")) && "SOFTPHONE_DEVICE".equals(d.get("type"))).toList();
    }

    /** The user's softphone extension: the one they have, or a new device at their first voice location. */
    private static Object voiceCreateSoftphoneExtension(Ctx ctx) {
        if (!ownSoftphones(ctx).isEmpty()) return ownSoftphones(ctx).get(0).get("extension");
        List<String> locations = voiceLocationUids(ctx);
        if (locations.isEmpty()) throw new GraphQL.Failure("no phone number at the user's locations");
        return addSoftphone(ctx, locations.get(0));
    }

    private static long addSoftphone(Ctx ctx, String locationUid) {
        long extension = 1 + ctx.store.list("voiceDevices").stream()
            .mapToLong(d -> d.get("extension") instanceof Number n ? n.longValue() : 0).max().orElse(100);
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("uid", UUID.randomUUID().toString());
        device.put("type", "SOFTPHONE_DEVICE");
        device.put("displayName", ctx.user.get("firstName") + " " + ctx.user.get("lastName"));
        device.put("extension", extension);
        device.put("locationUid", locationUid);
        device.put("userUid", ctx.user.get("uid"));
        device.put("avatarUrl", null);
        ctx.store.list("voiceDevices").add(device);
        return extension;
    }

    /**
     * At a location of the user's that may view freemium: gives the location the named free plan unless it has a
     * plan, and the user a softphone there unless they have one; returns its extension.
     */
    private static Object setUpUserForVoiceFreemium(Ctx ctx) {
        String locationUid = str(ctx.input().get("locationUid"));
        Map<String, Object> location = ctx.store.location(locationUid);
        if (location == null || !Store.bool(location.get("canViewFreemium")) || !voiceLocationUids(ctx).contains(locationUid)) {
            return unexpected("not_eligible", "This location can't set up free calling");
        }
        Map<String, Object> freemium = ctx.store.find("freemiumPlans", "slug", ctx.input().get("freemiumSlug"));
        if (freemium == null) return unexpected("unknown_plan", "No such free plan");
        if (ctx.store.find("phonesPlans", "locationUid", locationUid) == null) {
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("locationUid", locationUid);
            plan.put("planType", "free");
            plan.put("planSlug", freemium.get("slug"));
            plan.put("cycleFrequency", freemium.get("cycleFrequency"));
            plan.put("cycleLimitSeconds", freemium.get("cycleLimitSeconds"));
            plan.put("cycleCallTimeSeconds", 0);
            ctx.store.list("phonesPlans").add(plan);
        }
        Object ext = ownSoftphones(ctx).stream().filter(d -> locationUid.equals(d.get("locationUid")))
            .map(d -> d.get("extension")).findFirst().orElseGet(() -> addSoftphone(ctx, locationUid));
        return typed("SetUpFreemiumInfo", Map.of("ext", ext));
    }

    /** Adds the user's softphones to the call groups of their voice locations; returns those groups. */
    private static Object addOwnSoftphoneToPrimaryCallGroups(Ctx ctx) {
        List<String> locations = voiceLocationUids(ctx);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> group : ctx.store.list("voiceDevices")) {
            if (!"CALL_GROUP".equals(group.get("type")) || !locations.contains(str(group.get("locationUid")))) continue;
            List<String> members = new ArrayList<>(strings(group.get("memberDeviceUids")));
            ownSoftphones(ctx).forEach(d -> { if (!members.contains(str(d.get("uid")))) members.add(str(d.get("uid"))); });
            group.put("memberDeviceUids", members);
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("uid", group.get("uid"));
            view.put("name", group.get("displayName"));
            view.put("extension", group.get("extension"));
            view.put("isPrimary", true);
            view.put("locationUid", group.get("locationUid"));
            view.put("devices", ctx.store.list("voiceDevices").stream().filter(d -> members.contains(str(d.get("uid")))).toList());
            out.add(view);
        }
        return out;
    }
}
