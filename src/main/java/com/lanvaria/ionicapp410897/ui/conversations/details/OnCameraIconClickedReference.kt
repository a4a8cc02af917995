/*
 * Wraps onCameraIconClicked of a bound ConversationDetailViewModel as a Function0, so UI code can
 * hold it as a plain callback.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnCameraIconClickedReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ConversationDetailViewModel::class.java,
    "onCameraIconClicked",
    "onCameraIconClicked()V",
    0
), Function0<kotlin.Unit> {
    /**
     * Delegates on every invocation, so repeated calls each reach the view model.
     */
    override fun invoke() {
        (this.receiver as ConversationDetailViewModel).onCameraIconClicked()
    }
}
