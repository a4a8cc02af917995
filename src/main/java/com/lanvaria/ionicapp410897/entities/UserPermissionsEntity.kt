/*
 * Holds a user's permission flags, read through kotlinx.serialization, and works out summary flags
 * from them once, when the object is built. Callers can then check whole groups of permissions
 * without combining the single booleans themselves.
 */
package com.lanvaria.ionicapp410897.entities

import kotlinx.serialization.Serializable

/**
 * Every flag defaults to false, so a key missing from the decoded data denies that permission, and
 * an empty object gives hasNoPermissions true. In showAllConversations, && binds tighter than ||,
 * so the current-user and unassigned filters count only when both are granted.
 */
@Serializable
data class UserPermissionsEntity(
    val canCreateNewConversations: Boolean = false,
    val canRequestPayments: Boolean = false,
    val canViewContactsPage: Boolean = false,
    val canViewTeamchatTab: Boolean = false,
    val canFilterConversationsByAll: Boolean = false,
    val canFilterConversationsByCurrentUser: Boolean = false,
    val canFilterConversationsByOthers: Boolean = false,
    val canFilterConversationsByUnassigned: Boolean = false,
    val canViewMyReviews: Boolean = false,
    val canViewReferrals: Boolean = false,
    val canRespondToReviews: Boolean = false,
    val canManagePaymentsSettings: Boolean = false,
    val canViewCallHistory: Boolean = false
) {
    // Derived flags are serialized but kept out of equals/hashCode/toString/copy
    val showAllConversations: Boolean = canFilterConversationsByAll ||
            canFilterConversationsByOthers ||
            canFilterConversationsByCurrentUser && canFilterConversationsByUnassigned
    /**
     * True when any one of the four conversation filters is granted.
     */
    val hasAnyConversationPermission: Boolean = canFilterConversationsByAll ||
            canFilterConversationsByCurrentUser ||
            canFilterConversationsByOthers ||
            canFilterConversationsByUnassigned
    /**
     * Leaves out the filter-by-all flag and counts creating conversations instead; granting only
     * canFilterConversationsByAll makes this false but hasAnyConversationPermission true.
     */
    val hasAnyMessengerPermissions: Boolean = canCreateNewConversations ||
            canFilterConversationsByCurrentUser ||
            canFilterConversationsByOthers ||
            canFilterConversationsByUnassigned
    /**
     * True only when all thirteen constructor flags are false.
     */
    val hasNoPermissions: Boolean = !(canCreateNewConversations ||
            canRequestPayments ||
            canViewContactsPage ||
            canViewTeamchatTab ||
            canFilterConversationsByAll ||
            canFilterConversationsByCurrentUser ||
            canFilterConversationsByOthers ||
            canFilterConversationsByUnassigned ||
            canViewMyReviews ||
            canViewReferrals ||
            canRespondToReviews ||
            canManagePaymentsSettings ||
            canViewCallHistory)
}
