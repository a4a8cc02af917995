/*
 * Adapted reference that lets sendMessageLongClick, which takes one Boolean, serve as a Function0
 * callback bound to one view model.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

internal class SendMessageLongClickReference(
    receiver: Any?
) : AdaptedFunctionReference(
    0,
    receiver,
    ConversationDetailViewModel::class.java,
    "sendMessageLongClick",
    "sendMessageLongClick(Z)V",
    0
), Function0<kotlin.Unit> {
    /**
     * No argument is passed, so the Boolean parameter takes its declared default on every call.
     */
    override fun invoke() {
        (this.receiver as ConversationDetailViewModel).sendMessageLongClick()
    }
}
