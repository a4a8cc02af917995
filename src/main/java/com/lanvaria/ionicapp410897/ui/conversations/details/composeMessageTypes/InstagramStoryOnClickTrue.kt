/*
 * Binds a story model to a click callback, so invoking it forwards that model with true as the
 * flag.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel

internal class InstagramStoryOnClickTrue(
    private val onClick: (MessageUiModel.InstagramStory, Boolean) -> Unit,
    private val uiModel: MessageUiModel.InstagramStory
) : () -> Unit {
    override fun invoke() = onClick(uiModel, true)

}
