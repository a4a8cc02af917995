package com.lanvaria.ionicapp410897.reviews

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewsRulesTest {

    /** Replying needs canRespondToReviews: an agent reads a review without a reply field. */
    @Test
    fun onlyUsersWhoMayRespondGetAReplyField() = AppDriver().use { app ->
        app.openReviews("bob@acme.example").openReview("Tom Becker")
        assertFalse(app.hasText("Review response"))
    }

    /** A review that has been answered takes no further reply. */
    @Test
    fun anAnsweredReviewTakesNoFurtherReply() = AppDriver().use { app ->
        app.openReviews()
        app.clickExactly("All")
        app.waitForText("Tom Becker")
        app.scrollDown()
        app.openReview("Lena Fischer")
        app.waitForText("Thanks Lena, we appreciate it!")
        assertFalse(app.hasText("Review response"))
    }

    /** A reply of spaces only is not sent, and the field stays for a real one. */
    @Test
    fun aBlankReplyIsNotSent() = AppDriver().use { app ->
        app.openReviews().openReview("Priya Natarajan")
        app.type("Review response", "   ")
        app.clickExactly("Send")
        app.settle(2000)
        assertEquals(emptyList<Any>(), app.responses(PRIYA_REVIEW))
        assertEquals(R.id.fragmentReviewDetail, app.destination)
        assertTrue(app.hasText("Review response"))
    }

    /** Without a Google place for the organization no image can be made, and the share screen says so. */
    @Test
    fun withoutAGooglePlaceNoImageIsMade() = AppDriver().use { app ->
        synchronized(app.backend.store()) { app.backend.store().list("reviewSites").removeIf { it["key"] == "google" } }
        app.openReviews()
        app.waitForText("Priya Natarajan")
        app.click("Share review")
        app.waitForDestination(R.id.fragmentShareReview)
        app.waitForText(app.activity.getString(R.string.error_generating_images))
        assertTrue(synchronized(app.backend.store()) { app.backend.store().list("reviewImages").isEmpty() })
    }
}
