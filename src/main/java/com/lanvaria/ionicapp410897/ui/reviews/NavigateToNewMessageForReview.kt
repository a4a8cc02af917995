/*
 * Navigates from the reviews fragment to the new-message screen, passing a single boolean argument
 * set to true.
 */
package com.lanvaria.ionicapp410897.ui.reviews

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToNewMessageForReview : FragmentUIEvent<ReviewsFragment>() {

    override fun doExecute(fragment: ReviewsFragment, navController: NavController) {
        val bundle = Bundle()
        bundle.putBoolean("FROM_REVIEWS_FLAG", true)
        navController.navigate(R.id.action_review_to_new_message, bundle)
    }
}
