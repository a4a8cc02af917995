/*
 * Checks the login screens' own validation, which refuses a malformed address on the first screen.
 * It also checks the error shown when the backend rejects a wrong password.
 */
package com.lanvaria.ionicapp410897.auth

import android.view.View
import android.widget.TextView
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The checks the login screens make before and after asking the backend. */
@RunWith(RobolectricTestRunner::class)
class LogInChecksTest {

    /**
     * Returns the text only while the view is visible, else null, so an equality check also proves
     * the error is shown.
     */
    private fun AppDriver.error(id: Int) = view<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun mistypedEmailAndWrongPassword() = AppDriver().use { app ->
        app.launch()
        app.waitForText("Log in")
        app.click("Log in")
        app.waitForDestination(R.id.fragmentLoginPhoneOrEmail)
        app.enter(R.id.etEmailOrPhone, "bob@acme")
        app.tap(R.id.bNext)
        // "bob@acme" lacks a domain ending and is refused; the screen stays put.
        assertEquals("Please enter a valid phone number or email", app.error(R.id.tvErrorMessage))
        assertEquals(R.id.fragmentLoginPhoneOrEmail, app.destination)

        app.enter(R.id.etEmailOrPhone, "bob@acme.example")
        app.tap(R.id.bNext)
        app.waitForDestination(R.id.fragmentEnterPassword)
        app.enter(R.id.etPassword, "not-bobs-password")
        app.tap(R.id.bSignIn)
        // The sign-in error appears only after the backend answers, so the test waits for it
        // instead of asserting at once.
        app.waitUntil("the sign-in error") { app.error(R.id.tvErrorMessage) == "Could not sign in" }
        assertEquals(R.id.fragmentEnterPassword, app.destination)
    }
}
