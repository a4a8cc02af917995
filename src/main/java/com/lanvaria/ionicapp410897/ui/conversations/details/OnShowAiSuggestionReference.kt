/*
 * Exposes ConversationDetailViewModel.onShowAiSuggestion as a Function0 callback tied to the
 * receiver given at construction.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnShowAiSuggestionReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ConversationDetailViewModel::class.java,
    "onShowAiSuggestion",
    "onShowAiSuggestion()V",
    0
), Function0<kotlin.Unit> {
    /**
     * Casts the receiver at call time and delegates; nothing else happens per call.
     */
    override fun invoke() {
        (this.receiver as ConversationDetailViewModel).onShowAiSuggestion()
    }
}
