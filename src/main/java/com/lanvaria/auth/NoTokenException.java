/*
 * Signals that no refresh token is held, so no auth token can be obtained.
 */
package com.lanvaria.auth;

public class NoTokenException extends Exception {
    public NoTokenException (){
        super("No authentication token");
    }
}
