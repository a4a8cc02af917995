/*
 * Renders the team chat message input: a text field with a hint, image and mention buttons, a send
 * button, and a horizontal strip of attached media thumbnails. The caller owns all the state. Text
 * lives in the passed MutableState, every edit is forwarded through onTextChanged rather than
 * written here, and taps go straight to the supplied callbacks. While typing, the caller's mention
 * ranges are recolored through a visual transformation built by formatComposerMentions, which
 * leaves the underlying text untouched. Whether the soft keyboard is open decides the layout:
 * closed puts the buttons beside the field, open moves them to a row underneath.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import com.lanvaria.ionicapp410897.ui.conversations.details.ComposerMediaState
import com.lanvaria.ionicapp410897.ui.conversations.details.composables.ComposerMediaThumbnail
import com.lanvaria.ionicapp410897.ui.conversations.details.composables.keyboardIsOpenAsState
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

private val lambda1: @Composable (() -> Unit) = {
    Icon(
        painterResource(R.drawable.ic_image),
        null,
        modifier = Modifier.size(20.dp)
    )
}

private val lambda2: @Composable (() -> Unit) = {
    Icon(
        painterResource(R.drawable.ic_at),
        null,
        modifier = Modifier.size(20.dp)
    )
}

@Composable
fun TeamchatComposer(
    textState: MutableState<TextFieldValue>,
    composerImagesToSend: List<ComposerMediaState>,
    mentions: List<TeamchatComposerMention>,
    onTextChanged: (TextFieldValue) -> Unit,
    onSendClicked: () -> Unit,
    onImageIconClicked: () -> Unit,
    onAtClicked: () -> Unit,
    deleteImageFromComposer: (ComposerMediaState) -> Unit,
) {
    // Remembered across recompositions so the field's scroll position survives each keystroke.
    val scrollState = rememberScrollState()
    // Read as delegated state, so this composable recomposes and switches layout whenever the
    // keyboard opens or closes.
    val keyboardIsOpen by keyboardIsOpenAsState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Caps the input row at 112dp, so longer text scrolls inside the field instead of making
        // the row taller.
        Row(
            modifier = Modifier.heightIn(max = 112.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With the keyboard closed the buttons share this row and are bottom-aligned, so they
            // stay beside the last line as the field grows.
            if (!keyboardIsOpen) {
                TeamchatComposerIcons(
                    modifier = Modifier
                        .padding(bottom = 12.dp)
                        .align(Alignment.Bottom),
                    onImageIconClicked = onImageIconClicked,
                    onAtClicked = onAtClicked,
                )
            }
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .heightIn(min = 56.dp, max = 112.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The hint is drawn under the field only while the text is empty. Its start
                // padding matches the field's 16dp or 8dp, so it sits where typed text will begin.
                if (textState.value.text.isEmpty()) {
                    Text(
                        text = stringResource(R.string.say_something),
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = if (keyboardIsOpen) 16.dp else 8.dp),
                        style = ExtendedPodiumTheme.typography.composerHintText,
                    )
                }
                // Resolved here because stringResource is composable and cannot be called inside
                // the semantics block.
                val edited = stringResource(R.string.team_chat_composer_text_input_description)
                // Read during composition so the visual transformation lambda, which is not
                // composable, can use the theme color.
                val blueTextColor = ExtendedPodiumTheme.colors.blueText
                // reverseScrolling puts the scroll origin at the bottom, so once the text exceeds
                // the height cap the newest lines stay visible.
                BasicTextField(
                    value = textState.value,
                    onValueChange = { onTextChanged(it) },
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .semantics { contentDescription = edited }
                        .padding(
                            start = if (keyboardIsOpen) 16.dp else 8.dp,
                            top = 8.dp,
                            end = 8.dp,
                            bottom = 8.dp
                        )
                        .verticalScroll(scrollState, reverseScrolling = true)
                        .fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(KeyboardCapitalization.Sentences),
                    textStyle = MaterialTheme.typography.body2.copy(
                        color = MaterialTheme.colors.onSurface
                    ),
                    cursorBrush = SolidColor(MaterialTheme.colors.onSurface),
                    visualTransformation = VisualTransformation {
                        // OffsetMapping.Identity holds only because formatComposerMentions returns
                        // text of the same length, character for character, whether restyled or
                        // the original.
                        TransformedText(
                            formatComposerMentions(
                                it,
                                mentions,
                                blueTextColor
                            ),
                            OffsetMapping.Identity
                        )
                    }
                )
            }
            // The send button closes the same row when the keyboard is hidden.
            if (!keyboardIsOpen) {
                TeamchatComposerSendButton(
                    textState = textState,
                    imagesToSendIsEmpty = composerImagesToSend.isEmpty(),
                    onSendClicked = onSendClicked,
                    modifier = Modifier.align(Alignment.Bottom)
                )
            }
        }
        // Each attached media item is one lazy item. Deleting is handed to the caller, and the
        // strip changes only when a new list is passed in.
        LazyRow {
            composerImagesToSend.forEach { composerImage ->
                item {
                    ComposerMediaThumbnail(
                        composerMediaInformation = composerImage,
                        readOnlyMode = false,
                        deleteImageFromComposer = deleteImageFromComposer
                    )
                }
            }
        }
        // With the keyboard open the buttons move below the thumbnails, with the icons at the
        // start and the send button at the end.
        if (keyboardIsOpen) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                TeamchatComposerIcons(
                    onImageIconClicked = onImageIconClicked,
                    onAtClicked = onAtClicked,
                )
                TeamchatComposerSendButton(
                    textState = textState,
                    imagesToSendIsEmpty = composerImagesToSend.isEmpty(),
                    onSendClicked = onSendClicked
                )
            }
        }
    }
}

private fun formatComposerMentions(
    text: AnnotatedString,
    mentions: List<TeamchatComposerMention>,
    mentionColor: Color,
): AnnotatedString {
    try {
        var lastIndex = 0
        val out = buildAnnotatedString {
            mentions.sortedBy { it.startIndex}.forEach { mention ->
                append(text.subSequence(lastIndex, mention.startIndex).toString())
                // Skips the handle plus one character; this end index is also where the next plain
                // run starts.
                lastIndex = mention.startIndex + mention.handle.length + 1
                withStyle(
                    style = SpanStyle(color = mentionColor),
                ) {
                    append(text.subSequence(mention.startIndex, lastIndex).toString())
                }
            }

            try { // Region: to avoid IndexOutOfBoundsException
                append(text.subSequence(lastIndex, text.length).toString())
            } catch (_: Exception) {
                // do nothing
            }
        }
        return out
    } catch (_: Exception) {
        // Falling back to the untouched text keeps the length equal, which the identity offset
        // mapping needs.
        return text
    }
}

/**
 * Image and mention buttons in a row with 8dp of leading space; the caller's modifier lets the
 * text row add its own padding and alignment. Each description sits on the button's semantics
 * while the icon has none, so a screen reader announces each button once.
 */
@Composable
fun TeamchatComposerIcons(
    modifier: Modifier = Modifier,
    onImageIconClicked: () -> Unit,
    onAtClicked: () -> Unit,
) {
    Row(
        modifier = modifier.padding(start = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val imageDescription = stringResource(R.string.send_image)
        IconButton(
            onClick = onImageIconClicked,
            modifier = Modifier
                .semantics { contentDescription = imageDescription }
                .size(32.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.teamchat_send_images_icon),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
            )
        }
        val atDescription = stringResource(R.string.mention_someone)
        IconButton(
            onClick = onAtClicked,
            modifier = Modifier
                .semantics {
                    contentDescription = atDescription
                }
                .size(32.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.icon_at),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
            )
        }
    }
}

/**
 * Enabled when there is typed text or at least one attached image; for example, empty text with
 * one image gives true. The same flag picks the colors: primary background with a white icon when
 * enabled, otherwise the inbound-message background with a light grey icon.
 */
@Composable
fun TeamchatComposerSendButton(
    textState: MutableState<TextFieldValue>,
    imagesToSendIsEmpty: Boolean,
    onSendClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isSendEnabled = textState.value.text.isNotEmpty() || !imagesToSendIsEmpty
    val accessibilityDescription = stringResource(R.string.send)

    // Padding comes before background and size, so the rounded 32dp tile is drawn inside the
    // padding rather than under it.
    IconButton(
        onClick = onSendClicked,
        modifier = modifier
            .padding(end = 8.dp, bottom = 12.dp)
            .background(
                color = if (isSendEnabled) {
                    MaterialTheme.colors.primary
                } else {
                    ExtendedPodiumTheme.colors.inboundMessageBackground
                },
                shape = RoundedCornerShape(8.dp)
            )
            .size(32.dp)
            .semantics { contentDescription = accessibilityDescription },
        enabled = isSendEnabled
    ) {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_send_button
            ),
            modifier = Modifier.size(20.dp),
            contentDescription = null,
            tint = if (isSendEnabled) Color.White else ExtendedPodiumTheme.colors.greyLight,
        )
    }
}
