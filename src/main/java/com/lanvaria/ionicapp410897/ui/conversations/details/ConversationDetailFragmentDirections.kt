/*
 * Builds the navigation requests that leave the conversation detail screen, each as a
 * NavDirections pairing an action id with an argument Bundle. Callers reach them only through the
 * companion's factory functions, because the private constructor prevents creating the outer
 * class. Actions that carry no data are built with ActionOnlyNavDirections. The three actions that
 * carry a value use private data classes whose arguments getter builds a new Bundle on every read,
 * so no Bundle is shared between readers.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class ConversationDetailFragmentDirections private constructor() {
    /**
     * Being a data class, two instances built with the same contactUid compare equal and share a
     * hash code.
     */
    private data class ActionConversationDetailToContactProfile(val contactUid: String?) : NavDirections {
        override val actionId: Int = R.id.action_conversationDetail_to_contact_profile

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null contactUid is still stored under the key, as a null string. The receiving
                // side must read the same "contactUid" key, so renaming it in only one place
                // breaks the hand-off.
                result.putString("contactUid", this.contactUid)
                return result
            }
    }

    private data class ActionConversationDetailToConversationsListPastNewMessageScreens(
        val inboxItemSelected: Int = 0
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_conversationDetail_to_conversationsList_past_newMessageScreens

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The value is always written, so a caller that omits it sends 0 rather than no
                // entry at all.
                result.putInt("inboxItemSelected", this.inboxItemSelected)
                return result
            }
    }

    private data class ActionConversationDetailToReviewDetail(val reviewUid: String?) : NavDirections {
        override val actionId: Int = R.id.action_conversationDetail_to_reviewDetail

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The reviewUid is passed through as given, nulls included, under the "reviewUid"
                // key.
                result.putString("reviewUid", this.reviewUid)
                return result
            }
    }

    /**
     * Every public entry point returns the NavDirections interface, which hides whether a private
     * class or ActionOnlyNavDirections backs a given action.
     */
    companion object {
        fun actionConversationDetailToFullscreenMedia(): NavDirections =
                ActionOnlyNavDirections(R.id.action_conversationDetail_to_fullscreenMedia)

        fun actionConversationDetailToFields(): NavDirections =
                ActionOnlyNavDirections(R.id.action_conversationDetail_to_fields)

        fun actionConversationDetailToReviewDetail(reviewUid: String?): NavDirections =
                ActionConversationDetailToReviewDetail(reviewUid)

        /**
         * With the default applied,
         * actionConversationDetailToConversationsListPastNewMessageScreens() and an explicit
         * argument of 0 yield equal directions.
         */
        fun actionConversationDetailToConversationsListPastNewMessageScreens(
            inboxItemSelected: Int = 0
        ): NavDirections = ActionConversationDetailToConversationsListPastNewMessageScreens(inboxItemSelected)

        fun actionConversationDetailToAssignTo(): NavDirections =
                ActionOnlyNavDirections(R.id.action_conversationDetail_to_assignTo)

        fun actionConversationDetailToNotes(): NavDirections =
                ActionOnlyNavDirections(R.id.action_conversationDetail_to_notes)

        fun actionConversationDetailToContactProfile(contactUid: String?): NavDirections =
                ActionConversationDetailToContactProfile(contactUid)

        fun actionConversationDetailToTransferToLocation(): NavDirections =
                ActionOnlyNavDirections(R.id.action_conversationDetail_to_transferToLocation)

        fun actionConversationDetailToMoveToInbox(): NavDirections =
                ActionOnlyNavDirections(R.id.action_conversationDetail_to_moveToInbox)
        fun actionConversationDetailToReviews(): NavDirections =
                ActionOnlyNavDirections(R.id.action_conversationDetail_to_reviews)

        fun actionConversationDetailToScheduledMessages(): NavDirections =
            ActionOnlyNavDirections(R.id.action_conversationDetail_to_scheduled_messages)

        fun actionConversationDetailToDialer(): NavDirections =
            ActionOnlyNavDirections(R.id.action_conversationDetail_to_dialer)

        fun actionConversationDetailsToContactSupport(): NavDirections =
            ActionOnlyNavDirections(R.id.action_conversation_details_to_contact_support)
    }
}
