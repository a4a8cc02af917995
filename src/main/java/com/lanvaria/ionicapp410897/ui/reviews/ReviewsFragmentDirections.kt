/*
 * Builds the three navigation actions leaving the reviews screen; only the detail action carries
 * an argument, while the other two are bare action ids.
 */
package com.lanvaria.ionicapp410897.ui.reviews

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class ReviewsFragmentDirections private constructor() {
    /**
     * As a data class, two actions with the same reviewUid compare equal.
     */
    private data class ActionReviewToReviewDetail(
        val reviewUid: String?
    ) : NavDirections {
        override val actionId = R.id.action_review_to_ReviewDetail
        /**
         * A new Bundle is built on every read, and a null reviewUid is still stored under its key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("reviewUid", this.reviewUid)
                return result
            }
    }

    companion object {
        fun actionReviewToReviewDetail(reviewUid: String?):
            NavDirections = ActionReviewToReviewDetail(reviewUid)

        fun actionReviewToNewMessage(): NavDirections =
            ActionOnlyNavDirections(R.id.action_review_to_new_message)

        fun actionReviewsToShareReview(): NavDirections =
            ActionOnlyNavDirections(R.id.action_reviews_to_shareReview)

    }
}
