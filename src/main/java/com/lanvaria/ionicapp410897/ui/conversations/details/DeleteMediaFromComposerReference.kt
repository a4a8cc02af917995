/*
 * Adapts ConversationDetailViewModel.deleteMediaFromComposer into a one-argument callback bound to
 * the view model given at construction.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1, the owner class, the name and the descriptor taking a ComposerMediaState describe the
 * target for reflection and for reference equality, which also compares the receiver.
 */
internal class DeleteMediaFromComposerReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    ConversationDetailViewModel::class.java,
    "deleteMediaFromComposer",
    "deleteMediaFromComposer(Lcom/lanvaria/ionicapp410897/ui/conversations/details/ComposerMediaState;)V",
    0
), Function1<ComposerMediaState, kotlin.Unit> {
    /**
     * Forwards the ComposerMediaState unchanged and returns the method's Unit result.
     */
    override fun invoke(p0: ComposerMediaState): Unit {
        return (this.receiver as ConversationDetailViewModel).deleteMediaFromComposer(p0)
    }
}
