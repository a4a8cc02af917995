/*
 * Adapts ConversationDetailViewModel.viewCallDetails into a one-argument callback taking a
 * MessageUiModel.Call.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The dollar sign in the descriptor is the JVM name separator of the nested Call class, so it
 * stays escaped to keep Kotlin from reading it as a string template.
 */
internal class ViewCallDetailsReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    ConversationDetailViewModel::class.java,
    "viewCallDetails",
    "viewCallDetails(Lcom/lanvaria/ionicapp410897/ui/conversations/details/MessageUiModel\$Call;)V",
    0
), Function1<MessageUiModel.Call, kotlin.Unit> {
    /**
     * Forwards the Call model unchanged to the view model.
     */
    override fun invoke(p0: MessageUiModel.Call): Unit {
        return (this.receiver as ConversationDetailViewModel).viewCallDetails(p0)
    }
}
