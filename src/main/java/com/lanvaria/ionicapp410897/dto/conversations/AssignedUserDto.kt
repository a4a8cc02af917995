/*
 * Carries an assigned user's nullable fields and converts them to the AssignedUser entity.
 */
package com.lanvaria.ionicapp410897.dto.conversations

import com.lanvaria.ionicapp410897.entities.AssignedUser

data class AssignedUserDto(
    val uid: String?,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?,

    ) {
    /**
     * Copies each field by name; nulls pass through unchanged.
     */
    fun toModel(): AssignedUser {
        return AssignedUser(
            uid = uid,
            firstName = firstName,
            lastName = lastName,
            avatarUrl = avatarUrl
            )
    }
}
