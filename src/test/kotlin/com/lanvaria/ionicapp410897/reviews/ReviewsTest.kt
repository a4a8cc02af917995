package com.lanvaria.ionicapp410897.reviews

import android.os.Environment
import androidx.browser.customtabs.CustomTabsService
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

const val PRIYA_REVIEW = "c1a7e0d2-5b3f-4e61-9a8c-2d4f6b8e0a11"
const val MARCO_CONVERSATION = "e4d37508-dd28-4089-ae28-59f9d9f40a92"

/** The signed-in user opens Reviews from the bottom navigation. */
fun AppDriver.openReviews(email: String = "alice@acme.example"): AppDriver {
    signedInAs(email).launch()
    waitForDestination(R.id.fragmentConversationsList)
    tapInActivity(R.id.menu_reviews)
    waitForDestination(R.id.fragmentReviews)
    return this
}

/** Opens the detail of the review written by [author] from the list on show. */
fun AppDriver.openReview(author: String) {
    waitForText(author)
    click(author)
    waitForDestination(R.id.fragmentReviewDetail)
    waitForText(author)
}

@Suppress("UNCHECKED_CAST")
fun AppDriver.responses(reviewUid: String): List<Map<String, Any?>> = synchronized(backend.store()) {
    (backend.store().find("reviews", "uid", reviewUid)!!["responses"] as List<Map<String, Any?>>).toList()
}

/** Clicks the control labelled exactly [text] ("Send", not "Send image"). */
fun AppDriver.clickExactly(text: String) {
    nodes().first { node ->
        text in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() &&
            node.config.getOrNull(SemanticsActions.OnClick) != null
    }.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/** Scrolls the list on show down by about a screen. */
fun AppDriver.scrollDown() {
    nodes().first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
        .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 1500f)
    settle()
}

@RunWith(RobolectricTestRunner::class)
class ReviewsTest {

    /** J41: your reviews, then all reviews, the leaderboard in the browser, and a review request. */
    @Test
    fun browseReviewsOpenTheLeaderboardAndRequestAReview() = AppDriver().use { app ->
        app.openReviews()
        app.waitForText("Priya Natarajan")
        assertFalse(app.hasText("Lena Fischer"))
        app.clickExactly("All")
        app.waitForText("Tom Becker")
        app.scrollDown()
        app.waitForText("Lena Fischer")
        // No Chrome to bind to here: the tab opens without a warmed-up session.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        app.click("ic_award_outline_semantics_description")
        app.waitUntil("the leaderboard") {
            shadowOf(app.activity).peekNextStartedActivity()?.dataString?.contains("/leaderboard?mobile=true") == true
        }
        app.click("Request new review")
        app.waitForDestination(R.id.fragmentNewMessage)
    }

    /** J42: "Request new review" leads to a new message to a customer, whose review invitation is sent. */
    @Test
    fun sendAReviewInvitation() = AppDriver().use { app ->
        app.openReviews()
        app.click("Request new review")
        app.waitForDestination(R.id.fragmentNewMessage)
        app.type(app.activity.getString(R.string.new_message_search_bar_description), "Marco")
        app.waitForText("Marco Ruiz")
        app.click("Marco Ruiz")
        app.waitForDestination(R.id.fragmentConversationDetail)
        app.clickExactly("Additional options")
        app.click("Send review invitation")
        app.waitForText("Leave a review")
        app.clickExactly("Send")
        app.waitForDestination(R.id.fragmentReviews)
        @Suppress("UNCHECKED_CAST")
        val items = synchronized(app.backend.store()) {
            (app.backend.store().find("conversations", "uid", MARCO_CONVERSATION)!!["items"] as List<Map<String, Any?>>).toList()
        }
        assertTrue(items.last()["body"].toString().startsWith("Thanks for choosing us! Leave a review:"))
    }

    /** J43: a reply sent from the review's detail is stored and shown under the review. */
    @Test
    fun replyToAReview() = AppDriver().use { app ->
        app.openReviews().openReview("Priya Natarajan")
        app.type("Review response", "Thank you, Priya!")
        app.clickExactly("Send")
        app.waitUntil("the reply") { app.responses(PRIYA_REVIEW).any { it["body"] == "Thank you, Priya!" } }
        app.waitForText("Alice Owner")
    }

    /** J44: an image is made per theme and the chosen one is saved to Pictures/podium for sharing. */
    @Test
    fun shareAReviewAsAnImage() = AppDriver().use { app ->
        app.openReviews()
        app.waitForText("Priya Natarajan")
        app.click("Share review")
        app.waitForDestination(R.id.fragmentShareReview)
        app.waitUntil("an image per theme") { synchronized(app.backend.store()) { app.backend.store().list("reviewImages").size == 3 } }
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/podium")
        fun saved() = folder.listFiles().orEmpty().any { it.name.startsWith("podium-review-") && it.length() > 0 }
        // "More" does nothing until the first image has been fetched.
        app.waitUntil("the saved image") { if (!saved()) app.clickLabelled("More"); saved() }
    }
}
