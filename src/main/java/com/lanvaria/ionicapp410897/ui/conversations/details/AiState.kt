/*
 * Groups the assistant dialog state with feature permissions and display flags; by default the
 * replies section is hidden and quick replies are shown.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import com.lanvaria.ionicapp410897.data.AiFeatureFlagsModel

data class AiState(
    val assistantState: AiAssistantState = AiAssistantState(),
    val permissions: AiFeatureFlagsModel = AiFeatureFlagsModel(),
    val shouldShowRepliesSection: Boolean = false,
    val shouldShowQuickReplies: Boolean = true,
)
