// A local stand-in for the app's backend: the push sender. Each user has a notification key; a push to a
// user is one FCM data message per push token the user registered, its title and body encrypted with that key.
package localbackend;

import com.google.gson.Gson;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PushOps {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The user's notification key: 32 bytes, Base64. */
    static String notificationSecretKey(BackendServer server, String userUid) {
        return Base64.getEncoder().encodeToString(Base64.getUrlDecoder().decode(server.sign("notifications:" + userUid)));
    }

    /**
     * The data messages of a push to the user, by push token: "pinpoint.jsonBody" holds the encrypted title and
     * body and the channel, "pinpoint.url" the deep link when there is one.
     */
    public static Map<String, Map<String, String>> messagesFor(BackendServer server, String userUid, String title,
                                                                 String body, String url, String channelId) {
        String key = notificationSecretKey(server, userUid);
        Map<String, String> jsonBody = new LinkedHashMap<>();
        jsonBody.put("encryptedTitle", encrypt(title, key));
        jsonBody.put("encryptedBody", encrypt(body, key));
        jsonBody.put("channelId", channelId);
        Map<String, Map<String, String>> out = new LinkedHashMap<>();
        synchronized (server.store()) {
            for (Map<String, Object> subscription : server.store().list("pushSubscriptions")) {
                if (!Objects.equals(subscription.get("userUid"), userUid)) continue;
                Map<String, String> data = new LinkedHashMap<>();
                data.put("pinpoint.jsonBody", new Gson().toJson(jsonBody));
                if (url != null) data.put("pinpoint.url", url);
                out.put(Store.str(subscription.get("token")), data);
            }
        }
        return out;
    }

    /** AES-GCM with a 16-byte IV and a 128-bit tag, no associated data: Base64 of IV then ciphertext. */
    private static String encrypt(String text, String base64Key) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(base64Key), "AES"),
                new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
