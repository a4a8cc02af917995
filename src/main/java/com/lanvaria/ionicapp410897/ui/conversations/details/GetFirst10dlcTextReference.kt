/*
 * Exposes ConversationDetailViewModel.getFirst10dlcText as a Function0<Int>, so the caller reads
 * the Int each time it invokes the reference.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GetFirst10dlcTextReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ConversationDetailViewModel::class.java,
    "getFirst10dlcText",
    "getFirst10dlcText()I",
    0
), Function0<Int> {
    /**
     * Each call asks the view model again rather than returning a value captured at construction.
     */
    override fun invoke(): Int {
        return (this.receiver as ConversationDetailViewModel).getFirst10dlcText()
    }
}
