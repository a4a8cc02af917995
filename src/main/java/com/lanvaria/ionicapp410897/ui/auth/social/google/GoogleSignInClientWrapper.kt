/*
 * Builds one shared Google sign-in client when the singleton is created and offers small helpers
 * around it. The client asks for email, account ID, profile and an ID token. isSignedIn reads the
 * last account stored on the device and does not call the client. signOut and getNewGoogleToken go
 * through the client. Failures in both are logged to dataDogWrapper instead of being thrown.
 */
package com.lanvaria.ionicapp410897.ui.auth.social.google

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.lanvaria.ionicapp410897.DataDogWrapper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.tasks.await

@Singleton
class GoogleSignInClientWrapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dataDogWrapper: DataDogWrapper
) {

    val client: GoogleSignInClient

    init {
       // requestIdToken is what fills idToken in getNewGoogleToken. Without it, silentSignIn would
       // return an account with no token.
       val gso = GoogleSignInOptions
           .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
           .requestEmail()
           .requestIdToken("GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com").requestId()
           .requestProfile()
           .build()
       client = GoogleSignIn.getClient(context, gso)
    }

    fun isSignedIn(): Boolean {
        return GoogleSignIn.getLastSignedInAccount(context) != null
    }

    fun signOut() {
        // Returns at once without waiting for the sign-out to finish. Only a failure is acted on,
        // and it is logged.
        this.client.signOut().addOnFailureListener {
            dataDogWrapper.logError("error signing out from Google", it)
        }
    }

    suspend fun getNewGoogleToken(): String? {
        // to refresh google token -> silent sign in
        return try {
            // await suspends until the task completes and throws if it fails. Any failed silent
            // sign-in therefore reaches the catch, which logs it and returns null.
            client.silentSignIn().await().idToken
        } catch (e: Exception) {
            dataDogWrapper.logError("refreshGoogleToken error", e)
            null
        }
    }

}
