/*
 * A singleton no-op function object: invoking it with any MessageUiModel changes nothing.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel

internal object TextMessageLambda1_1_11: Function1<MessageUiModel, Unit> {
    override operator fun invoke(it: MessageUiModel) {
    }
}
