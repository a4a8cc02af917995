package com.lanvaria.ionicapp410897.ui.teamchat.conversation

/**
 * A teamchat member. A user with no uid or name is TeamchatUserModel("", "").
 */
data class TeamchatUserModel(
    val uid: String,
    val name: String,
    val avatarUrl: String? = null,
    val email: String? = null,
    val phone: String? = null
)
