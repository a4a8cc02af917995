/*
 * Wraps setIsVideoChatMessage of a bound ConversationDetailViewModel as a Function1<Boolean,
 * Unit>.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetIsVideoChatMessageReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    ConversationDetailViewModel::class.java,
    "setIsVideoChatMessage",
    "setIsVideoChatMessage(Z)V",
    0
), Function1<Boolean, kotlin.Unit> {
    /**
     * The Boolean matches the Z in the descriptor and is forwarded directly, so both true and
     * false reach the setter unchanged.
     */
    override fun invoke(p0: Boolean): Unit {
        return (this.receiver as ConversationDetailViewModel).setIsVideoChatMessage(p0)
    }
}
