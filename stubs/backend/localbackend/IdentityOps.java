// A local stand-in for the app's backend: sign-in through other identity services (Google, Apple, an SSO provider).
package localbackend;

import static localbackend.Store.str;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import localbackend.GraphQL.Ctx;
import localbackend.GraphQL.Resolver;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Plays the identity services too: Google and Apple each sign their ID tokens with a key of their own,
 * and an organisation's SSO provider signs its users in at https://sso.example/authorize.
 */
public final class IdentityOps {
    /** Where the SSO provider sends the browser back into the app, with the app's tokens. */
    public static final String APP_REDIRECT = "com.lanvaria.ionicapp410897://sso";

    private final BackendServer server;
    private final Map<String, Jwt> providers = new HashMap<>(Map.of("google", new Jwt(), "apple", new Jwt()));

    IdentityOps(BackendServer server) {
        this.server = server;
    }

    void register(Map<String, Resolver> auth) {
        auth.put("googleJwtLogin", ctx -> login(ctx, "google", str(ctx.input().get("googleJwt"))));
        auth.put("appleJwtLogin", ctx -> login(ctx, "apple", str(ctx.input().get("appleJwt"))));
    }

    /** An ID token of the provider ("google" or "apple") for the account with this email, as its sign-in hands out. */
    public String token(String provider, String email) {
        return providers.get(provider).issue(email, server.tokenLifetimeSeconds);
    }

    private Object login(Ctx ctx, String provider, String token) {
        Map<String, Object> user = ctx.store.userByLogin(providers.get(provider).verify(token));
        Map<String, Object> out = new LinkedHashMap<>();
        if (user == null) {
            out.put("__typename", "InvalidLoginAttempt");
            out.put("message", "No account matches this " + provider + " sign-in.");
            out.put("status", "401");
            return out;
        }
        out.put("__typename", "Token");
        out.put("idToken", server.issueIdToken(str(user.get("uid"))));
        return out;
    }

    /**
     * The SSO provider's sign-in form, posted with email and password: a user of an organisation that signs in
     * through it is sent back to the app with the app's tokens; anyone else gets 401.
     */
    MockResponse ssoSignIn(RecordedRequest request) {
        Map<String, String> form = new HashMap<>();
        for (String pair : request.getBody().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        synchronized (server.store()) {
            Map<String, Object> user = server.store().userByLogin(form.get("email"));
            Map<String, Object> organization = user == null ? null
                : server.store().organization(str(user.get("organizationUid")));
            if (!"POST".equals(request.getMethod()) || organization == null
                || organization.get("ssoRedirectUrl") == null
                || !Objects.equals(user.get("password"), form.get("password"))) {
                return new MockResponse().setResponseCode(401).setBody("Sign-in failed");
            }
            Map<String, Object> tokens = server.tokens(user);
            return new MockResponse().setResponseCode(302).setHeader("Location", APP_REDIRECT
                + "?idToken=" + URLEncoder.encode(str(tokens.get("idToken")), StandardCharsets.UTF_8)
                + "&refreshToken=" + URLEncoder.encode(str(tokens.get("refreshToken")), StandardCharsets.UTF_8));
        }
    }
}
