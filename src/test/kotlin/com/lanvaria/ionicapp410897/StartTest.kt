/*
 * Checks that a plain launch opens the tour, showing its first slide's message and the Log in
 * button.
 */
package com.lanvaria.ionicapp410897

import com.lanvaria.ionicapp410897.testing.AppDriver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startsOnTheTourWithItsLoginButton() = AppDriver().use { app ->
        app.launch()
        app.waitForText("Get notified of every new message")
        app.waitForText("Log in")
    }
}
