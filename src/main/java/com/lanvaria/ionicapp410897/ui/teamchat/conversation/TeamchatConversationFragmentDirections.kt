/*
 * Builds the navigation actions that lead away from the team chat conversation screen, each
 * pairing an R.id action with the argument Bundle its destination receives. The fullscreen media
 * and details actions carry no arguments and use ActionOnlyNavDirections. The conversation and
 * review actions wrap their single nullable uid in private data classes. Callers reach all four
 * only through the companion functions, because the outer constructor is private.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class TeamchatConversationFragmentDirections private constructor() {
    private data class ActionTeamchatConversationToConversation(
        val conversationUid: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_teamchatConversation_to_conversation

        /**
         * A new Bundle is built on each read, using the same "conversationUid" key that
         * TeamchatConversationFragmentArgs reads, so a null uid is passed on as null.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("conversationUid", this.conversationUid)
                return result
            }
    }

    private data class ActionTeamchatConversationToReview(
        val reviewUid: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_teamchatConversation_to_review

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("reviewUid", this.reviewUid)
                return result
            }
    }

    companion object {
        fun actionTeamchatConversationToFullscreenMedia(): NavDirections =
            ActionOnlyNavDirections(R.id.action_teamchatConversation_to_fullscreenMedia)

        fun actionTeamchatConversationToDetails(): NavDirections =
            ActionOnlyNavDirections(R.id.action_teamchatConversation_to_details)

        fun actionTeamchatConversationToConversation(conversationUid: String?): NavDirections =
            ActionTeamchatConversationToConversation(conversationUid)

        fun actionTeamchatConversationToReview(reviewUid: String?): NavDirections =
            ActionTeamchatConversationToReview(reviewUid)
    }
}
