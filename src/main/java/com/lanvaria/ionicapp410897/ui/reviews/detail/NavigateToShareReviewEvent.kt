/*
 * Navigation event that opens the share-review destination from review detail, passing the author,
 * rating, text and optional location id in a Bundle. The destination must read these same keys.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToShareReviewEvent(
    private val authorName: String,
    private val rating: Int,
    private val text: String,
    private val locationUid: String?
) : FragmentUIEvent<ReviewDetailFragment>() {
    override fun doExecute(fragment: ReviewDetailFragment, navController: NavController) {
        navController.navigate(
            R.id.action_reviewDetail_to_shareReview,
            Bundle().apply {
                putString("arg:author", authorName)
                putInt("arg:rating", rating)
                putString("arg:text", text)
                // A null locationUid is still stored under its key.
                putString("arg:locationUid", locationUid)
            }
        )
    }
}
