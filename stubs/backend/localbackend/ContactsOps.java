// A local stand-in for the app's backend: contacts (list and search, find, create and upload, edit,
// tags, status cycles, notes), on /graphql/native.
package localbackend;

import static localbackend.Store.str;
import static localbackend.Store.strings;

import com.google.gson.JsonParser;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import localbackend.GraphQL.Ctx;
import localbackend.GraphQL.Failure;
import localbackend.GraphQL.Resolver;

final class ContactsOps {
    private static final int PAGE = 20;

    static void register(Map<String, Resolver> fields) {
        fields.put("listContacts", ContactsOps::listContacts);
        fields.put("findContact", ContactsOps::findContact);
        fields.put("upsertContact", ContactsOps::upsertContact);
        fields.put("bulkCreateContacts", ContactsOps::bulkCreateContacts);
        fields.put("updateContact", ContactsOps::updateContact);
        fields.put("updateTags", ContactsOps::updateTags);
        fields.put("tags", ContactsOps::tags);
        fields.put("listCycles", ContactsOps::listCycles);
        fields.put("listEventGroups", ContactsOps::listEventGroups);
    }

    private static Object get(Map<String, Object> map, String... keys) {
        for (String key : keys) {
            if (map.containsKey(key)) return map.get(key);
        }
        return null;
    }

    private static List<Map<String, Object>> maps(Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (value instanceof List<?> list) {
            for (Object item : list) out.add(Store.map(item));
        }
        return out;
    }

    private static String digits(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        return digits.length() == 11 && digits.startsWith("1") ? digits.substring(1) : digits;
    }

    /** The contacts of the user's organisation that belong to one of the user's locations. */
    private static List<Map<String, Object>> visibleContacts(Ctx ctx) {
        String organizationUid = str(ctx.user.get("organizationUid"));
        return ctx.store.list("contacts").stream()
            .filter(c -> organizationUid.equals(str(c.get("organizationUid")))
                && strings(c.get("locationUids")).stream().anyMatch(l -> ctx.store.canSeeLocation(ctx.user, l)))
            .toList();
    }

    private static boolean hasChannel(Map<String, Object> contact, String channel) {
        if (channel == null || channel.isBlank()) return false;
        if (channel.contains("@")) {
            return strings(contact.get("emails")).stream().anyMatch(e -> e.equalsIgnoreCase(channel.trim()));
        }
        String wanted = digits(channel);
        return !wanted.isEmpty() && strings(contact.get("phoneNumbers")).stream().anyMatch(p -> digits(p).equals(wanted));
    }

    /** A contact by uid, or by one of its phone numbers or emails. */
    private static Map<String, Object> contactBy(Ctx ctx, String identifier) {
        for (Map<String, Object> contact : visibleContacts(ctx)) {
            if (Objects.equals(identifier, contact.get("uid")) || hasChannel(contact, identifier)) return contact;
        }
        return null;
    }

    private static List<Map<String, Object>> conversationsOf(Ctx ctx, Map<String, Object> contact) {
        return ctx.store.list("conversations").stream()
            .filter(c -> ctx.store.canSeeLocation(ctx.user, str(c.get("locationUid")))
                && hasChannel(contact, str(Store.map(c.get("contact")).get("channelUniqueIdentifier"))))
            .toList();
    }

    private static Map<String, Object> status(Ctx ctx, Object statusUid) {
        for (Map<String, Object> cycle : ctx.store.list("contactCycles")) {
            for (Map<String, Object> status : maps(cycle.get("statuses"))) {
                if (Objects.equals(status.get("uid"), statusUid)) return status;
            }
        }
        return null;
    }

    private static Map<String, Object> contactView(Ctx ctx, Map<String, Object> contact) {
        Map<String, Object> out = new LinkedHashMap<>(contact);
        List<Map<String, Object>> conversations = conversationsOf(ctx, contact);
        out.put("conversationUids", conversations.stream().map(c -> c.get("uid")).toList());
        out.put("conversationLocations", conversations.stream().map(c -> {
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("conversationUid", c.get("uid"));
            location.put("locationUid", c.get("locationUid"));
            return location;
        }).toList());
        out.put("tags", strings(contact.get("tagUids")).stream().map(uid -> {
            Map<String, Object> tag = ctx.store.find("tags", "uid", uid);
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("tagUid", uid);
            view.put("label", tag == null ? null : tag.get("label"));
            view.put("description", tag == null ? null : tag.get("description"));
            return view;
        }).toList());
        out.put("status", status(ctx, contact.get("statusUid")));
        out.put("parsedName", contact.get("name"));
        return out;
    }

    /** A condition's "values": a JSON array written as a string. */
    private static List<String> values(Map<String, Object> condition) {
        Object values = condition.get("values");
        if (values == null) return List.of();
        return strings(Store.plain(JsonParser.parseString(values.toString())));
    }

    private static boolean conditionHolds(Map<String, Object> condition, Map<String, Object> contact) {
        List<String> wanted = values(condition);
        String path = Objects.toString(get(condition, "fieldPath", "field_path"), "");
        String operator = Objects.toString(condition.get("operator"), "");
        for (String value : wanted) {
            String term = value.toLowerCase(Locale.ROOT);
            boolean holds = switch (path) {
                case "name.search" -> {
                    String name = Objects.toString(contact.get("name"), "").toLowerCase(Locale.ROOT);
                    yield operator.equals("EQ") ? name.equals(term) : name.contains(term);
                }
                case "emails.search" -> strings(contact.get("emails")).stream().map(e -> e.toLowerCase(Locale.ROOT))
                    .anyMatch(e -> operator.equals("EQ") ? e.equals(term) : e.contains(term));
                case "phoneNumbers" -> !digits(value).isEmpty() && strings(contact.get("phoneNumbers")).stream()
                    .anyMatch(p -> operator.equals("EQ") ? digits(p).equals(digits(value))
                        : digits(p).contains(digits(value)));
                default -> throw new Failure("unknown contact field " + path);
            };
            if (holds) return true;
        }
        return false;
    }

    private static Object listContacts(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> clause = Store.map(Store.map(input.get("segment")).get("clause"));
        List<Map<String, Object>> conditions = maps(clause.get("conditions"));
        List<String> locationUids = strings(input.get("locationUids"));
        List<Map<String, Object>> matches = new ArrayList<>(visibleContacts(ctx).stream()
            .filter(c -> locationUids.isEmpty() || strings(c.get("locationUids")).stream().anyMatch(locationUids::contains))
            .filter(c -> conditions.isEmpty() || conditions.stream().anyMatch(condition -> conditionHolds(condition, c)))
            .toList());
        Map<String, Object> sort = maps(input.get("sorts")).stream().findFirst().orElse(Map.of());
        Comparator<Map<String, Object>> order = "contact.inserted_at".equals(sort.get("fieldPath"))
            ? Comparator.comparing(c -> Objects.toString(c.get("insertedAt"), ""))
            : Comparator.comparing(c -> Objects.toString(c.get("name"), "").toLowerCase(Locale.ROOT));
        matches.sort("DESC".equals(sort.get("order")) ? order.reversed() : order);
        int size = input.get("size") == null ? PAGE : ((Number) input.get("size")).intValue();
        int from = input.get("cursor") == null ? 0 : Integer.parseInt(str(input.get("cursor")));
        int to = Math.min(matches.size(), from + size);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("contacts", matches.subList(Math.min(from, to), to).stream().map(c -> contactView(ctx, c)).toList());
        // The cursor always points past this page; past the end the page is empty.
        out.put("cursor", String.valueOf(to));
        return out;
    }

    private static Object findContact(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> contact = null;
        Object conversationUid = input.get("conversationUid");
        if (conversationUid != null) {
            Map<String, Object> conversation = ctx.store.find("conversations", "uid", conversationUid);
            if (conversation != null) {
                contact = contactBy(ctx, str(Store.map(conversation.get("contact")).get("channelUniqueIdentifier")));
            }
        } else if (input.get("uid") != null) {
            contact = ctx.store.find("contacts", "uid", input.get("uid"));
            if (contact != null && !visibleContacts(ctx).contains(contact)) contact = null;
        } else if (input.get("phoneNumber") != null) {
            contact = contactBy(ctx, str(input.get("phoneNumber")));
        } else if (input.get("email") != null) {
            contact = contactBy(ctx, str(input.get("email")));
        }
        if (contact == null) throw new Failure("contact not found");
        return contactView(ctx, contact);
    }

    private static Map<String, Object> requestUid() {
        return Map.of("requestUid", UUID.randomUUID().toString());
    }

    private static List<String> ownLocations(Ctx ctx, Object locationUids) {
        List<String> uids = strings(locationUids);
        if (uids.isEmpty() || !uids.stream().allMatch(l -> ctx.store.canSeeLocation(ctx.user, l))) {
            throw new Failure("unknown location");
        }
        return uids;
    }

    private static Map<String, Object> newContact(Ctx ctx, Map<String, Object> input) {
        List<String> phones = strings(input.get("phoneNumbers"));
        List<String> emails = strings(input.get("emails"));
        if (phones.isEmpty() && emails.isEmpty()) throw new Failure("a contact needs a phone number or an email");
        String now = Instant.now().toString();
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("uid", UUID.randomUUID().toString());
        contact.put("organizationUid", ctx.user.get("organizationUid"));
        contact.put("name", input.get("name"));
        contact.put("phoneNumbers", new ArrayList<>(phones));
        contact.put("emails", new ArrayList<>(emails));
        contact.put("locationUids", ownLocations(ctx, input.get("locationUids")));
        contact.put("tagUids", new ArrayList<>(strings(input.get("tags"))));
        contact.put("statusUid", null);
        contact.put("attributes", new ArrayList<>());
        contact.put("events", new ArrayList<>());
        contact.put("insertedAt", now);
        contact.put("updatedAt", now);
        ctx.store.list("contacts").add(contact);
        return contact;
    }

    /** Creates a contact, or with a uid writes its name, channels, locations and attribute values. */
    private static Object upsertContact(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        if (input.get("uid") == null) {
            newContact(ctx, input);
            return requestUid();
        }
        Map<String, Object> contact = ctx.store.find("contacts", "uid", input.get("uid"));
        if (contact == null || !visibleContacts(ctx).contains(contact)) throw new Failure("contact not found");
        if (input.get("name") != null) contact.put("name", input.get("name"));
        if (input.containsKey("phoneNumbers")) contact.put("phoneNumbers", new ArrayList<>(strings(input.get("phoneNumbers"))));
        if (input.containsKey("emails")) contact.put("emails", new ArrayList<>(strings(input.get("emails"))));
        if (input.containsKey("locationUids")) contact.put("locationUids", ownLocations(ctx, input.get("locationUids")));
        for (Map<String, Object> value : maps(input.get("attributes"))) {
            Map<String, Object> attribute = maps(contact.get("attributes")).stream()
                .filter(a -> Objects.equals(a.get("attributeUid"), value.get("attributeUid"))).findFirst()
                .orElseThrow(() -> new Failure("unknown attribute " + value.get("attributeUid")));
            List<String> values = strings(value.get("values"));
            String type = str(attribute.get("dataType"));
            if ("SINGLE_SELECT".equals(type) || "MULTI_SELECT".equals(type)) {
                attribute.put("selectedValues", maps(attribute.get("availableValues")).stream()
                    .filter(a -> values.contains(str(a.get("uid")))).toList());
            } else {
                attribute.put("value", values.isEmpty() ? null : values.get(0));
            }
        }
        touch(ctx, contact);
        return requestUid();
    }

    private static Object bulkCreateContacts(Ctx ctx) {
        List<Map<String, Object>> contacts = maps(ctx.input().get("contacts"));
        Map<String, Object> out = new LinkedHashMap<>();
        boolean valid = !contacts.isEmpty() && contacts.stream().allMatch(c -> c.get("name") != null
            && !(strings(c.get("phoneNumbers")).isEmpty() && strings(c.get("emails")).isEmpty()));
        if (!valid) {
            out.put("__typename", "ContactsValidationError");
            out.put("status", "VALIDATION_ERROR");
            return out;
        }
        contacts.forEach(c -> newContact(ctx, c));
        out.put("__typename", "ContactsCreated");
        out.put("status", "SUCCESS");
        return out;
    }

    /** Edits a contact's name and first phone and email, or sets its status. */
    private static Object updateContact(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> contact = contactBy(ctx, str(input.get("identifier")));
        if (contact == null) throw new Failure("contact not found");
        if (input.containsKey("status")) {
            Object statusUid = Store.map(input.get("status")).get("uid");
            if (status(ctx, statusUid) == null) throw new Failure("unknown status " + statusUid);
            contact.put("statusUid", statusUid);
        } else {
            if (input.get("name") != null) contact.put("name", input.get("name"));
            replaceFirst(contact, "phoneNumbers", input.get("phoneNumber"));
            replaceFirst(contact, "emails", input.get("email"));
        }
        touch(ctx, contact);
        return requestUid();
    }

    private static void replaceFirst(Map<String, Object> contact, String key, Object value) {
        if (value == null) return;
        List<String> list = new ArrayList<>(strings(contact.get(key)));
        if (value.toString().isBlank()) {
            if (!list.isEmpty()) list.remove(0);
        } else if (list.isEmpty()) {
            list.add(value.toString());
        } else {
            list.set(0, value.toString());
        }
        contact.put(key, list);
    }

    /** Stamps the change and shows the contact's name and status in its conversations too. */
    private static void touch(Ctx ctx, Map<String, Object> contact) {
        contact.put("updatedAt", Instant.now().toString());
        for (Map<String, Object> conversation : conversationsOf(ctx, contact)) {
            Map<String, Object> view = Store.map(conversation.get("contact"));
            view.put("name", contact.get("name"));
            view.put("statusUid", contact.get("statusUid"));
        }
    }

    private static Object updateTags(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> contact = ctx.store.find("contacts", "uid", input.get("contactUid"));
        if (contact == null || !visibleContacts(ctx).contains(contact)) throw new Failure("contact not found");
        List<String> tagUids = strings(input.get("tagsUids"));
        for (String uid : tagUids) {
            if (tagsOf(ctx).stream().noneMatch(t -> uid.equals(str(t.get("uid"))))) throw new Failure("unknown tag " + uid);
        }
        contact.put("tagUids", new ArrayList<>(tagUids));
        touch(ctx, contact);
        return str(contact.get("uid"));
    }

    private static List<Map<String, Object>> tagsOf(Ctx ctx) {
        return ctx.store.list("tags").stream()
            .filter(t -> Objects.equals(t.get("organizationUid"), ctx.user.get("organizationUid"))).toList();
    }

    private static Object tags(Ctx ctx) {
        return tagsOf(ctx);
    }

    private static Object listCycles(Ctx ctx) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("__typename", "Cycles");
        out.put("cycles", ctx.store.list("contactCycles").stream()
            .filter(c -> Objects.equals(c.get("organizationUid"), ctx.user.get("organizationUid"))).toList());
        return out;
    }

    /** The contact's notes as one "Notes" group, newest first. */
    private static Object listEventGroups(Ctx ctx) {
        Map<String, Object> contact = ctx.store.find("contacts", "uid", ctx.input().get("contactUid"));
        if (contact == null || !visibleContacts(ctx).contains(contact)) throw new Failure("contact not found");
        List<Map<String, Object>> events = new ArrayList<>(maps(contact.get("events")).stream().map(e -> {
            Map<String, Object> event = new LinkedHashMap<>(e);
            Map<String, Object> location = ctx.store.location(str(e.get("locationUid")));
            event.put("location", location == null ? null
                : Map.of("uid", location.get("uid"), "name", location.get("name"),
                    "address", Objects.toString(location.get("formattedAddress"), "")));
            return event;
        }).toList());
        events.sort(Comparator.comparing((Map<String, Object> e) -> Objects.toString(e.get("occurredAt"), "")).reversed());
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("uid", "notes-" + contact.get("uid"));
        group.put("title", "Notes");
        group.put("ownerResource", "CONTACT");
        group.put("ownerResourceUid", contact.get("uid"));
        group.put("events", events);
        return List.of(group);
    }
}
