/*
 * Wraps ConversationDetailViewModel.clickTalkWithProductExpert as a no-argument Function0 bound to
 * one view model, so UI code can hold it as a plain callback.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClickTalkWithProductExpertReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ConversationDetailViewModel::class.java,
    "clickTalkWithProductExpert",
    "clickTalkWithProductExpert()V",
    0
), Function0<kotlin.Unit> {
    /**
     * The receiver is cast on each call, so a null or wrongly typed receiver fails only when
     * invoked.
     */
    override fun invoke() {
        (this.receiver as ConversationDetailViewModel).clickTalkWithProductExpert()
    }
}
