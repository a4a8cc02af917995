/*
 * Binds ConversationDetailViewModel.editScheduledMessage to a receiver and exposes it as a
 * Function0 callback that takes no arguments.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EditScheduledMessageReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ConversationDetailViewModel::class.java,
    "editScheduledMessage",
    "editScheduledMessage()V",
    0
), Function0<kotlin.Unit> {
    /**
     * Casts the stored receiver at call time and delegates; nothing is cached between calls.
     */
    override fun invoke() {
        (this.receiver as ConversationDetailViewModel).editScheduledMessage()
    }
}
