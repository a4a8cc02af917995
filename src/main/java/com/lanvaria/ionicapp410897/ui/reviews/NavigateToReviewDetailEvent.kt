/*
 * Opens the detail screen for one review, passing the review object in the navigation arguments.
 */
package com.lanvaria.ionicapp410897.ui.reviews

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToReviewDetailEvent(private val review: ReviewModel) : FragmentUIEvent<ReviewsFragment>() {

    override fun doExecute(fragment: ReviewsFragment, navController: NavController) {
        val bundle = Bundle()
        // ReviewModel must be Parcelable for this call to compile.
        bundle.putParcelable("REVIEW_OBJECT_KEY", review)
        navController.safeNavigate(R.id.action_review_to_ReviewDetail, bundle)
    }
}
