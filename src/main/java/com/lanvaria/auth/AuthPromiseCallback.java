/*
 * Adapts a TokenCallback to a React Native promise: it resolves with the token, and a missing
 * token resolves as an empty string rather than a rejection.
 */
package com.lanvaria.auth;

import com.facebook.react.bridge.Promise;

class AuthPromiseCallback implements TokenCallback {
    private Promise promise;

    AuthPromiseCallback(Promise promise) {
        this.promise = promise;
    }

    @Override
    public void onSuccess(String token) {
        promise.resolve(token);
    }

    @Override
    public void onError(Throwable error) {
        if(error instanceof NoTokenException){
            promise.resolve("");
        }else {
            promise.reject(error);
        }
    }
}
