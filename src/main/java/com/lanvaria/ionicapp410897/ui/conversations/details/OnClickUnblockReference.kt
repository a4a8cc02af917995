/*
 * Bound Function0 that calls ConversationDetailViewModel.onClickUnblock on the receiver supplied
 * to the constructor.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnClickUnblockReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ConversationDetailViewModel::class.java,
    "onClickUnblock",
    "onClickUnblock()V",
    0
), Function0<kotlin.Unit> {
    /**
     * The receiver is read from the reference itself, so each instance targets the view model it
     * was built with.
     */
    override fun invoke() {
        (this.receiver as ConversationDetailViewModel).onClickUnblock()
    }
}
