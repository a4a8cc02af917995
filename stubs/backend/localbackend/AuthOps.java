// A local stand-in for the app's backend: sign-in on /graphql/auth (password, MFA code, login code, refresh).
package localbackend;

import static localbackend.Store.bool;
import static localbackend.Store.str;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import localbackend.GraphQL.Ctx;
import localbackend.GraphQL.Failure;
import localbackend.GraphQL.Resolver;

final class AuthOps {
    private record Pending(String userUid, String code, long expiresAtMillis) {
        boolean expired() {
            return System.currentTimeMillis() >= expiresAtMillis;
        }
    }

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Pending> mfaChallenges = new HashMap<>();
    private final Map<String, Pending> loginCodes = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();

    AuthOps(BackendServer server) {
        this.server = server;
    }

    void register(Map<String, Resolver> auth) {
        auth.put("passwordLoginV2", this::passwordLogin);
        auth.put("passwordlessLoginV2", this::mfaLogin);
        auth.put("generateLoginCode", this::generateLoginCode);
        auth.put("passwordlessLogin", this::codeLogin);
        auth.put("refreshIdToken", this::refreshIdToken);
        auth.put("userSsoDetails", this::ssoDetails);
        auth.put("whiteLabel", ctx -> organizationOf(ctx.store.userByLogin(str(ctx.args.get("emailOrPhone"))), ctx)
            .get("whiteLabel"));
    }

    String lastCode(String userUid) {
        return lastCodes.get(userUid);
    }

    private Object passwordLogin(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> user = ctx.store.userByLogin(str(input.get("emailOrPhone")));
        if (user == null || !Objects.equals(user.get("password"), input.get("password"))) {
            return unexpected("The email, phone number or password is not correct.", "invalid_credentials");
        }
        if (!bool(user.get("mfaEnabled"))) return tokens(user);
        String mfaToken = UUID.randomUUID().toString();
        mfaChallenges.put(mfaToken, newCode(user));
        String phone = str(user.get("phone"));
        Map<String, Object> challenge = new LinkedHashMap<>();
        challenge.put("__typename", "MfaChallenge");
        challenge.put("channel", phone != null ? "SMS" : "EMAIL");
        challenge.put("contact", phone != null
            ? "***-***-" + phone.substring(phone.length() - 4)
            : str(user.get("email")).replaceAll("(?<=^.).*(?=@)", "***"));
        challenge.put("mfaToken", mfaToken);
        return challenge;
    }

    private Object mfaLogin(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Pending pending = mfaChallenges.get(str(input.get("userChannelToken")));
        if (pending == null || pending.expired()) {
            mfaChallenges.remove(str(input.get("userChannelToken")));
            return unexpected("This code has expired. Sign in again to get a new code.", "expired_code");
        }
        if (!pending.code().equals(str(input.get("code")))) {
            return unexpected("The code is not correct.", "invalid_code");
        }
        mfaChallenges.remove(str(input.get("userChannelToken")));
        return tokens(ctx.store.user(pending.userUid()));
    }

    private Object generateLoginCode(Ctx ctx) {
        Map<String, Object> user = ctx.store.userByLogin(str(ctx.args.get("emailOrPhone")));
        if (user != null) loginCodes.put(str(user.get("uid")), newCode(user));
        return Map.of("processed", user != null);
    }

    private Object codeLogin(Ctx ctx) {
        Map<String, Object> input = ctx.input();
        Map<String, Object> user = ctx.store.userByLogin(str(input.get("emailOrPhone")));
        Pending pending = user == null ? null : loginCodes.get(str(user.get("uid")));
        if (pending == null || pending.expired() || !pending.code().equals(str(input.get("code")))) {
            throw new Failure("The code is not correct or has expired.");
        }
        loginCodes.remove(pending.userUid());
        return tokens(user);
    }

    private Object refreshIdToken(Ctx ctx) {
        Map<String, Object> user = ctx.store.user(refreshTokens.get(str(ctx.args.get("refreshToken"))));
        if (user == null) throw new Failure("The refresh token is not valid.");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("idToken", server.issueIdToken(str(user.get("uid"))));
        out.put("userSsoDetails", ssoDetails(user, ctx));
        return out;
    }

    private Object ssoDetails(Ctx ctx) {
        return ssoDetails(ctx.store.userByLogin(str(ctx.args.get("emailOrPhone"))), ctx);
    }

    private Map<String, Object> ssoDetails(Map<String, Object> user, Ctx ctx) {
        Object redirectUrl = organizationOf(user, ctx).get("ssoRedirectUrl");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ssoEnabled", redirectUrl != null);
        out.put("redirectUrl", redirectUrl);
        return out;
    }

    private static Map<String, Object> organizationOf(Map<String, Object> user, Ctx ctx) {
        return user == null ? Map.of() : ctx.store.organization(str(user.get("organizationUid")));
    }

    /** A new six-digit code for the user, sent (kept as the user's last code) and valid for codeLifetimeSeconds. */
    private Pending newCode(Map<String, Object> user) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        lastCodes.put(str(user.get("uid")), code);
        return new Pending(str(user.get("uid")), code,
            System.currentTimeMillis() + server.codeLifetimeSeconds * 1000);
    }

    Map<String, Object> tokens(Map<String, Object> user) {
        String refreshToken = UUID.randomUUID().toString();
        refreshTokens.put(refreshToken, str(user.get("uid")));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("__typename", "Tokens");
        out.put("idToken", server.issueIdToken(str(user.get("uid"))));
        out.put("refreshToken", refreshToken);
        return out;
    }

    private static Map<String, Object> unexpected(String message, String response) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("__typename", "UnexpectedResponse");
        out.put("message", message);
        out.put("response", response);
        out.put("status", "401");
        return out;
    }
}
