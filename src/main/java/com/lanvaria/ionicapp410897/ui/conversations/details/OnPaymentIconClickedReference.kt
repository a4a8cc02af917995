/*
 * Exposes ConversationDetailViewModel.onPaymentIconClicked as a no-argument Function0 bound to the
 * receiver passed in.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnPaymentIconClickedReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ConversationDetailViewModel::class.java,
    "onPaymentIconClicked",
    "onPaymentIconClicked()V",
    0
), Function0<kotlin.Unit> {
    /**
     * Casts the receiver on each call and delegates, returning nothing of its own.
     */
    override fun invoke() {
        (this.receiver as ConversationDetailViewModel).onPaymentIconClicked()
    }
}
