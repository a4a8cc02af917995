/*
 * Adapts ConversationDetailViewModel.onSendSuggestedAiResponseClicked into a one-argument String
 * callback bound to one view model.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and descriptor must match the target method exactly, since reflection and reference
 * equality are based on them.
 */
internal class OnSendSuggestedAiResponseClickedReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    ConversationDetailViewModel::class.java,
    "onSendSuggestedAiResponseClicked",
    "onSendSuggestedAiResponseClicked(Ljava/lang/String;)V",
    0
), Function1<String, kotlin.Unit> {
    /**
     * Forwards the suggested response string unchanged.
     */
    override fun invoke(p0: String): Unit {
        return (this.receiver as ConversationDetailViewModel).onSendSuggestedAiResponseClicked(p0)
    }
}
