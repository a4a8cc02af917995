/*
 * Describes the single state the details screen renders. Name and members may be null, and the
 * mentions-only flag defaults to false.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.details

import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatUserModel

sealed class TeamchatDetailsState {
    data class OnData(
        val shouldShowNotificationsSettings: Boolean,
        val notifyMentionsOnly: Boolean = false,
        val groupName: String? = null,
        val groupMembers: List<TeamchatUserModel>?
    ) : TeamchatDetailsState()
}
