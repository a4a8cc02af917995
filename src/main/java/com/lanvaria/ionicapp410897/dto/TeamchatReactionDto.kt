package com.lanvaria.ionicapp410897.dto

// ---- Reactions -------------------------------------------------------------

data class TeamchatReactionDto(
    val chatItemUid: String?,
    val count: Int?,
    val name: String?,
    val native: String?,                    // emoji glyph
    val reactionUsers: List<TeamchatUserDto>?,
    val selected: Boolean?,
    val uid: String?,
    val unified: String?,
    val skin: String?
)
