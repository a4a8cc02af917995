// A local stand-in for the app's backend: the in-memory state, loaded from the seed file.
package localbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Named lists of records (maps) and top-level values; what a mutation writes here, queries read back. */
public final class Store {
    private final Map<String, Object> root;

    Store(Path seedFile) throws IOException {
        root = map(plain(JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8))));
    }

    /** The named list, created empty when the seed has none. */
    public List<Map<String, Object>> list(String name) {
        Object list = root.computeIfAbsent(name, k -> new ArrayList<>());
        return cast(list);
    }

    public Object value(String name) {
        return root.get(name);
    }

    /** The first record of the list whose field equals value, or null. */
    public Map<String, Object> find(String list, String field, Object value) {
        if (value == null) return null;
        for (Map<String, Object> record : list(list)) {
            if (Objects.equals(record.get(field), value)) return record;
        }
        return null;
    }

    public Map<String, Object> user(String uid) {
        return find("users", "uid", uid);
    }

    public Map<String, Object> organization(String uid) {
        return find("organizations", "uid", uid);
    }

    public Map<String, Object> location(String uid) {
        return find("locations", "uid", uid);
    }

    /** The user whose email (any case) or phone (digits only) is the given login. */
    public Map<String, Object> userByLogin(String emailOrPhone) {
        if (emailOrPhone == null || emailOrPhone.isBlank()) return null;
        String login = emailOrPhone.trim();
        String digits = phoneDigits(login);
        for (Map<String, Object> user : list("users")) {
            if (login.equalsIgnoreCase(str(user.get("email")))) return user;
            if (!digits.isEmpty() && digits.equals(phoneDigits(str(user.get("phone"))))) return user;
        }
        return null;
    }

    private static String phoneDigits(String phone) {
        if (phone == null || phone.contains("@")) return "";
        String digits = phone.replaceAll("[^0-9]", "");
        return digits.length() == 11 && digits.startsWith("1") ? digits.substring(1) : digits;
    }

    /** The locations the user may see, in seed order. */
    public List<Map<String, Object>> locationsOf(Map<String, Object> user) {
        List<String> uids = strings(user.get("locationUids"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> location : list("locations")) {
            if (uids.contains(str(location.get("uid")))) out.add(location);
        }
        return out;
    }

    public boolean canSeeLocation(Map<String, Object> user, String locationUid) {
        return strings(user.get("locationUids")).contains(locationUid);
    }

    public static String str(Object value) {
        return value == null ? null : value.toString();
    }

    public static boolean bool(Object value) {
        return Boolean.TRUE.equals(value);
    }

    public static List<String> strings(Object value) {
        List<String> out = new ArrayList<>();
        if (value instanceof List<?> list) {
            for (Object item : list) if (item != null) out.add(item.toString());
        }
        return out;
    }

    public static Map<String, Object> map(Object value) {
        return value instanceof Map ? cast(value) : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object value) {
        return (T) value;
    }

    /** JSON as plain Java: LinkedHashMap, ArrayList, String, Boolean, Long or Double, null. */
    public static Object plain(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonObject()) {
            Map<String, Object> out = new LinkedHashMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> out.put(e.getKey(), plain(e.getValue())));
            return out;
        }
        if (json.isJsonArray()) {
            List<Object> out = new ArrayList<>();
            json.getAsJsonArray().forEach(e -> out.add(plain(e)));
            return out;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isNumber()) {
            String text = primitive.getAsString();
            return text.matches("-?\\d+") ? (Object) Long.parseLong(text) : (Object) Double.parseDouble(text);
        }
        return primitive.getAsString();
    }
}
