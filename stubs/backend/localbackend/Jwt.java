// A local stand-in for the app's backend: the ID tokens it issues (HS256 JWTs with sub, iat and exp).
package localbackend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Jwt {
    private static final Base64.Encoder ENCODER = Base64.getUrlEncoder().withoutPadding();
    private final byte[] key = new byte[32];

    Jwt() {
        new SecureRandom().nextBytes(key);
    }

    String issue(String userUid, long lifetimeSeconds) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", userUid);
        claims.put("iat", now);
        claims.put("exp", now + lifetimeSeconds);
        claims.put("jti", UUID.randomUUID().toString());
        String unsigned = encode("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + encode(new Gson().toJson(claims));
        return unsigned + "." + ENCODER.encodeToString(sign(unsigned));
    }

    /** The subject of a token this stand-in signed and that has not expired, else null. */
    String verify(String token) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        try {
            byte[] signature = Base64.getUrlDecoder().decode(parts[2]);
            if (!MessageDigest.isEqual(signature, sign(parts[0] + "." + parts[1]))) return null;
            JsonObject claims = JsonParser.parseString(
                new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            // A token without an exp or sub claim is rejected here, because the null claim throws
            // and the catch below returns null, whereas RFC 7519 makes every registered claim, exp
            // and sub included, optional.
            if (claims.get("exp").getAsLong() <= System.currentTimeMillis() / 1000) return null;
            return claims.get("sub").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A signature of the stand-in's key over text, for presigned URLs. */
    String signText(String text) {
        return ENCODER.encodeToString(sign(text));
    }

    private byte[] sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String json) {
        return ENCODER.encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }
}
