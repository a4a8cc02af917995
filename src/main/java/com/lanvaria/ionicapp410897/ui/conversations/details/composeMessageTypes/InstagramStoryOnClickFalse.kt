/*
 * Binds a story model to a click callback, so invoking it forwards that model with false as the
 * flag.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel

internal class InstagramStoryOnClickFalse(
    private val onClick: (MessageUiModel.InstagramStory, Boolean) -> Unit,
    private val uiModel: MessageUiModel.InstagramStory
) : () -> Unit {
    override fun invoke() = onClick(uiModel, false)

}
