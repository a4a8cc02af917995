/*
 * Receives the outcome of an auth token request: a token on success, or the error that stopped it.
 */
package com.lanvaria.auth;

public interface TokenCallback {
    void onSuccess(String token);
    void onError(Throwable error);
}
