/*
 * Builds GraphQL mutations that change push-notification preferences. Both builders splice in the
 * shared MUTATION selection, so the response after any change reports every preference's push
 * flag, or the error fields of an UnexpectedResponse. getUpdateSinglePreference maps one settings
 * type to one input field. getUpdateAllReviewPreferences writes all five star-level review fields
 * at once. Each builder returns the query text paired with a variables object that holds the
 * preference fields with no input wrapper.
 */
package com.lanvaria.ionicapp410897.network.mutations.notifications

import com.lanvaria.ionicapp410897.ui.settings.notifications.NotificationSettingType
import org.json.JSONObject

object NotificationPreferenceMutation {
    /**
     * The inline fragments cover both union members, so a failed update comes back as an
     * UnexpectedResponse with key, message and title instead of the preference fields. A newly
     * added preference must be listed here for its new value to be returned.
     */
    const val MUTATION = """notificationPreferences(input: ${'$'}input) {
        ... on NotificationPreferences {
            inboxConversationAssignedToYouNotification {
                push            
            }
            inboxNewMessageAssignedToOthersNotification {
                push
            }
            inboxNewMessageAssignedToYouNotification {
                push
            }
            inboxNewMessageUnassignedNotification {
                push
            }
            mobileProductAnnouncementNotification {
                push
            }
            reviewsOneStarReviewNotification {
                push
            }
            reviewsTwoStarReviewNotification {
                push
            }
            reviewsThreeStarReviewNotification {
                push
            }
            reviewsFourStarReviewNotification {
                push
            }
            reviewsFiveStarReviewNotification {
                push
            }
            inboxDailyMessagesFollowUpNotification{
                push
            }
            inboxDailyMessagesFollowUpAssignedToMeNotification{
                push
            }
            aiHelpNotification {
                push
            }
            paymentsMyPaymentRequestCompletedNotification {
                push
            }
            paymentsPaymentRequestCompletedNotification {
                push
            }
        }
        ... on UnexpectedResponse {
            key
            message
            title
        }
    }"""

    fun getUpdateSinglePreference(
        checked: Boolean,
        type: NotificationSettingType
    ): Pair<String, JSONObject> {

        // The when is an expression with no else, so adding a NotificationSettingType fails to
        // compile until it gets a branch here. Every branch but one gives a single key whose value
        // is {push: checked}. For example, MessageUnassigned with checked false gives
        // {inboxNewMessageUnassignedNotification: {push: false}}.
        val vars = when (type) {
            NotificationSettingType.ConversationAssignedToYou -> {
                JSONObject().put("inboxConversationAssignedToYouNotification",JSONObject().put("push",checked))
            }
            NotificationSettingType.MessageAssignedToYou -> {
                JSONObject().put("inboxNewMessageAssignedToYouNotification",JSONObject().put("push",checked))
            }
            NotificationSettingType.MessageAssignedToOthers -> {
                JSONObject().put("inboxNewMessageAssignedToOthersNotification",JSONObject().put("push",checked))
            }
            NotificationSettingType.MessageUnassigned -> {
                JSONObject().put("inboxNewMessageUnassignedNotification",JSONObject().put("push",checked))
            }
            NotificationSettingType.ProductUpdates -> {
                JSONObject().put("mobileProductAnnouncementNotification",JSONObject().put("push",checked))
            }
            NotificationSettingType.DailyFollowUpAllConversations -> {
                JSONObject().put("inboxDailyMessagesFollowUpNotification",JSONObject().put("push",checked))
            }
            NotificationSettingType.DailyFollowUpAssignedToMe -> {
                JSONObject().put("inboxDailyMessagesFollowUpAssignedToMeNotification",JSONObject().put("push",checked))
            }
            NotificationSettingType.AiAgent -> {
                JSONObject().put("aiHelpNotification",JSONObject().put("push",checked))
            }
            NotificationSettingType.OneStarReviews -> {
                JSONObject().put("reviewsOneStarReviewNotification",JSONObject().put("push",checked))
            }
            NotificationSettingType.TwoStarReviews -> {
                JSONObject().put("reviewsTwoStarReviewNotification",JSONObject().put("push",checked))
            }
            NotificationSettingType.ThreeStarReviews -> {
                JSONObject().put("reviewsThreeStarReviewNotification",JSONObject().put("push",checked))
            }
            NotificationSettingType.FourStarReviews -> {
                JSONObject().put("reviewsFourStarReviewNotification",JSONObject().put("push",checked))
            }
            NotificationSettingType.FiveStarReviews -> {
                JSONObject().put("reviewsFiveStarReviewNotification",JSONObject().put("push",checked))
            }
            NotificationSettingType.NewReviews -> {
                // NewReviews yields an empty object that names no preference field. Review
                // settings are set only by the per-star branches and by
                // getUpdateAllReviewPreferences.
                JSONObject()
            }
            NotificationSettingType.PaidRequests -> {
                JSONObject().put("paymentsPaymentRequestCompletedNotification",JSONObject().put("push",checked))
            }
            NotificationSettingType.MyPaidRequests -> {
                JSONObject().put("paymentsMyPaymentRequestCompletedNotification",JSONObject().put("push",checked))
            }
        }

        // The escaped dollar keeps $input as a GraphQL variable, while $MUTATION is Kotlin
        // interpolation of the shared selection. trimIndent here drops the blank first and last
        // lines.
        val query = """
mutation UpdateNotificationPreferenceAndroid(${'$'}input: NotificationPreferencesInput) {
    $MUTATION
}
        """.trimIndent()

        return query to vars
    }


    /**
     * Sets push to checked on all five star-level review fields in one request; checked true gives
     * five entries, each {push: true}. No other preference appears in the input.
     */
    fun getUpdateAllReviewPreferences(checked: Boolean): Pair<String, JSONObject> {
        val vars = JSONObject()
            .put("reviewsOneStarReviewNotification",JSONObject().put("push",checked))
            .put("reviewsTwoStarReviewNotification",JSONObject().put("push",checked))
            .put("reviewsThreeStarReviewNotification",JSONObject().put("push",checked))
            .put("reviewsFourStarReviewNotification",JSONObject().put("push",checked))
            .put("reviewsFiveStarReviewNotification",JSONObject().put("push",checked))


        // This uses the same selection as the single update, so the response reports every
        // preference, not just the five changed here.
        val query = """
mutation UpdateAllReviewNotificationPreferencesAndroid(${'$'}input: NotificationPreferencesInput) {
    $MUTATION
}
        """.trimIndent()

        return query to vars
    }



}
