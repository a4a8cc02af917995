package com.lanvaria.ionicapp410897.phones

import android.app.NotificationManager
import android.content.Intent
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.PodiumApp
import com.lanvaria.ionicapp410897.testing.AppDriver
import com.lanvaria.ionicapp410897.ui.phones.services.IncomingCallNotificationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the dialer applies before a call goes out, and Do Not Disturb for calls coming in. */
@RunWith(RobolectricTestRunner::class)
class CallRulesTest {

    /** A free plan whose minutes are used up shows the limit sheet instead of calling; the personal dialer remains. */
    @Test
    fun freemiumLimitStopsTheCall() = AppDriver().use { driver ->
        driver.openDialer("bob@acme.example", "Acme Plumbing - Provo")
        "8015550201".forEach { driver.click("Dial $it") }
        driver.click("Start call")
        driver.waitForText("Keep calling customers with a business phone")
        assertNull(shadowOf(app).nextStartedActivity)
        driver.click("CALL FROM PERSONAL NUMBER")
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:8015550201", dial.dataString)
    }

    /** Nothing typed places nothing; emergency numbers go to the phone's own dialer, not the calling service. */
    @Test
    fun emptyAndEmergencyNumbers() = AppDriver().use { driver ->
        driver.openDialer("alice@acme.example")
        driver.click("Start call")
        driver.settle(1000)
        assertNull(shadowOf(app).nextStartedActivity)
        "911".forEach { driver.click("Dial $it") }
        driver.click("Start call")
        driver.waitUntil("a dialer") { shadowOf(app).peekNextStartedActivity() != null }
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:911", dial.dataString)
    }

    /** With Do Not Disturb on, an incoming call is turned away before anything rings. */
    @Test
    fun doNotDisturbTurnsAwayIncomingCalls() = AppDriver().use { driver ->
        grantPhones()
        driver.signedInAs("alice@acme.example").launch()
        runBlocking { (app as PodiumApp).dataStoreWrapper.saveBoolean(DataStoreWrapper.DO_NOT_DISTURB_ENABLED, true) }
        driver.pushCallInvite()
        val service = runStarted(IncomingCallNotificationService::class.java)
        assertNull(shadowOf(service).lastForegroundNotification)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
