/*
 * Wraps onReviewIconClicked of a bound ConversationDetailViewModel as a Function0, with arity 0
 * and a descriptor taking no parameters.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnReviewIconClickedReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ConversationDetailViewModel::class.java,
    "onReviewIconClicked",
    "onReviewIconClicked()V",
    0
), Function0<kotlin.Unit> {
    /**
     * Delegates directly; a null receiver makes the cast throw here rather than at construction.
     */
    override fun invoke() {
        (this.receiver as ConversationDetailViewModel).onReviewIconClicked()
    }
}
