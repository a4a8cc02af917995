/*
 * Navigates from reviews to the share screen. It copies the review's author, rating, text and
 * optional location id into string-keyed arguments.
 */
package com.lanvaria.ionicapp410897.ui.reviews

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToShareReviewEvent(
    private val authorName: String,
    private val rating: Int,
    private val text: String,
    private val locationUid: String?
) : FragmentUIEvent<ReviewsFragment>() {

    override fun doExecute(fragment: ReviewsFragment, navController: NavController) {
        val bundle = Bundle().apply {
            putString("arg:author", authorName)
            putInt("arg:rating", rating)
            putString("arg:text", text)
            // A null locationUid is stored as a null entry under this key, so a reader must handle
            // a missing value.
            putString("arg:locationUid", locationUid)
        }
        navController.navigate(R.id.action_reviews_to_shareReview, bundle)
    }
}
