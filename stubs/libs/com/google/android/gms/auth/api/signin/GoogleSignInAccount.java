// Stand-in for Google Sign-In (play-services-auth): only the members the app calls. The sign-in intent goes to the
// Google account chooser, whose answer carries the chosen account's email and ID token.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    /** Null when the chooser handed back no token. */
    public String getIdToken() {
        return idToken;
    }
}
