/*
 * Builds fixed sample messages and renders them through TextMessage and HighlightedTextContent,
 * each inside a composable lambda held by a singleton object. The first lambda stacks several
 * TextMessage bubbles in a Column. Across those bubbles it varies the direction, the first and
 * last flags and the outbound status. The second lambda builds one inbound Text model and passes
 * it to HighlightedTextContent, together with the same text as an AnnotatedString and explicit
 * corner radii. Both lambdas pass empty callbacks for long press and selection changes. Neither
 * keeps state, so each composition rebuilds its models from the literals.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageSourceType
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel
import com.lanvaria.ionicapp410897.ui.conversations.details.OutboundMessageStatus

/**
 * Sample content rendered with TextMessage and HighlightedTextContent.
 */
object ComposableSingletonsTextMessageKt {

    /**
     * Column lays the bubbles out top to bottom in call order. The order is outbound SENT, inbound
     * SENT, an outbound first message, and then three outbound last messages marked SENDING, ERROR
     * and FAILED_TO_DELIVER.
     */
    val lambda_1: @Composable (() -> Unit) = @Composable {
        // The modifier, arrangement and alignment passed here are Column's plain top-start layout,
        // stated explicitly.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This call and the next differ only in text, display name and MessageSourceType, with
            // both flags false. Side by side they show one outbound and one inbound bubble.
            // Passing modifier = null means TextMessage must accept a nullable modifier.
            TextMessage(MessageUiModel.Text(id = "", threadUuid = "", text = "Heyo",
                title = null,
                status = MessageSourceType.OUTBOUND,
                isFirstMessage = false,
                isLastMessage = false,
                displayName = "Jordan Vale",
                profilePictureUri = null,
                profilePicturePlaceholderColor = "",
                hasTranslationSourceText = false,
                translationSourcePerviewTextItems = listOf(),
                outboundMessageStatus = OutboundMessageStatus.SENT),
                modifier = null, onLongPress = {}, onSelectedTextChanged = {})

            // An inbound model still has to supply outboundMessageStatus, because the Text
            // constructor takes it for every message. SENT is used here only to fill that
            // argument.
            TextMessage(MessageUiModel.Text(id = "", threadUuid = "",
                text = "Howdy",
                title = null,
                status = MessageSourceType.INBOUND,
                isFirstMessage = false,
                isLastMessage = false,
                displayName = "Morgan Lee",
                profilePictureUri = null,
                profilePicturePlaceholderColor = "",
                hasTranslationSourceText = false,
                translationSourcePerviewTextItems = listOf(),
                outboundMessageStatus = OutboundMessageStatus.SENT),
                modifier = null, onLongPress = {}, onSelectedTextChanged = {})

            // Is first message
            TextMessage(MessageUiModel.Text(id = "", threadUuid = "",
                text = "How you doing",
                title = null,
                status = MessageSourceType.OUTBOUND,
                isFirstMessage = true,
                isLastMessage = false,
                displayName = "Morgan Lee",
                profilePictureUri = null,
                profilePicturePlaceholderColor = "",
                hasTranslationSourceText = false,
                translationSourcePerviewTextItems = listOf(),
                outboundMessageStatus = OutboundMessageStatus.SENT),
                modifier = null, onLongPress = {}, onSelectedTextChanged = {})

            // Pending message
            TextMessage(MessageUiModel.Text(id = "", threadUuid = "",
                text = "Hope it's good",
                title = null,
                status = MessageSourceType.OUTBOUND,
                isFirstMessage = false,
                isLastMessage = true,
                displayName = "Morgan Lee",
                profilePictureUri = null,
                profilePicturePlaceholderColor = "",
                hasTranslationSourceText = false,
                translationSourcePerviewTextItems = listOf(),
                outboundMessageStatus = OutboundMessageStatus.SENDING),
                modifier = null, onLongPress = {}, onSelectedTextChanged = {})

            // Failed message
            TextMessage(MessageUiModel.Text(id = "", threadUuid = "",
                text = "Hope it's good",
                title = null,
                status = MessageSourceType.OUTBOUND,
                isFirstMessage = false,
                isLastMessage = true,
                displayName = "Morgan Lee",
                profilePictureUri = null,
                profilePicturePlaceholderColor = "",
                hasTranslationSourceText = false,
                translationSourcePerviewTextItems = listOf(),
                outboundMessageStatus = OutboundMessageStatus.ERROR),
                modifier = null, onLongPress = {}, onSelectedTextChanged = {})

            // Failed to deliver message
            TextMessage(MessageUiModel.Text(id = "", threadUuid = "",
                text = "Hope it's good",
                title = null,
                status = MessageSourceType.OUTBOUND,
                isFirstMessage = false,
                isLastMessage = true,
                displayName = "Morgan Lee",
                profilePictureUri = null,
                profilePicturePlaceholderColor = "",
                hasTranslationSourceText = false,
                translationSourcePerviewTextItems = listOf(),
                outboundMessageStatus = OutboundMessageStatus.FAILED_TO_DELIVER),
                modifier = null, onLongPress = {}, onSelectedTextChanged = {})
        }
    }

    /**
     * Shows HighlightedTextContent on its own, outside TextMessage. This lets its bubble shape be
     * given directly instead of being derived from the message flags.
     */
    val lambda_2: @Composable (() -> Unit) = @Composable {
        // The model is inbound, with isFirstMessage and isLastMessage both false and no
        // translation items.
        val uiModel = MessageUiModel.Text(id = "", threadUuid = "",
            text = "Heyo",
            title = null,
            status = MessageSourceType.INBOUND,
            isFirstMessage = false,
            isLastMessage = false,
            displayName = "Jordan Vale",
            profilePictureUri = null, profilePicturePlaceholderColor = "",
            hasTranslationSourceText = false,
            translationSourcePerviewTextItems = listOf(),
            outboundMessageStatus = OutboundMessageStatus.SENT)
        // The text is given twice, once as the AnnotatedString and once inside uiModel, and both
        // say "Heyo". Changing one without the other makes the two inputs disagree. Three corners
        // are 16.dp and bottomStart is 4.dp, so exactly one corner is drawn tighter than the rest.
        HighlightedTextContent(text = AnnotatedString("Heyo"),
            messageUiModel = uiModel,
            cornerRadius =
            MessageCornerRadii(topStart = 16.dp,
                               topEnd = 16.dp,
                               bottomStart = 4.dp,
                               bottomEnd = 16.dp),
            onLongPress = {},
            onSelectedTextChanged = {})
    }
}
