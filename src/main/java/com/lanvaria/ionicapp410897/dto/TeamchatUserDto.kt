/*
 * Holds one team chat user as received, with every field nullable, and converts it into the
 * non-null-keyed UI model.
 */
package com.lanvaria.ionicapp410897.dto

import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatUserModel

data class TeamchatUserDto(
    val uid: String?,
    val avatarUrl: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?
) {

    /**
     * A null uid becomes empty, and the name joins only non-null parts: "Ann" with a null last
     * name gives "Ann", and both null give an empty name.
     */
    fun toModel(): TeamchatUserModel =
        TeamchatUserModel(
            uid.orEmpty(),
            listOfNotNull(firstName, lastName).joinToString(" "),
            avatarUrl,
            email,
            phone
        )
}
