/*
 * Checks that tapping an anonymous caller in Calls only shows a message. No activity, such as a
 * dialer, is started.
 */
package com.lanvaria.ionicapp410897.callhistory

import com.lanvaria.ionicapp410897.testing.AppDriver
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules the call history rests on. */
@RunWith(RobolectricTestRunner::class)
class CallHistoryRulesTest {

    @Test
    fun anonymousCallerCannotBeCalledBack() = AppDriver().use { driver ->
        driver.openCalls()
        driver.waitForText("Anonymous caller")
        driver.click("Anonymous caller")
        driver.waitForText("Calling is not possible right now.")
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
