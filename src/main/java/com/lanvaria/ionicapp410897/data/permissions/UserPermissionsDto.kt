/*
 * Carries a user's permission flags as nullable booleans and turns them into a
 * UserPermissionsEntity whose flags are all non-null. Any flag that is null becomes false, so the
 * entity grants a permission only when the value was exactly true.
 */
package com.lanvaria.ionicapp410897.data.permissions

import com.lanvaria.ionicapp410897.entities.UserPermissionsEntity

/**
 * Every field accepts null, so one object can hold a set of flags with some values unset.
 */
data class UserPermissionsDto(
    val canCreateNewConversations: Boolean?,
    val canFilterConversationsByAll: Boolean?,
    val canFilterConversationsByCurrentUser: Boolean?,
    val canFilterConversationsByOthers: Boolean?,
    val canFilterConversationsByUnassigned: Boolean?,
    val canRequestPayments: Boolean?,
    val canViewContactsPage: Boolean?,
    val canViewTeamchatTab: Boolean?,
    val canViewMyReviews: Boolean?,
    val canViewReferrals: Boolean?,
    val canRespondToReviews: Boolean?,
    val canManagePaymentsSettings: Boolean?,
    val canViewCallHistory: Boolean?
) {
    /**
     * Each flag maps through the elvis operator, so canRequestPayments = null gives false, while
     * true stays true and false stays false.
     */
    fun toEntity(): UserPermissionsEntity {
        // Named arguments tie each value to its entity parameter regardless of order, which
        // differs from the order declared above.
        return UserPermissionsEntity(
            canCreateNewConversations = canCreateNewConversations ?: false,
            canRequestPayments = canRequestPayments ?: false,
            canViewContactsPage = canViewContactsPage ?: false,
            canViewTeamchatTab = canViewTeamchatTab ?: false,
            canFilterConversationsByAll = canFilterConversationsByAll ?: false,
            canFilterConversationsByCurrentUser = canFilterConversationsByCurrentUser ?: false,
            canFilterConversationsByOthers = canFilterConversationsByOthers ?: false,
            canFilterConversationsByUnassigned = canFilterConversationsByUnassigned ?: false,
            canViewMyReviews = canViewMyReviews ?: false,
            canViewReferrals = canViewReferrals ?: false,
            canRespondToReviews = canRespondToReviews ?: false,
            canManagePaymentsSettings = canManagePaymentsSettings ?: false,
            canViewCallHistory = canViewCallHistory ?: false
        )
    }
}
