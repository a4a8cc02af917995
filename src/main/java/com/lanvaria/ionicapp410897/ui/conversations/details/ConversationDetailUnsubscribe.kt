/*
 * Binds a ConversationDetailViewModel as a no-argument function reference whose invocation calls
 * that view model's unsubscribe method.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ConversationDetailUnsubscribe(
    receiver: Any?,
) : FunctionReferenceImpl(
    0,
    receiver,
    ConversationDetailViewModel::class.java,
    "unsubscribe",
    "unsubscribe()V",
    0
), Function0<Unit> {
    /**
     * The stored receiver is cast on each call, so any other receiver type throws
     * ClassCastException.
     */
    override fun invoke() {
        (receiver as ConversationDetailViewModel).unsubscribe()
    }
}
