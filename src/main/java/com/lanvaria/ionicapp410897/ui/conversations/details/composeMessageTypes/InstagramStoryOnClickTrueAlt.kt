/*
 * Binds a story model to a click callback and forwards it with true, exactly as
 * InstagramStoryOnClickTrue does.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel

internal class InstagramStoryOnClickTrueAlt(
    private val onClick: (MessageUiModel.InstagramStory, Boolean) -> Unit,
    private val uiModel: MessageUiModel.InstagramStory
) : () -> Unit {
    override fun invoke() = onClick(uiModel, true)

}
