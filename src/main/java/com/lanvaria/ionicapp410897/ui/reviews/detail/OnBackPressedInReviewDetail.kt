/*
 * Back handling for review detail. When a review response was created, it navigates to the reviews
 * destination with CREATED_REVIEW_RESPONSE set to true. Otherwise it hands the press to the
 * activity's back dispatcher.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnBackPressedInReviewDetail(
    private val createdReviewResponse: Boolean
) : FragmentUIEvent<ReviewDetailFragment>() {

    override fun doExecute(fragment: ReviewDetailFragment, navController: NavController) {
        if (createdReviewResponse) {
            navController.navigate(
                R.id.action_reviewDetail_to_Review, bundleOf(
                    "CREATED_REVIEW_RESPONSE" to true
                )
            )
        } else {
            // If the fragment has no activity, nothing happens.
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
