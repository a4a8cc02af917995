/*
 * Renders one message search hit as a bordered, clickable card. The card shows an avatar, then a
 * header row with the sender name and date, then the message text with its matched ranges
 * emphasized, and optionally a location line. MessageSearchResultItem builds the card and hands
 * the picture to Avatar, which shows a remote image when a URL exists and initials otherwise. The
 * header row writes its measured size into remembered state, and that value caps how wide the name
 * may grow. A preview composes the card with sample data inside the app theme.
 */
package com.lanvaria.ionicapp410897.ui.search.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import coil.compose.AsyncImage

import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.domain.conversations.SearchedMessageModel
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.ui.theme.ThemePreviews
import com.lanvaria.ionicapp410897.utils.Utils

/**
 * A click anywhere on the card calls onClick with the message uid, which may be null, and then the
 * conversation uid.
 */
@Composable
fun MessageSearchResultItem(
    message: SearchedMessageModel,
    showLocation: Boolean,
    onClick: (String?, String) -> Unit
) {
    // Modifier order matters here. The outer padding spaces cards apart. Border and clip share the
    // 8dp corner, so the clickable ripple stays inside the rounded shape. The last 12dp padding is
    // inner spacing that still responds to clicks.
    Row(
        Modifier
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .fillMaxWidth()
            .border(
                1.dp,
                PodiumDesignSystem.colors.surface.primary.containerBackground,
                RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                onClick = { onClick(message.uid, message.conversationUid) }
            )
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The row aligns its children to the top, but the avatar overrides this to sit vertically
        // centred beside the text column.
        Avatar(message = message, modifier = Modifier.align(Alignment.CenterVertically))
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            // The size lives in remembered state so onGloballyPositioned can write the measured
            // size back. Each change recomposes the row with a new name cap. It starts as
            // Size.Zero, so the first composition computes a 0dp cap.
            var size by remember {
                mutableStateOf(Size.Zero)
            }
            Row(
                modifier =
                Modifier
                    .onGloballyPositioned { layoutCoordinates ->
                        size = layoutCoordinates.size.toSize()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                val localDensity = LocalDensity.current
                // allow the name to occupy at most 70% of the available width
                val maxWidthDp = with(localDensity) { (size.width * 0.7f).toDp() }

                // The name falls back to the channel identifier and then to an empty string, so
                // Text always receives a non-null value.
                val name = message.name ?: message.channelUniqueIdentifier ?: ""
                Text(
                    text = name,
                    modifier = Modifier.widthIn(max = maxWidthDp),
                    color = PodiumDesignSystem.colors.text.primary.textHeader,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle2
                )
                // The date label is composed only when formattedDate is non-null, with 4dp of
                // space after the name.
                message.formattedDate?.let { timeAgo ->
                    Text(
                        text = timeAgo,
                        modifier = Modifier.padding(start = 4.dp),
                        color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.caption
                    )
                }
            }
            // Each highlight range is styled from first to last. addStyle treats end as exclusive
            // while IntRange.last is inclusive, so the preview's 10..24 styles characters 10
            // through 23.
            val annotatedText = buildAnnotatedString {
                append(message.text)
                message.highlights.forEach { intRange ->
                    addStyle(
                        style = MaterialTheme.colors.onBackground.let {
                            // Highlighted spans use the theme's onBackground colour at medium
                            // weight, while the rest of the text keeps the body2 style.
                            SpanStyle(it, fontWeight = FontWeight.Medium)
                        },
                        start = intRange.first,
                        end = intRange.last
                    )
                }
            }
            Text(
                text = annotatedText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body2
            )
            // The location row appears only when the caller asks for it and a non-empty name
            // exists. The isNullOrEmpty check also lets the Text below take locationName as a
            // non-null String.
            if (showLocation && !message.locationName.isNullOrEmpty()) {
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Outlined.LocationOn,
                        contentDescription = "Location Icon",
                        modifier = Modifier.size(16.dp),
                        tint = PodiumColors.greyLight
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = message.locationName,
                        color = PodiumColors.greyLight,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        }
    }
}

@Composable
private fun Avatar(
    message: SearchedMessageModel,
    modifier: Modifier,
) {
    // The caller's modifier is applied in both branches. Only the image branch adds its own fixed
    // 32dp size and 8dp rounded clip.
    if (message.avatarUrl != null) {
        // While the URL loads, a placeholder drawable chosen from the sender name by
        // Utils.getAvatarResId is shown.
        AsyncImage(
            message.avatarUrl,
            modifier = modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentDescription = null,
            placeholder = Utils.getAvatarResId(message.name).let { painterResource(id = it) },
            contentScale = ContentScale.Crop
        )
    } else {
        // Without a URL, initials are drawn from the name, with the channel identifier passed
        // alongside it.
        Initials(
            modifier = modifier,
            name = message.name,
            phoneOrEmail = message.channelUniqueIdentifier
        )
    }
}

@ThemePreviews
@Composable
fun MessageSearchResultPreview() {
    // The sample data sets avatarUrl to null so the Initials branch is taken. It gives one
    // highlight range and a location name, so every optional part of the card is composed.
    val mockMessage = SearchedMessageModel(
        uid = "123",
        text = "This is a sample message with highlighted text",
        name = "John Doe",
        channelUniqueIdentifier = "Channel ID",
        conversationUid = "456",
        formattedDate = "2 hours ago",
        avatarUrl = null, // or an actual URL for testing
        highlights = listOf(10..24),
        locationName = "Phones Freemium 3"
    )

    AppTheme {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.background
        ) {
            // showLocation is true so the location row is visible, and the click handler ignores
            // both ids.
            MessageSearchResultItem(
                message = mockMessage,
                showLocation = true,
                onClick = { _, _ -> }
            )
        }
    }
}
