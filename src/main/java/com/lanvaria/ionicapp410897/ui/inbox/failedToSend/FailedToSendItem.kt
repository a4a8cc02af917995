/*
 * Lays out one failed conversation as a column of three parts: a top line with the name and the
 * formatted time, then the message, then a red failure notice from string resources.
 */
package com.lanvaria.ionicapp410897.ui.inbox.failedToSend

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.data.conversations.ConversationWithFailedMessageEntity
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

/** One conversation whose last message failed: the contact, when it failed, and the message. */
@Composable
fun FailedToSendItem(
    conversation: ConversationWithFailedMessageEntity,
    onClick: () -> Unit,
) {
    // clickable comes before padding in the chain, so the whole padded area, not only the text,
    // responds to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Falls back to channelUniqueIdentifier when name is null, and to empty text when both
            // are null. weight(1f) gives the name only the width the time leaves, so a long name
            // is cut with an ellipsis and the time stays visible.
            Text(
                text = conversation.name ?: conversation.channelUniqueIdentifier.orEmpty(),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.subtitle1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(text = conversation.formattedTime, style = MaterialTheme.typography.caption)
        }
        // Long messages stop at two lines and end in an ellipsis, so every row keeps a bounded
        // height.
        Text(
            text = conversation.message,
            style = MaterialTheme.typography.body2,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // The same notice appears on every row, whatever the conversation.
        Text(
            text = stringResource(R.string.failed_deliver_message),
            color = PodiumColors.redBase,
            style = MaterialTheme.typography.caption,
        )
    }
}
