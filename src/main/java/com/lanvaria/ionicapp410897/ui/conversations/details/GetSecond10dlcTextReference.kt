/*
 * Wraps getSecond10dlcText of a bound ConversationDetailViewModel as a Function0<Int>, the
 * counterpart of the first-text reference.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GetSecond10dlcTextReference(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ConversationDetailViewModel::class.java,
    "getSecond10dlcText",
    "getSecond10dlcText()I",
    0
), Function0<Int> {
    override fun invoke(): Int {
        return (this.receiver as ConversationDetailViewModel).getSecond10dlcText()
    }
}
