/*
 * Draws one event message as a centered row with an optional icon, the event text and, while the
 * message is still being sent, a small spinner. The text comes from one of four cases: link text
 * with a tappable span, a formatted note, a relative timestamp, or the plain message text. Link
 * text is drawn as ClickableText, which looks up the "URL" annotation under the tap and opens it,
 * showing a toast if that throws. All other text is drawn as plain Text. getLinkEventText and
 * getNoteEventText build the styled strings and are composable because they read theme colors and
 * string resources.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel
import com.lanvaria.ionicapp410897.ui.conversations.details.OutboundMessageStatus
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.utils.Utils
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@Composable
fun EventMessage(
        message: MessageUiModel.Event,
        status: OutboundMessageStatus = OutboundMessageStatus.SENT
) {
    Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
    ) {
        // The icon appears only when eventIconId is non-null, and it takes the caption text color
        // so it matches the text beside it.
        message.eventIconId?.let {
            Icon(
                    painter = painterResource(id = it),
                    modifier = Modifier.padding(top = 16.dp, start = 16.dp).size(18.dp),
                    contentDescription = null,
                    tint = MaterialTheme.typography.caption.color
            )
        }

        val linkEventText =
            message.attachedUrl.let {
                // The order of the cases matters: a non-blank attached URL wins even for a note or
                // timestamp type. A timestamp with a null publishDate falls through to the plain
                // text case.
                when {
                    !it.isNullOrBlank() -> getLinkEventText(message.text, it)
                    message.type == "conversation_note" ->
                            getNoteEventText(message)
                    message.type == "timestamp" && message.publishDate != null -> {
                        // The first value of the returned pair is used as a string resource id and
                        // the second as its format argument, both computed against the current
                        // time from DateTime().
                        val (timeStampString, prefix) =
                                Utils.getConversationTimeStamp(message.publishDate, DateTime())

                        // An empty prefix means the resource is formatted with no argument.
                        if (prefix.isNotEmpty()) {
                            AnnotatedString(stringResource(timeStampString, prefix))
                        } else {
                            AnnotatedString(stringResource(timeStampString))
                        }
                    }
                    else -> AnnotatedString(message.text)
                }
            }

        // This repeats the first case of the text choice, so ClickableText is used only for text
        // built by getLinkEventText, which carries the URL annotation.
        if (!message.attachedUrl.isNullOrBlank()) {
            // have to move the logic out of the click callback to use composable stringResource to
            // get the error text
            val uriHandler = LocalUriHandler.current
            val context = LocalContext.current
            val toastErrorText = stringResource(id = R.string.error_opening_url)
            // onClick asks for annotations at exactly the tapped offset, so a tap outside the link
            // span finds an empty list and does nothing. Anything thrown while validating or
            // opening the URL is caught and shown as a short toast.
            ClickableText(
                    text = linkEventText,
                    modifier = Modifier.padding(top = 16.dp, end = 32.dp, start = 32.dp).align(Alignment.CenterVertically),
                    style = MaterialTheme.typography.caption.copy(textAlign = TextAlign.Center),
                    onClick = { offset ->
                        linkEventText.getStringAnnotations(
                                        "URL",
                                        offset,
                                        offset
                                )
                                .firstOrNull()
                                ?.let {
                                    try {
                                        Utils.validateAndOpenUrl(it.item, uriHandler::openUri)
                                    } catch (e: Exception) {
                                        Toast.makeText(
                                                        context,
                                                        toastErrorText,
                                                        Toast.LENGTH_SHORT
                                                )
                                                .show()
                                    }
                                }
                    }
            )
        } else {
            // Notes span several lines, so they get a tighter 14sp line height, while other events
            // use the plain caption style.
            Text(
                    text = linkEventText,
                    style = if(message.type == "conversation_note") MaterialTheme.typography.caption.copy(lineHeight = 14.sp) else MaterialTheme.typography.caption,
                    modifier = Modifier.padding(top = 16.dp, end = 32.dp, start = 32.dp).align(Alignment.CenterVertically),
                    textAlign = TextAlign.Center
            )
        }

        // The spinner shows only while the status is SENDING. The default of SENT hides it.
        if (status == OutboundMessageStatus.SENDING) {
            Spacer(Modifier.width(4.dp))
            CircularProgressIndicator(
                    modifier =
                            Modifier.size(12.dp).align(alignment = Alignment.CenterVertically),
                    strokeWidth = 1.dp
            )
        }
    }
}

@Composable
fun getNoteEventText(message: MessageUiModel.Event): AnnotatedString {

    // A null senderName becomes an empty string, so the bold author part is then just a trailing
    // space.
    val (noteAuthor, noteText, isoDate) = listOf(message.senderName.orEmpty(), message.text, message.publishDateString)

    return buildAnnotatedString {
        // The result has four parts: a bold author and a space, the notes label with a newline,
        // the quoted text in italics with a newline, then the return_time resource. That last part
        // is formatted with the time derived from the ISO date, the current UTC millis and the
        // device's default zone.
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) { append("$noteAuthor ") }
        append(stringResource(R.string.notes_conversation_detail) + "\n")
        withStyle(style = SpanStyle(fontStyle = FontStyle.Italic)) { append("\"${noteText}\"\n") }
        append(stringResource(R.string.return_time, Utils.getTimeForInternalMessaging(isoDate, DateTime(DateTimeZone.UTC).millis, TimeZone.getDefault())))
    }
}

@Composable
fun getLinkEventText(text: String, attachmentUrl: String): AnnotatedString {
    return buildAnnotatedString {
        // The span covers the first occurrence of the URL in the text. For example, with text
        // "open x/y here" and URL "x/y", the start is 5 and the end is 8.
        val startIndex = text.indexOf(attachmentUrl)
        val endIndex = startIndex + attachmentUrl.length

        append(text)
        addStyle(
                SpanStyle(color = MaterialTheme.colors.primary),
                start = startIndex,
                end = endIndex
        )
        // The tag must stay "URL", because EventMessage's click handler looks up annotations by
        // that tag.
        addStringAnnotation(
                tag = "URL",
                annotation = attachmentUrl,
                start = startIndex,
                end = endIndex
        )
    }
}

/**
 * The AppTheme body is empty, so this preview renders no message.
 */
@Preview
@Composable
fun TextMessagePrevEvent() {
    AppTheme {
    }
}
