/*
 * Lists the notification setting kinds. Each kind carries a title string resource id, and five of
 * them also carry a description resource id.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications

import androidx.annotation.StringRes
import com.lanvaria.ionicapp410897.R

// Notification setting categories with their title and optional description strings
enum class NotificationSettingType(
    @StringRes val titleId: Int,
    @StringRes val descriptionId: Int = 0
) {
    /**
     * Declaration order sets each entry's ordinal and the order that values() returns.
     */
    MessageAssignedToYou(R.string.assigned_to_you, R.string.assigned_to_you_desc),
    MessageUnassigned(R.string.not_assigned_to_anyone, R.string.not_assigned_desc),
    MessageAssignedToOthers(R.string.assigned_to_others, R.string.assigned_to_others_desc),
    ConversationAssignedToYou(R.string.conversations_assigned_to_you, R.string.conversation_assigned_to_you_desc),
    /**
     * From here on, every entry except AiAgent passes only a title, so its descriptionId falls
     * back to the constructor default of 0.
     */
    ProductUpdates(R.string.product_updates),
    DailyFollowUpAllConversations(R.string.daily_follow_up_all),
    DailyFollowUpAssignedToMe(R.string.daily_follow_up_assigned),
    AiAgent(R.string.ai_agent, R.string.ai_agent_desc),
    NewReviews(R.string.new_reviews),
    /**
     * The star-rating entries are declared in order from one to five stars.
     */
    OneStarReviews(R.string.one_star_reviews),
    TwoStarReviews(R.string.two_star_reviews),
    ThreeStarReviews(R.string.three_star_reviews),
    FourStarReviews(R.string.four_star_reviews),
    FiveStarReviews(R.string.five_star_reviews),
    PaidRequests(R.string.notification_setting_paid_requests),
    MyPaidRequests(R.string.notification_setting_my_paid_requests);
}
