/*
 * Adapts ConversationDetailViewModel.onEditSuggestedAiResponseClicked into a one-argument String
 * callback bound to one view model.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1, the name and the String descriptor must match the view model method, since reflection
 * and reference equality rely on them.
 */
internal class OnEditSuggestedAiResponseClickedReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    ConversationDetailViewModel::class.java,
    "onEditSuggestedAiResponseClicked",
    "onEditSuggestedAiResponseClicked(Ljava/lang/String;)V",
    0
), Function1<String, kotlin.Unit> {
    /**
     * Hands the string argument through as is.
     */
    override fun invoke(p0: String): Unit {
        return (this.receiver as ConversationDetailViewModel).onEditSuggestedAiResponseClicked(p0)
    }
}
