/*
 * Turns ConversationDetailViewModel.onAiReplySelected into a Function1 that takes the selected
 * reply as a String and is bound to one view model.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnAiReplySelectedReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    ConversationDetailViewModel::class.java,
    "onAiReplySelected",
    "onAiReplySelected(Ljava/lang/String;)V",
    0
), Function1<String, kotlin.Unit> {
    /**
     * Passes the string straight through; any checks on its content belong to onAiReplySelected.
     */
    override fun invoke(p0: String): Unit {
        return (this.receiver as ConversationDetailViewModel).onAiReplySelected(p0)
    }
}
