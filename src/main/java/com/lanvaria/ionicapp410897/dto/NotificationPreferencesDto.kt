/*
 * Turns a set of optional per-category notification preferences into a NotificationSettingsEntity
 * of plain booleans. Only the push flag of each preference is carried over, and one extra value is
 * derived from the five star-rating review categories. The entity's arguments are passed by
 * position, so their order must match the order of the entity's constructor parameters.
 */
package com.lanvaria.ionicapp410897.dto

import com.lanvaria.ionicapp410897.entities.NotificationSettingsEntity

/**
 * Holds the push preference state of each notification category.
 */
data class NotificationPreferencesDto(
    val inboxConversationAssignedToYouNotification: NotificationPreferenceDto?,
    val inboxNewMessageAssignedToOthersNotification: NotificationPreferenceDto?,
    val inboxNewMessageAssignedToYouNotification: NotificationPreferenceDto?,
    val inboxNewMessageUnassignedNotification: NotificationPreferenceDto?,
    val mobileProductAnnouncementNotification: NotificationPreferenceDto?,
    val inboxDailyMessagesFollowUpNotification: NotificationPreferenceDto?,
    val inboxDailyMessagesFollowUpAssignedToMeNotification: NotificationPreferenceDto?,
    val aiHelpNotification: NotificationPreferenceDto?,
    val reviewsOneStarReviewNotification: NotificationPreferenceDto?,
    val reviewsTwoStarReviewNotification: NotificationPreferenceDto?,
    val reviewsThreeStarReviewNotification: NotificationPreferenceDto?,
    val reviewsFourStarReviewNotification: NotificationPreferenceDto?,
    val reviewsFiveStarReviewNotification: NotificationPreferenceDto?,
    val paymentsPaymentRequestCompletedNotification: NotificationPreferenceDto?,
    val paymentsMyPaymentRequestCompletedNotification: NotificationPreferenceDto?,
) {
    /**
     * Each argument uses `?.push == true`, so a missing preference, or a push that is not true,
     * becomes false rather than null. The value after the five star-rating flags is derived from
     * those same five. For example, if the one-star preference is null and the three-star
     * preference has push true, the one-star flag is false and the derived value is true. The two
     * payments flags come last.
     */
    fun toEntity(): NotificationSettingsEntity = NotificationSettingsEntity(
        this.inboxConversationAssignedToYouNotification?.push == true,
        this.inboxNewMessageAssignedToOthersNotification?.push == true,
        this.inboxNewMessageAssignedToYouNotification?.push == true,
        this.inboxNewMessageUnassignedNotification?.push == true,
        this.mobileProductAnnouncementNotification?.push == true,
        this.inboxDailyMessagesFollowUpNotification?.push == true,
        this.inboxDailyMessagesFollowUpAssignedToMeNotification?.push == true,
        this.aiHelpNotification?.push == true,
        this.reviewsOneStarReviewNotification?.push == true,
        this.reviewsTwoStarReviewNotification?.push == true,
        this.reviewsThreeStarReviewNotification?.push == true,
        this.reviewsFourStarReviewNotification?.push == true,
        this.reviewsFiveStarReviewNotification?.push == true,
        // Enabled when push is on for any of the star-rating review notifications
        this.reviewsOneStarReviewNotification?.push == true
            || this.reviewsTwoStarReviewNotification?.push == true
            || this.reviewsThreeStarReviewNotification?.push == true
            || this.reviewsFourStarReviewNotification?.push == true
            || this.reviewsFiveStarReviewNotification?.push == true,
        this.paymentsPaymentRequestCompletedNotification?.push == true,
        this.paymentsMyPaymentRequestCompletedNotification?.push == true,
    )
}
