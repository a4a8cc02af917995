/*
 * Wraps onTemplateIconClicked of a bound ConversationDetailViewModel as a no-argument Function0
 * usable as a plain callback.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnTemplateIconClickedReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ConversationDetailViewModel::class.java,
    "onTemplateIconClicked",
    "onTemplateIconClicked()V",
    0
), Function0<kotlin.Unit> {
    /**
     * Each call reaches the view model; a wrongly typed receiver fails only here.
     */
    override fun invoke() {
        (this.receiver as ConversationDetailViewModel).onTemplateIconClicked()
    }
}
