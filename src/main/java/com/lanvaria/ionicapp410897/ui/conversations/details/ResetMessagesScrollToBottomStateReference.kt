/*
 * Exposes ConversationDetailViewModel.resetMessagesScrollToBottomState as a Function0 bound to one
 * view model, so UI code can hold it as a plain callback.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResetMessagesScrollToBottomStateReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ConversationDetailViewModel::class.java,
    "resetMessagesScrollToBottomState",
    "resetMessagesScrollToBottomState()V",
    0
), Function0<kotlin.Unit> {
    /**
     * Casts the stored receiver at call time and delegates, returning nothing of its own.
     */
    override fun invoke() {
        (this.receiver as ConversationDetailViewModel).resetMessagesScrollToBottomState()
    }
}
