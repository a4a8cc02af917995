/*
 * Returns the query text for the user's push notification preferences, with no variables. The
 * result is a union read through two inline fragments: NotificationPreferences yields the
 * settings, and UnexpectedResponse yields key, message and title.
 */
package com.lanvaria.ionicapp410897.network.queries.user

object NotificationPreferencesAndroid {
    /**
     * Fifteen notification types are selected, and each reads only its push flag: four inbox
     * conversation and new-message events, two daily follow-ups, product announcements, one
     * reviews entry for each star rating from one to five, AI help, and two payment-request
     * completions. A new type needs its own block with push inside the NotificationPreferences
     * fragment. Stray trailing spaces and indentation survive trimIndent, but GraphQL ignores
     * whitespace.
     */
    fun get(): String = """
        query NotificationPreferencesAndroid {
            notificationPreferences {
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
                    inboxDailyMessagesFollowUpNotification {
                        push
                    }
                    inboxDailyMessagesFollowUpAssignedToMeNotification {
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
            }
        }
    """.trimIndent()
}
