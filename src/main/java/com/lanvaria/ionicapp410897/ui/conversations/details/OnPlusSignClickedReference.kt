/*
 * Binds ConversationDetailViewModel.onPlusSignClicked to one view model and presents it as a
 * Function0 callback.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnPlusSignClickedReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ConversationDetailViewModel::class.java,
    "onPlusSignClicked",
    "onPlusSignClicked()V",
    0
), Function0<kotlin.Unit> {
    /**
     * Every invocation reaches the view model; this reference adds no debouncing or state.
     */
    override fun invoke() {
        (this.receiver as ConversationDetailViewModel).onPlusSignClicked()
    }
}
