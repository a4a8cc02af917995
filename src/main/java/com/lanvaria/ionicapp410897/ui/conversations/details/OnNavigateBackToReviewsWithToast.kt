/*
 * Shows the given message as a long toast, then navigates from conversation detail to the reviews
 * screen through safeNavigate.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.widget.Toast
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

internal class OnNavigateBackToReviewsWithToast(private val message: String) : FragmentUIEvent<ConversationDetailFragment>() {
    override fun doExecute(fragment: ConversationDetailFragment, navController: NavController) {
        // The toast comes first so it is built from the fragment's context before navigation.
        Toast.makeText(fragment.context, message, Toast.LENGTH_LONG).show()
        navController.safeNavigate(R.id.action_conversationDetail_to_reviews)
    }

}
