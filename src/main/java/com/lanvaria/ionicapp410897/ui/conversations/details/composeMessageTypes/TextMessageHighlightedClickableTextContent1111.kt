/*
 * Adapts a UriHandler's openUri into a String-to-Unit function, so highlighted clickable text can
 * hand each tapped URI to the handler it was built with.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.compose.ui.platform.UriHandler

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TextMessageHighlightedClickableTextContent1111(
    receiver: Any,
) : FunctionReferenceImpl(1, receiver, UriHandler::class.java, "openUri", "openUri(Ljava/lang/String;)V", 0), Function1<String, Unit> {
    override fun invoke(
        uri: String
    ): Unit {
        return (this.receiver as UriHandler).openUri(uri)
    }
}
