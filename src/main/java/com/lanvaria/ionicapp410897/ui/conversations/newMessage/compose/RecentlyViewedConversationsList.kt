/*
 * Renders a titled list of recently viewed conversations. RecentlyViewedConversationsList draws an
 * uppercase header, then hands each entry to the shared Conversation composable with its
 * conversation, its viewed time and a three-argument click callback. RecentlyViewedConversation is
 * a standalone row that takes a single-argument callback. It shows initials or an avatar image, a
 * display name, the viewed date and a one-line preview of the last message.
 */
package com.lanvaria.ionicapp410897.ui.conversations.newMessage.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.data.conversations.RecentlyViewedConversationModel
import com.lanvaria.ionicapp410897.ui.common.Conversation
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.Utils
import com.lanvaria.ionicapp410897.utils.formatToString

@Composable
fun RecentlyViewedConversationsList(
    recentConversations: List<RecentlyViewedConversationModel>,
    title: String,
    onConversationClick: (String, String, Boolean) -> Unit,
    scrollable: Boolean = true
) {
    // When scrollable is false, verticalScroll is left off so the column can be placed inside a
    // parent that does its own scrolling.
    val scrollableModifier = if (scrollable) {
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    } else {
        Modifier.fillMaxWidth()
    }

    Column(
        modifier = scrollableModifier
    ) {
        Text(
            text = title.uppercase(),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, bottom = 12.dp),
            color = MaterialTheme.colors.onSurface,
            style = ExtendedPodiumTheme.typography.overlineBold
        )

        // Every row is composed at once, with no lazy loading or recycling. An empty list leaves
        // only the header.
        recentConversations.forEach {
            Conversation(it.conversation, it.viewedAt, onConversationClick)
        }
    }
}

@Composable
@Preview(showBackground = true)
fun RecentlyViewedConversationPreview() {
    AppTheme {
        // The preview passes an empty list, so only the header is rendered.
        RecentlyViewedConversationsList(
            recentConversations = emptyList(),
            title = "RECENTLY VIEWED",
            onConversationClick = { _, _, _ -> }
        )
    }
}

@Composable
fun RecentlyViewedConversation(
    recentlyViewedConversation: RecentlyViewedConversationModel,
    onConversationClick: (String) -> Unit
) {
    val conversation = recentlyViewedConversation.conversation
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // A null id is passed as an empty string, so the callback never receives null.
                onConversationClick(conversation.id ?: "")
            }
    ) {
        // These spacers, together with the one at the bottom, sit inside the clickable column, so
        // the 12dp padding above and below the row also responds to taps.
        Spacer(modifier = Modifier.size(12.dp))
        Row {
            Spacer(modifier = Modifier.size(16.dp))
            // A null or blank avatarUrl selects initials. Otherwise the image comes from a local
            // resource chosen by Utils.getAvatarResId from the phone number or email, and the URL
            // itself is never loaded.
            if (conversation.avatarUrl.isNullOrBlank()) {
                val name = conversation.name
                // The phone number is preferred, then the email. If both are null, an empty string
                // is passed.
                val phoneNumber = conversation.phoneNumber ?: conversation.email.orEmpty()
                Initials(
                    name = name,
                    phoneOrEmail = phoneNumber,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            } else {
                val phoneNumber = conversation.phoneNumber ?: conversation.email.orEmpty()
                Image(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(Utils.getAvatarResId(phoneNumber)),
                    contentDescription = null
                )
            }
            Column(
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp)
            ) {
                Row {
                    // The label falls back from name to phone number to email, and finally to an
                    // empty string, so the Text always receives a value.
                    Text(
                        text = conversation.name ?: conversation.phoneNumber ?: conversation.email.orEmpty(),
                        style = MaterialTheme.typography.subtitle2
                    )
                    // The pattern gives an abbreviated month, the day without a leading zero and a
                    // four-digit year, shown after a bullet.
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 4.dp),
                        text = "• ${recentlyViewedConversation.viewedAt.formatToString("MMM d, yyyy")}",
                        style = MaterialTheme.typography.caption
                    )
                }
                // The preview line appears only when both lastMessage and its body are non-null.
                // It is cut to one ellipsized line, and 32dp of end padding keeps it clear of the
                // row's right edge.
                conversation.lastMessage?.body?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.body2,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.padding(end = 32.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.size(16.dp))
        }
        Spacer(Modifier.size(12.dp))
    }
}
