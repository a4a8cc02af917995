// Stand-in for Google Sign-In (play-services-auth): only the members the app calls. The sign-in intent goes to the
// Google account chooser, whose answer carries the chosen account's email and ID token.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The signed-in account is kept in the app's own data until sign-out. */
public final class GoogleSignIn {
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_ID_TOKEN = "idToken";

    private static Context appContext;

    private GoogleSignIn() {
    }

    static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        appContext = context.getApplicationContext();
        return new GoogleSignInClient(appContext, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences store = store(context);
        return store.contains(EXTRA_EMAIL) ? new GoogleSignInAccount(store.getString(EXTRA_ID_TOKEN, null)) : null;
    }

    /** The account the chooser answered with (its result data); an answer without an account is a cancel. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_EMAIL) == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        store(appContext).edit().putString(EXTRA_EMAIL, data.getStringExtra(EXTRA_EMAIL))
            .putString(EXTRA_ID_TOKEN, data.getStringExtra(EXTRA_ID_TOKEN)).apply();
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID_TOKEN)));
    }
}
