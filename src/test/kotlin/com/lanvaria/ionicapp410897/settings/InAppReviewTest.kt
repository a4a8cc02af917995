package com.lanvaria.ionicapp410897.settings

import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.PodiumApp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * J68: once enough messages were sent, the inbox asks Google Play for an in-app review. This host has no
 * Play Store, so Play turns the request down and the 120-day wait does not start.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InAppReviewTest {
    private val store get() = (RuntimeEnvironment.getApplication() as PodiumApp).dataStoreWrapper

    private fun askedPlay() = ShadowLog.getLogsForTag("PlayCore").any { it.msg.contains("requestInAppReview") }

    private fun AppDriver.openInboxAfter(messagesSent: Int, lastReview: Long?) {
        runBlocking {
            store.saveInt(DataStoreWrapper.MESSAGES_SENT_NUMBER, messagesSent)
            lastReview?.let { store.saveLong(DataStoreWrapper.LAST_TIME_STAMP_IN_APP_REVIEW, it) }
        }
        signedInAs("alice@acme.example").launch()
        waitForDestination(R.id.fragmentConversationsList)
    }

    @Test
    fun inboxAsksPlayForAReview() = AppDriver().use { app ->
        app.openInboxAfter(messagesSent = 12, lastReview = null)
        app.waitUntil("the review request") { askedPlay() }
        assertEquals(null, runBlocking { store.getLong(DataStoreWrapper.LAST_TIME_STAMP_IN_APP_REVIEW) })
    }

    /** A review shown 30 days ago holds the next one back. */
    @Test
    fun noRequestWithin120Days() = AppDriver().use { app ->
        app.openInboxAfter(messagesSent = 12, lastReview = System.currentTimeMillis() - 30L * 24 * 3600 * 1000)
        app.settle(2000)
        assertFalse(askedPlay())
    }
}
