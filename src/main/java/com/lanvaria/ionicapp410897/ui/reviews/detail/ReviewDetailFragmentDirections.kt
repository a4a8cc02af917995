/*
 * Offers two navigation actions away from the review detail screen. Each wraps a fixed action id
 * in an ActionOnlyNavDirections with no arguments, and the private constructor leaves the
 * companion as the only entry point.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class ReviewDetailFragmentDirections private constructor() {
    companion object {
        fun actionReviewDetailToReview(): NavDirections =
            ActionOnlyNavDirections(R.id.action_reviewDetail_to_Review)

        fun actionReviewDetailToShareReview(): NavDirections =
            ActionOnlyNavDirections(R.id.action_reviewDetail_to_shareReview)
    }
}
