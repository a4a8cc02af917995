/*
 * Holds the auth and refresh tokens in memory, mirrors them into a secure key store, and hands out
 * a usable auth token on request. getAuthToken serialises requests with a lock and returns the
 * cached token while its expiry is more than five minutes away. Otherwise it trades the refresh
 * token for a new one through a GraphQL mutation. An SSO-enabled account instead opens a web
 * activity, and its result later answers the stored refreshCallback. Failures of decoding, of the
 * network or of the refresh response clear every token.
 */
package com.lanvaria.auth;

import android.content.Intent;
import android.net.Uri;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.lanvaria.auth.Mutations.RefreshIdTokenMutation;
import com.lanvaria.currentlocation.CurrentLocationManager;
import com.lanvaria.ionicapp410897.MainApplication;
import com.lanvaria.ionicapp410897.NetworkConstants;
import com.lanvaria.ionicapp410897.sso.SSOWebActivity;
import com.lanvaria.network.AuthNetwork;
import com.lanvaria.securekeystore.SecureKeyStore;

import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.MalformedJwtException;
import io.jsonwebtoken.UnsupportedJwtException;
import io.jsonwebtoken.security.SignatureException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TokenManager {
    private AuthNetwork client = AuthNetwork.getInstance();
    /**
     * Held from the start of a getAuthToken request until its LockableTokenCallback fires, so only
     * one request checks or refreshes the token at a time; during SSO it stays held until the web
     * flow reports back.
     */
    private Lock lock = new ReentrantLock();
    private String authToken = "", refreshToken = "";
    /**
     * Tracks the signed-in state so that the current user is fetched only on a change from false
     * to true.
     */
    private boolean hasToken = false;
    private static TokenManager instance;
    private SecureKeyStore secureKeyStore;
    /**
     * The callback of the request that last took the lock; the SSO completion methods answer it.
     */
    private TokenCallback refreshCallback;

    private TokenManager() {
        secureKeyStore = new SecureKeyStore(MainApplication.getContext());
    }

    /**
     * Created lazily on the first call and shared by every caller afterwards.
     */
    public static TokenManager getInstance() {
        if (instance == null) {
            instance = new TokenManager();
        }
        return instance;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void getAuthToken(TokenCallback tokenCallback) {
        // Each call gets its own executor, and its one thread both takes the lock and later,
        // through LockableTokenCallback, releases it.
        ExecutorService singleExecutor = Executors.newSingleThreadExecutor();

        singleExecutor.submit(() -> {
            TokenCallback callback = new LockableTokenCallback(lock, singleExecutor, tokenCallback);

            lock.lock();
            refreshCallback = callback;

            try {
                // A valid token is answered at once; otherwise the refresh answers the callback,
                // possibly later from a network thread.
                if (isTokenValid()) {
                    callback.onSuccess(authToken);
                } else {
                    refreshAuthToken(callback);
                }
            } catch (UnsupportedJwtException |
                    MalformedJwtException |
                    SignatureException |
                    IllegalArgumentException e
            ) {
                System.out.println("[AUTH] Unable to decode auth token: " + e.getLocalizedMessage());
                clearTokens();
                callback.onError(e);
            }
        });
    }

    /**
     * Loads both tokens from the secure store into memory; if either read fails, everything is
     * cleared rather than keeping half a pair.
     */
    public void getTokensFromSecureKeyStore() {
        try {
            this.authToken = secureKeyStore.get(Constants.authTokenKey);
            this.refreshToken = secureKeyStore.get(Constants.refreshTokenKey);
        } catch (GeneralSecurityException | IOException e) {
            System.out.println("[AUTH] Unable to decode auth token: " + e.getMessage());
            clearTokens();
        }
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
        saveTokenInSecureStore(Constants.authTokenKey, authToken);
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        saveTokenInSecureStore(Constants.refreshTokenKey, refreshToken);
    }

    /**
     * Also clears the saved current location and resets hasToken, so the next change to true
     * fetches the user again.
     */
    public void clearTokens() {
        authToken = "";
        refreshToken = "";
        setHasToken(false);
        secureKeyStore.remove(Constants.authTokenKey);
        secureKeyStore.remove(Constants.refreshTokenKey);
        CurrentLocationManager.getInstance().clearCurrentLocation();
    }

    public void setHasToken(boolean hasToken) {
        if(hasToken != this.hasToken && hasToken){
            CurrentUser.getCurrentUser();
        }
        this.hasToken = hasToken;
    }

    private boolean isTokenValid() throws UnsupportedJwtException, MalformedJwtException, SignatureException, IllegalArgumentException {
        if (authToken.isEmpty()) {
            return false;
        }

        try {
            return JWTParser.isClaimsValid(JWTParser.parseClaims(authToken));
        } catch (ExpiredJwtException e) {
            return false;
        }
    }

    private void refreshAuthToken(TokenCallback callback) {
        // Without a refresh token nothing can be renewed, so only the in-memory auth token is
        // blanked. LockableTokenCallback turns the resulting NoTokenException into an empty-token
        // success.
        if(refreshToken.isEmpty()){
            authToken = "";
            callback.onError(new NoTokenException());
            return;
        }

        client.apollo.mutate(new RefreshIdTokenMutation(refreshToken)).enqueue(new ApolloCall.Callback<RefreshIdTokenMutation.Data>() {
            @Override
            public void onResponse(Response<RefreshIdTokenMutation.Data> response) {
                handleRefreshResponse(response, callback);
            }

            @Override
            public void onFailure(ApolloException e) {
                System.out.println("[AUTH] Error getting refresh token - " + e.getMessage());
                // A network or parsing failure of the mutation signs the user out entirely.
                clearTokens();
                callback.onError(e);
            }
        });
    }

    private void handleRefreshResponse(Response<RefreshIdTokenMutation.Data> response, TokenCallback callback) {
        RefreshIdTokenMutation.Data data = response.getData();

        boolean dataIsValid = data != null && data.refreshIdToken() != null;
        if (!dataIsValid) {
            System.out.println("[AUTH] Error getting refresh token - data is null");
            onRefreshError("RefreshIdToken - ", "Mutation returned success, but the refreshed token was missing", callback);
            return;
        }

        RefreshIdTokenMutation.RefreshIdToken refreshedToken = data.refreshIdToken();
        // SSO is checked before the idToken, so an SSO-enabled answer goes to the web flow even if
        // it also carries a token.
        boolean ssoEnabled = refreshedToken.userSsoDetails() != null && refreshedToken.userSsoDetails().ssoEnabled();

        if (ssoEnabled) {
            // The callback is not answered on success here, so the lock stays held until
            // successSSORefreshToken or failedSSORefreshToken runs.
            handleSSORefresh(refreshedToken.userSsoDetails(), callback);
			return;
		}

        boolean tokenIsValid = refreshedToken.idToken() != null;
        // The new token replaces the stored one before the caller hears of it.
        if (tokenIsValid) {
            String authToken = data.refreshIdToken().idToken();
            setAuthToken(authToken);
            callback.onSuccess(authToken);
            return;
        }

        boolean responseContainsErrors = response.hasErrors();
        if (responseContainsErrors) {
            StringBuilder builder = new StringBuilder("[GraphQL Errors]:\n");
            //noinspection ConstantConditions
            for (Error error : response.getErrors()) {
                builder.append("  - ");
                builder.append(error.getMessage());
                builder.append("\n\n");
            }

            String errorMessage =  "Errors getting authToken from refreshIdTokenMutation:\n" + builder;

            onRefreshError("RefreshIdToken - ", errorMessage, callback);
        } else {
            System.out.println("[AUTH] Error getting refresh token - " + response);
			onRefreshError("RefreshIdToken - ", "Mutation returned success, but the refreshed token was missing", callback);
        }
    }

    private void handleSSORefresh(RefreshIdTokenMutation.UserSsoDetails ssoDetails, TokenCallback callback) {
        boolean redirectURIExists = ssoDetails.redirectUrl() != null;
        if (redirectURIExists) {
            String returnURI = NetworkConstants.ssoProdURL;

            // The server URL's query is dropped and replaced by one redirect_uri set to the SSO
            // return address, so a query of a=1&b=2 becomes redirect_uri alone.
            Uri redirectURI = Uri.parse(ssoDetails.redirectUrl()).buildUpon().clearQuery().appendQueryParameter("redirect_uri", returnURI).build();

            Intent ssoWebActivityIntent = new Intent(MainApplication.getContext(), SSOWebActivity.class);
            ssoWebActivityIntent.putExtra(SSOWebActivity.Companion.getSSO_REDIRECT(), redirectURI.toString());
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity.
            ssoWebActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            MainApplication.getApplication().startActivity(ssoWebActivityIntent);
        } else {
            onRefreshError("RefreshIdToken - ", "SSO is enabled but redirect URL was not found", callback);
        }
    }

    private void onRefreshError(String prefix, String errorMessage, TokenCallback callback) {
        clearTokens();
        callback.onError(new Exception(prefix + errorMessage));
    }

    /**
     * Called when the SSO web flow finishes. It relies on getAuthToken having set refreshCallback,
     * and answering that callback releases the lock held since that request.
     */
    public void successSSORefreshToken(String newAuthToken) {
        setAuthToken(newAuthToken);
        refreshCallback.onSuccess(newAuthToken);
    }

    public void failedSSORefreshToken(Throwable error) {
        clearTokens();
        refreshCallback.onError(error);
    }

    /**
     * Any store failure clears every token, so memory never keeps a token the store could not
     * save.
     */
    private void saveTokenInSecureStore(String storeKey, String token) {
        try {
            secureKeyStore.set(storeKey, token);
        } catch (GeneralSecurityException | IOException e) {
            clearTokens();
        }
    }

    private static class Constants {
        static String authTokenKey = "apollo::token";
        static String refreshTokenKey = "apollo::refreshToken";
    }
}
