/*
 * Wraps ConversationDetailViewModel.sendToScheduledMessageInbox as a no-argument Function0 bound
 * to the receiver given at construction.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SendToScheduledMessageInboxReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ConversationDetailViewModel::class.java,
    "sendToScheduledMessageInbox",
    "sendToScheduledMessageInbox()V",
    0
), Function0<kotlin.Unit> {
    /**
     * Casts the receiver on each call, so a null or wrongly typed receiver fails only when
     * invoked.
     */
    override fun invoke() {
        (this.receiver as ConversationDetailViewModel).sendToScheduledMessageInbox()
    }
}
