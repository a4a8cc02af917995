/*
 * Holds one snapshot of the start-chat screen: the loading flag, the members shown after
 * filtering, and the members chosen so far.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.start

import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatUserModel

data class StartTeamchatState(
    val isLoading: Boolean,
    val filteredMembers: List<TeamchatUserModel> = emptyList(),
    var selectedMembers: List<TeamchatUserModel> = emptyList(),
)
