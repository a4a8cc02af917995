/*
 * Returns the query text for linkAuthorization, a flat set of can-prefixed permission fields.
 * These cover creating and filtering conversations, payments, contacts, Teamchat, reviews,
 * referrals and call history.
 */
package com.lanvaria.ionicapp410897.network.queries

object LinkAuthorizationQuery {


    /**
     * No variables are needed, so a plain String is returned instead of a query-and-variables
     * pair.
     */
    fun get(): String {
        return """
            query LinkAuthorization {
                linkAuthorization {
                    canCreateNewConversations
                    canFilterConversationsByAll
                    canFilterConversationsByCurrentUser
                    canFilterConversationsByOthers
                    canFilterConversationsByUnassigned
                    canRequestPayments
                    canViewContactsPage
                    canViewTeamchatTab
                    canViewMyReviews
                    canRespondToReviews
                    canViewReferrals
                    canManagePaymentsSettings
                    canViewCallHistory
                }
            }
        """.trimIndent()
    }

}
