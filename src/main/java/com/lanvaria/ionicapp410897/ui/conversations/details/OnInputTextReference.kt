/*
 * Wraps onInputText of a bound ConversationDetailViewModel as a Function1 that accepts a nullable
 * String.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnInputTextReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    ConversationDetailViewModel::class.java,
    "onInputText",
    "onInputText(Ljava/lang/String;)V",
    0
), Function1<String?, kotlin.Unit> {
    /**
     * Null is allowed here and forwarded, leaving its handling to onInputText; the JVM descriptor
     * does not record nullability.
     */
    override fun invoke(p0: String?): Unit {
        return (this.receiver as ConversationDetailViewModel).onInputText(p0)
    }
}
