/*
 * Bound no-argument callback that forwards to ConversationDetailViewModel.imageIconClicked on the
 * receiver supplied to the constructor.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ImageIconClickedReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ConversationDetailViewModel::class.java,
    "imageIconClicked",
    "imageIconClicked()V",
    0
), Function0<kotlin.Unit> {
    /**
     * A null or wrongly typed receiver makes this cast throw when invoked.
     */
    override fun invoke() {
        (this.receiver as ConversationDetailViewModel).imageIconClicked()
    }
}
