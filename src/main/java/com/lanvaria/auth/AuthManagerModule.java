/*
 * Exposes token handling to React Native JavaScript as the AuthManager module, and each call goes
 * to the shared TokenManager singleton. getAuthToken answers through a promise once the token is
 * valid or has been refreshed. The setters write to memory and to the secure store without
 * replying. clearTokens also wipes the notification key and both network caches, which makes it
 * the full sign-out path.
 */
package com.lanvaria.auth;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.lanvaria.network.APINetwork;
import com.lanvaria.network.AuthNetwork;
import com.lanvaria.notificationkeymanager.NotificationKeyManager;

public class AuthManagerModule extends ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;

    public AuthManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @ReactMethod
    public void getAuthToken(Promise promise) {
        System.out.println("[Auth] - getAuthToken");
        // The promise is settled later from TokenManager's worker thread, and that can come after
        // a network refresh.
        TokenManager.getInstance().getAuthToken(new AuthPromiseCallback(promise));
    }

    @ReactMethod
    public void getRefreshToken(Promise promise) {
        System.out.println("[Auth] - getRefreshToken");
        promise.resolve(TokenManager.getInstance().getRefreshToken());
    }

    @ReactMethod
    public void setTokens(String refreshToken, String authToken) {
        System.out.println("[Auth] - setTokens");
        // A null for either token clears the stored tokens. Unlike clearTokens below, it leaves
        // the notification key and the network caches in place.
        if (refreshToken == null || authToken == null) {
            TokenManager.getInstance().clearTokens();
        } else {
            TokenManager.getInstance().setRefreshToken(refreshToken);
            TokenManager.getInstance().setAuthToken(authToken);
        }
    }

    @ReactMethod
    public void setAuthToken(String authToken, Promise promise) {
        System.out.println("[Auth] - setAuthToken");
        TokenManager.getInstance().setAuthToken(authToken);
    }

    @ReactMethod
    public void setRefreshToken(String refreshToken) {
        System.out.println("[Auth] - setRefreshToken");
        TokenManager.getInstance().setRefreshToken(refreshToken);
    }

    @ReactMethod
    public void clearTokens() {
        System.out.println("[Auth] - clearTokens");
        TokenManager.getInstance().clearTokens();
        NotificationKeyManager.removeKey();
        AuthNetwork.getInstance().clearCache();
        APINetwork.getInstance().clearCache();
    }

    @Override
    public String getName() {
        return "AuthManager";
    }
}
