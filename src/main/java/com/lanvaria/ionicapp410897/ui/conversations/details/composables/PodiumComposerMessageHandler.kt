/*
 * Singleton message callback that accepts a MessageUiModel, ignores it and returns Unit.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel

internal object PodiumComposerMessageHandler : (MessageUiModel) -> Unit {
    override fun invoke(message: MessageUiModel) = Unit
}
