/*
 * Navigates from conversation detail to review detail and hands over the review uid in a Bundle.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

internal class OnNavigateToReviewDetailEvent(private val reviewUid: String) : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        val bundle = Bundle().apply {
            // The reviewUid key must match what the review detail destination reads from its
            // arguments.
            putString("reviewUid", reviewUid)
        }
        navController.safeNavigate(R.id.action_conversationDetail_to_reviewDetail, bundle)
    }
}
