/*
 * Walks each way of logging in to the inbox against the driver's backend: password then one-time
 * code, forgotten password then code, single sign-on in a browser, Apple's web page and Google's
 * account chooser. toLoginScreen takes a fresh launch through the tour to the email screen and can
 * type an address. Steps outside the app are played by the test. It posts the SSO form with OkHttp
 * and feeds a redirect to the WebView client. It also hands the Google result to the activity
 * through Robolectric shadows.
 */
package com.lanvaria.ionicapp410897.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.BackendEndpoint
import com.lanvaria.ionicapp410897.testing.AppDriver
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J04–J07: each way of logging in, from the tour to the inbox. */
@RunWith(RobolectricTestRunner::class)
class LogInTest {

    private fun AppDriver.toLoginScreen(email: String? = null) {
        launch()
        waitForText("Log in")
        click("Log in")
        waitForDestination(R.id.fragmentLoginPhoneOrEmail)
        email?.let { enter(R.id.etEmailOrPhone, it) }
    }

    /**
     * Looks in the back stack, not at the current destination, so the inbox counts once reached
     * even with another screen over it.
     */
    private fun AppDriver.waitForInbox() = waitUntil("the inbox") { inBackStack(R.id.fragmentConversationsList) }

    @Test
    fun passwordThenMfaCode() = AppDriver().use { app ->
        app.toLoginScreen("carol@acme.example")
        app.tap(R.id.bNext)
        app.waitForDestination(R.id.fragmentEnterPassword)
        app.enter(R.id.etPassword, "carol-pass-1")
        app.tap(R.id.bSignIn)
        app.waitForDestination(R.id.fragmentEnterCode)
        // The backend keeps the last code it sent to each address; !! fails the test when none was
        // sent.
        val code = app.backend.lastCode("carol@acme.example")!!
        // The wrong code always differs from the real one: a real "000000" gets "111111", anything
        // else gets "000000".
        app.enter(R.id.etCode, if (code == "000000") "111111" else "000000")
        app.tap(R.id.bSignIn)
        // The error text comes after the backend rejects the code. The right code is then typed on
        // the same screen.
        app.waitUntil("the code error") { app.view<TextView>(R.id.tvErrorLabel).text.toString() == "The code is not correct." }
        app.enter(R.id.etCode, code)
        app.tap(R.id.bSignIn)
        app.waitForInbox()
    }

    @Test
    fun forgotPasswordThenCode() = AppDriver().use { app ->
        app.toLoginScreen("bob@acme.example")
        app.tap(R.id.tvForgotPassword)
        app.waitForDestination(R.id.fragmentForgotPassword)
        // The address typed earlier is carried to this screen; the test waits because the field
        // may fill after navigation.
        app.waitUntil("the email carried over") { app.view<TextView>(R.id.etEmailOrPhone).text.toString() == "bob@acme.example" }
        app.tap(R.id.bSendCode)
        app.waitForDestination(R.id.fragmentEnterCode)
        app.enter(R.id.etCode, app.backend.lastCode("bob@acme.example")!!)
        app.tap(R.id.bSignIn)
        app.waitForInbox()
    }

    @Test
    fun ssoHandsItsTokensBackToTheApp() = AppDriver().use { app ->
        app.toLoginScreen("frank@northwind.example")
        app.tap(R.id.bNext)
        // The app opens the organisation's sign-in page in the browser; the user signs in there.
        var page: Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue, so it is saved in page
        // the first time it appears.
        app.waitUntil("the SSO page") { shadowOf(app.activity).nextStartedActivity?.also { page = it } != null }
        assertEquals(Intent.ACTION_VIEW, page!!.action)
        // Redirects are not followed, so the response's Location header, the link back into the
        // app, can be read.
        val signIn = OkHttpClient.Builder().followRedirects(false).build().newCall(
            Request.Builder().url(BackendEndpoint.url(page!!.dataString!!))
                .post(FormBody.Builder().add("email", "frank@northwind.example").add("password", "frank-pass-1").build())
                .build()
        ).execute()
        // use closes the response; a missing Location header fails the test through !!.
        val backToApp = signIn.use { it.header("Location")!! }
        // The browser hands the tokens back to the app through its link.
        app.controller.pause().stop().destroy()
        // A new launch with a VIEW intent on that link does what the browser would.
        app.launch(Intent(Intent.ACTION_VIEW, Uri.parse(backToApp)))
        app.waitForInbox()
    }

    @Test
    fun apple() = AppDriver().use { app ->
        app.toLoginScreen()
        app.tap(R.id.bSignInWithApple)
        app.waitForDestination(R.id.appleSignInFragment)
        val web = app.view<WebView>(R.id.webViewAppleSignIn)
        // Only the start of the loaded address is checked, since its query holds request-specific
        // values.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://appleid.apple.com/auth/authorize"))
        // Apple's page sends the browser on to the redirect address, the ID token in its fragment.
        val token = app.backend.identity.token("apple", "alice@acme.example")
        // The token travels in the URL fragment after '#', beside a code and a state.
        val redirect = Uri.parse("https://auth.sample-company.example#code=c1&id_token=$token&state=s")
        // Robolectric's WebView does not load pages, so the client's shouldOverrideUrlLoading is
        // called directly with a main-frame GET redirect.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = redirect
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        app.waitForInbox()
    }

    @Test
    fun google() = AppDriver().use { app ->
        app.toLoginScreen()
        app.tap(R.id.bSignInWithGoogle)
        // Google's account chooser answers with the account the user picks.
        val chooser = shadowOf(app.activity).nextStartedActivityForResult
        // The app must start Google's sign-in activity for a result.
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, chooser.intent.action)
        val account = Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, "bob@acme.example")
            .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, app.backend.identity.token("google", "bob@acme.example"))
        // Delivers RESULT_OK with the email and ID-token extras to the activity, as the chooser
        // would.
        shadowOf(app.activity).receiveResult(chooser.intent, Activity.RESULT_OK, account)
        app.waitForInbox()
    }
}
