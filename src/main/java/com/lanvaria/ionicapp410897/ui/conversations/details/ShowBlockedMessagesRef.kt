/*
 * Wraps onClickShowBlockedMessages as a zero-argument function bound to one receiver, carrying its
 * owner class, name and JVM signature for callable-reference use.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.internal.FunctionReferenceImpl

private class ShowBlockedMessagesRef(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ConversationDetailViewModel::class.java,
        "onClickShowBlockedMessages",
        "onClickShowBlockedMessages()V",
        0
    ), Function0<Unit> {
    /**
     * The receiver is untyped, so a wrong receiver fails with ClassCastException only on
     * invocation.
     */
    override fun invoke() {
        (this.receiver as ConversationDetailViewModel).onClickShowBlockedMessages()
    }
}
