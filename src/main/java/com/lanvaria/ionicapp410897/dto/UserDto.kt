/*
 * Holds a user record in nullable fields and maps it to the domain UserItem, filling missing
 * values with defaults.
 */
package com.lanvaria.ionicapp410897.dto

import com.lanvaria.ionicapp410897.domain.UserItem

data class UserDto(
    val uid: String?,
    val accounts: List<PaymentAccount?>? = null,
    val firstName: String?,
    val lastName: String?,
    val fullName: String?,
    val handle: String?,
    val countryCodes: List<String?>?,
    val organizationUid: String?,
    val notificationSecretKey: String?,
    val email: String?,
    val avatarUrl: String?,
    val hasAcceptedLatestTerms: Boolean?,
    val termsLastAcceptedAt: String?,
    val pendoUserLevel: UserRole?,
    val phone: String?,
    val organization: OrganizationDto?,
    val key: String?,
    val message: String?,
    val title: String?,
    val userGroupUids: List<String>? = emptyList(),
    val isAvailableOnMessenger: Boolean?
) {
    /**
     * Returns null when uid is missing; otherwise builds a UserItem, using an empty string for
     * phone and handle, an empty set for group uids, and false for messenger availability.
     */
    fun toUserItem(): UserItem? = uid?.let {
        UserItem(
            imgUrl = avatarUrl,
            name = "$firstName $lastName",
            phoneNumber = phone ?: "",
            uid = it,
            userGroupUids = userGroupUids?.toSet() ?: emptySet(),
            handle = handle ?: ""
            ,
            isAvailableOnMessenger = isAvailableOnMessenger ?: false
        )
    }
}
