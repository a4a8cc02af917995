/*
 * Exposes ConversationDetailViewModel.sendMessageClicked as a no-argument callback through an
 * AdaptedFunctionReference, because the target takes parameters the callback does not supply.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

internal class SendMessageClickedReference(
    receiver: Any?
) : AdaptedFunctionReference(
    0,
    receiver,
    ConversationDetailViewModel::class.java,
    "sendMessageClicked",
    "sendMessageClicked(ZLjava/lang/String;Z)V",
    0
), Function0<kotlin.Unit> {
    /**
     * The descriptor lists a Boolean, a String and a Boolean, but none are passed, so the view
     * model's default values fill all three.
     */
    override fun invoke() {
        (this.receiver as ConversationDetailViewModel).sendMessageClicked()
    }
}
