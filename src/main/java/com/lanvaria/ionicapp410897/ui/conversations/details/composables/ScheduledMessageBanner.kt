/*
 * Draws a rounded, top-cornered banner above a conversation that summarises its scheduled messages
 * from a ScheduledMessagesState. A leading avatar, initial badge or clock icon sits beside
 * annotated banner text, whose tapped annotations either call one of the three supplied callbacks
 * or expand a preview of the first scheduled message. The preview's open or closed flag is local
 * state held inside the banner. FirstInitial is the private badge used when a team member has no
 * avatar URL, and the preview function feeds a single-message state through each banner type.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.pluralResource
import com.lanvaria.ionicapp410897.ui.conversations.details.ScheduledMessageBannerType
import com.lanvaria.ionicapp410897.ui.conversations.details.ScheduledMessagesState
import com.lanvaria.ionicapp410897.ui.scheduledMessages.ScheduledMessageModel
import com.lanvaria.ionicapp410897.ui.scheduledMessages.ScheduledMessageUser
import com.lanvaria.ionicapp410897.ui.theme.tinyFirstInitialStyle
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.utils.Utils
import kotlin.collections.firstOrNull
import kotlin.text.firstOrNull

/**
 * Callers own navigation and edit/delete behaviour; the banner only routes taps to the matching
 * callback.
 */
@Composable
fun ScheduledMessageBanner(
    state: ScheduledMessagesState,
    modifier: Modifier,
    sendToScheduledMessageInbox: () -> Unit,
    editScheduledMessage: () -> Unit,
    deleteScheduledMessage: () -> Unit
) {

    val label = stringResource(R.string.scheduled_message_banner)
    val bannerType = state.bannerType
    // Kept with remember so the expanded preview survives recomposition; only the text's click
    // handler flips it.
    var showMessage by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(
                color = (if (isSystemInDarkTheme()) PodiumColors.blackLightest else PodiumColors.silverLight).copy(
                    alpha = 0.96f
                )
            )
            .semantics(mergeDescendants = false) { contentDescription = label }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the first list entry is previewed; an empty list leaves the animated area empty
        // even when showMessage is true.
        AnimatedVisibility(showMessage) {
            // 1 scheduled message
            val item = state.scheduledMessagesList.getOrNull(0) ?: return@AnimatedVisibility
            // A null richItems list counts as zero attachments.
            val richAttachments = item.richItems?.size ?: 0
            val messageBody = item.messageBody
            // With 2 rich items this becomes the plural string for 2; with none it is empty, so
            // the text ends in a trailing space after the quoted body.
            val attachmentText =
                if (richAttachments > 0)
                    pluralResource(R.plurals.and_x_attachments, richAttachments)
                else ""
            Text(
                text = "\"$messageBody\" $attachmentText",
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.caption,
                modifier = Modifier.padding(start = 16.dp, bottom = 4.dp)
            )
        }
        // The leading graphic depends on both the banner type and what the first message's user
        // offers.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // An avatar image is used only for the two team-member banner types and only when the
            // first message's user has a non-null avatarUrl.
            if (
                (bannerType == ScheduledMessageBannerType.TeamMemberSentOneScheduledMessage ||
                        (bannerType == ScheduledMessageBannerType.TeamMemberSentMultipleScheduledMessage)) &&
                state.scheduledMessagesList.getOrNull(0)?.user?.avatarUrl != null
            ) {
                val url = state.scheduledMessagesList.getOrNull(0)?.user?.avatarUrl
                // While loading, the placeholder comes from Utils.getAvatarResId using the user's
                // full name, or an empty string when it is null.
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(16.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .padding(top = 2.dp),
                    placeholder = painterResource(
                        Utils.getAvatarResId(
                            state.scheduledMessagesList.getOrNull(0)?.user?.fullName ?: ""
                        )
                    )
                )
            } else if (
                bannerType == ScheduledMessageBannerType.TeamMemberSentOneScheduledMessage ||
                bannerType == ScheduledMessageBannerType.TeamMemberSentMultipleScheduledMessage
            ) {
                // Team-member banners without an avatar URL fall back to a coloured initial badge.
                FirstInitial(state.scheduledMessagesList.getOrNull(0), Modifier.padding(top = 2.dp))
            } else {
                // Every other banner type shows a tinted clock icon.
                Icon(
                    painter = painterResource(R.drawable.ic_clock),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .padding(top = 2.dp),
                    tint = MaterialTheme.colors.onBackground
                )
            }
            val user = state.scheduledMessagesList.getOrNull(0)?.user?.fullName
            val numMessages = state.scheduledMessagesList.size
            // A selected scheduled message's send time wins; otherwise the first list entry's time
            // is used, and both may be null.
            val sendAt =
                state.selectedScheduledMessage?.formattedSendAt ?: state.scheduledMessagesList.getOrNull(0)?.formattedSendAt
            // The banner text is an annotated string built by the banner type from the first
            // user's full name, the message count and the send time.
            val text = bannerType.getBannerText(user, numMessages, sendAt)
            // On a tap, the character offset is looked up first among annotations under the banner
            // type's tag and then, separately, under "show scheduled message", so one offset could
            // trigger both a callback and the preview toggle.
            ClickableText(
                text = text,
                style = MaterialTheme.typography.caption,
                onClick = {
                    val tag = text.getStringAnnotations(bannerType.tag, it, it).firstOrNull()?.item
                    if (tag != null) {
                        // Tag values other than these three are ignored.
                        when (tag) {
                            "view scheduled messages" -> sendToScheduledMessageInbox()
                            "edit scheduled message" -> editScheduledMessage()
                            "delete scheduled message" -> deleteScheduledMessage()
                        }
                    }
                    text.getStringAnnotations("show scheduled message", it, it).firstOrNull()?.let {
                        // Toggling rather than setting lets the same tapped span open and close
                        // the preview.
                        showMessage = !showMessage
                    }
                },
                modifier = Modifier.padding(start = 6.dp)
            )
        }
    }
}

/**
 * Draws a 16dp rounded square in avatar colours with one uppercase letter from the model's user.
 */
@Composable
private fun FirstInitial(model: ScheduledMessageModel?, modifier: Modifier = Modifier) {
    // The pair's first colour fills the box and its second colours the letter.
    val firstInitialColors =
        Utils.getAvatarColors(fullName = model?.user?.fullName)

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .size(16.dp)
            .background(firstInitialColors.first),
        contentAlignment = Alignment.TopStart
    ) {
        // The last name is used only when firstName is null; an empty firstName yields no letter
        // rather than falling back.
        val firstInitial = if (model?.user?.firstName != null) {
            model?.user?.firstName?.firstOrNull()?.toString()?.uppercase()
        } else {
            model?.user?.lastName?.firstOrNull()?.toString()?.uppercase()
        }
        // A missing model, user or name leaves the badge without a letter.
        Text(
            text = firstInitial ?: "",
            color = firstInitialColors.second,
            style = tinyFirstInitialStyle,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Renders the banner once for each banner type supplied by BannerTypeProvider.
 */
@Composable
fun ScheduledMessageBannerPreview(
    @PreviewParameter(BannerTypeProvider::class) bannerType: ScheduledMessageBannerType
) {
    // One model with a user name, avatar URL and fixed send-time text lets every branch that reads
    // the first entry render.
    val models = listOf(
        ScheduledMessageModel(user = ScheduledMessageUser(
            "",
            "John",
            "Doe",
            "https://www.example.com/avatar.jpg"),
            formattedSendAt = "Someday at Sometime"
            )
    )
    // The message count in the banner text is therefore always 1 here.
    val state = ScheduledMessagesState(models, bannerType = bannerType)
    // No-op callbacks keep taps inert while still letting the preview toggle work.
    ScheduledMessageBanner(
        state = state,
        modifier = Modifier.fillMaxWidth(),
        {}, {}, {}
    )
}
