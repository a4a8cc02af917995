/*
 * Holds a set of notification on/off flags as immutable booleans, all defaulting to false, and a
 * helper that tolerates null and reports whether any star-rating review flag is on.
 */
package com.lanvaria.ionicapp410897.entities

data class NotificationSettingsEntity (
        val conversationAssignedToYou: Boolean = false,
        val newMessageAssignedToOthers: Boolean = false,
        val newMessageAssignedToYou: Boolean = false,
        val newMessageUnassigned: Boolean = false,
        val productAnnouncements: Boolean = false,
        val inboxDailyMessagesFollowUpNotification: Boolean = false,
        val inboxDailyMessagesFollowUpAssignedToMeNotification: Boolean = false,
        val aiHelpNotification: Boolean = false,
        val oneStarReviews: Boolean = false,
        val twoStarReviews: Boolean = false,
        val threeStarReviews: Boolean = false,
        val fourStarReviews: Boolean = false,
        val fiveStarReviews: Boolean = false,
        val newReviews: Boolean = false,
        val paidRequest: Boolean = false,
        val myPaidRequest: Boolean = false
) {
    companion object {
        /**
         * Returns true if any of the five star-rating flags is on. A null settings object makes
         * every safe call yield null, so the result is false. The newReviews field itself is not
         * consulted.
         */
        fun showNewReviews(settings: NotificationSettingsEntity?): Boolean {
            return settings?.fiveStarReviews == true || settings?.fourStarReviews == true || settings?.threeStarReviews == true || settings?.twoStarReviews == true || settings?.oneStarReviews == true
        }
    }

}
