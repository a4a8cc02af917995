/*
 * Gives each inbox kind a string resource for its label and a drawable for its icon, read through
 * nameResourceId and iconResourceId.
 */
package com.lanvaria.ionicapp410897.domain

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lanvaria.ionicapp410897.R

enum class InboxItemType(
    @StringRes val nameResourceId: Int,
    @DrawableRes val iconResourceId: Int,
) {
    AllConversations(
        R.string.all_conversations,
        R.drawable.ic_inbox_light
    ),
    AssignedToYou(
        R.string.assigned_to_you_caps,
        R.drawable.ic_at
    ),
    AiAgentView(
        R.string.assigned_to_persona,
        R.drawable.ic_lightning_bolt
    ),
    UnassignedConversations(
        R.string.unassigned_conversations,
        R.drawable.ic_unassigned
    ),
    Teamchat(
        R.string.team_chat,
        R.drawable.ic_team_chat
    ),
    Scheduled(
        R.string.scheduled,
        R.drawable.ic_clock
    ),
    /**
     * A resource id of 0 means no resource, so Custom has no fixed label and ContactStatus has
     * neither label nor icon here. For ContactStatus, ContactStatusInboxItem carries its own icon
     * string.
     */
    Custom(
        0,
        R.drawable.ic_folder
    ),
    ContactStatus(0, 0),
    FailedToSend(
        R.string.failed_to_send,
        R.drawable.ic_alert_circle
    )
}
