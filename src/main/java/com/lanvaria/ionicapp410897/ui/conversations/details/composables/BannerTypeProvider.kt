/*
 * Supplies the preview tool with the six scheduled-message banner states, so each is rendered as
 * its own preview. They cover one or several messages from the current user, from a team member,
 * from both, or from several team members.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.conversations.details.ScheduledMessageBannerType

/**
 * Used by compose preview tool to generate a preview for each possible banner state
 */
@KoverIgnore
class BannerTypeProvider : PreviewParameterProvider<ScheduledMessageBannerType> {
  /**
   * Each entry yields one preview. A new ScheduledMessageBannerType value gets no preview until it
   * is added to this sequence.
   */
  override val values: Sequence<ScheduledMessageBannerType> = sequenceOf(
    ScheduledMessageBannerType.CurrentUserSentOneScheduledMessage,
    ScheduledMessageBannerType.CurrentUserSentMultipleScheduledMessage,
    ScheduledMessageBannerType.CurrentUserAndTeamMemberSentScheduledMessage,
    ScheduledMessageBannerType.TeamMemberSentOneScheduledMessage,
    ScheduledMessageBannerType.TeamMemberSentMultipleScheduledMessage,
    ScheduledMessageBannerType.MultipleTeamMembersSentScheduledMessage,
  )
}
