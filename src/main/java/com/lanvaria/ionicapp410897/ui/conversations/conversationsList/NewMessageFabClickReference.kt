/*
 * A zero-argument function object bound to a view model; invoking it calls onClickNewMessageFab on
 * that receiver.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import kotlin.jvm.internal.FunctionReferenceImpl

internal class NewMessageFabClickReference(
    viewModel: ConversationsListViewModel
) : FunctionReferenceImpl(
    0,
    viewModel,
    ConversationsListViewModel::class.java,
    "onClickNewMessageFab",
    "onClickNewMessageFab()V",
    0
), Function0<Unit> {

    /**
     * Takes no input, matching the arity of 0 given to the superclass.
     */
    override fun invoke() {
        (receiver as ConversationsListViewModel).onClickNewMessageFab()
    }
}
