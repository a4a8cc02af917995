/*
 * Holds three composable lambdas as object properties, so each is created once when the object
 * initializes and is then shared by every reader. The first two come from helper functions: one
 * fits a Coil image-loading slot, the other a Row content slot. The third stacks five RichObject
 * calls in a Column. Each call gets a hand-filled MessageUiModel.RichObject and callbacks that do
 * nothing, so composing it only draws the messages and reacts to no clicks.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import com.lanvaria.ionicapp410897.ui.conversations.details.MessageSourceType
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel

/**
 * Properties initialize in declaration order on first access to the object, so both helper calls
 * run before lambda_3 is built.
 */
object ComposableSingletonsRichObjectKt {
    /**
     * The receiver and the Loading parameter match the loading slot of Coil's
     * SubcomposeAsyncImage, so this value can be passed there directly.
     */
    internal val lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        richObjectSubcomposeLambda()
    /**
     * With a RowScope receiver, this can only be invoked from inside a Row's content.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = richObjectRowLambda()
    // Sample rich object messages (reviews, payment request, payment receipt)
    internal val lambda_3: @Composable () -> Unit = @Composable {
        // Top and Start are also Column's defaults. Children stack in call order, and the Column
        // puts every child at its start edge, so any inbound versus outbound offset has to come
        // from RichObject itself.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = @Composable {
                // The first two calls pass identical review content and differ only in sourceType,
                // showing the same five-star review sent and received. Both pass null info where
                // the later three pass an empty string, and both give a no-op onWebLinkClick.
                RichObject(
                    msg = MessageUiModel.RichObject(
                        id = "",
                        conversationId = "",
                        sourceType = MessageSourceType.OUTBOUND,
                        deliveryFailed = false,
                        isGroupMessage = false,
                        authorGuid = null,
                        authorContact = null,
                        createdAt = "Today",
                        title = "⭐⭐⭐⭐⭐",
                        info = null,
                        description = "5 stars!",
                        imageUrl = null,
                        actions = emptyList(),
                        isReview = true
                    ),
                    onAction = { },
                    onWebLinkClick = { },
                    onToggleReadReceipt = { }
                )
                // Received copy of the review above; only sourceType changes, from OUTBOUND to
                // INBOUND.
                RichObject(
                    msg = MessageUiModel.RichObject(
                        id = "",
                        conversationId = "",
                        sourceType = MessageSourceType.INBOUND,
                        deliveryFailed = false,
                        isGroupMessage = false,
                        authorGuid = null,
                        authorContact = null,
                        createdAt = "Today",
                        title = "⭐⭐⭐⭐⭐",
                        info = null,
                        description = "5 stars!",
                        imageUrl = null,
                        actions = emptyList(),
                        isReview = true
                    ),
                    onAction = { },
                    onWebLinkClick = { },
                    onToggleReadReceipt = { }
                )
                // This is the only message with a non-empty actions list, holding one
                // MessageAction labelled View Details. From here on onWebLinkClick is null instead
                // of a no-op, and isReview is false for this message and the receipt below.
                RichObject(
                    msg = MessageUiModel.RichObject(
                        id = "",
                        conversationId = "",
                        sourceType = MessageSourceType.OUTBOUND,
                        deliveryFailed = false,
                        isGroupMessage = false,
                        authorGuid = null,
                        authorContact = null,
                        createdAt = "Today",
                        title = "$2.00 Request Link",
                        info = "",
                        description = "https://pay.example/request",
                        imageUrl = null,
                        actions = listOf(
                            MessageUiModel.MessageAction(
                                guid = "",
                                label = "View Details",
                                value = ""
                            )
                        ),
                        isReview = false
                    ),
                    onAction = { },
                    onWebLinkClick = null,
                    onToggleReadReceipt = { }
                )
                // Received receipt with no actions, isReview false and a null link callback, a mix
                // that none of the other four messages share.
                RichObject(
                    msg = MessageUiModel.RichObject(
                        id = "",
                        conversationId = "",
                        sourceType = MessageSourceType.INBOUND,
                        deliveryFailed = false,
                        isGroupMessage = false,
                        authorGuid = null,
                        authorContact = null,
                        createdAt = "Today",
                        title = "Alex paid $2.00",
                        info = "",
                        description = "Invoice number: 123",
                        imageUrl = null,
                        actions = emptyList(),
                        isReview = false
                    ),
                    onAction = { },
                    onWebLinkClick = null,
                    onToggleReadReceipt = { }
                )
                // A three-star received review that, unlike the second message, has empty info and
                // a null onWebLinkClick, so a review is also composed without a link handler.
                RichObject(
                    msg = MessageUiModel.RichObject(
                        id = "",
                        conversationId = "",
                        sourceType = MessageSourceType.INBOUND,
                        deliveryFailed = false,
                        isGroupMessage = false,
                        authorGuid = null,
                        authorContact = null,
                        createdAt = "Today",
                        title = "⭐⭐⭐",
                        info = "",
                        description = "This is a review",
                        imageUrl = null,
                        actions = emptyList(),
                        isReview = true
                    ),
                    onAction = { },
                    onWebLinkClick = null,
                    onToggleReadReceipt = { }
                )
                // A 16.dp Spacer after the last message leaves empty space at the bottom of the
                // Column.
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
            }
        )
    }
}
