/*
 * Renders one message search hit as a rounded, bordered, clickable card whose avatar, header,
 * message text and optional location line all come from a single SearchedMessageModel. A tap
 * reports the hit's conversation uid and list position back to the caller, so the list decides
 * what opening a result means. The header row measures its own laid-out width into remembered
 * state and uses it to cap the name, so the date next to it keeps room. The private Avatar helper
 * chooses between a remotely loaded image and an initials badge, and the preview feeds a
 * hard-coded sample model through the app theme.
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
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.layout.ContentScale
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
 * itemIndex is not used for layout; it is only passed back through the click callback together
 * with the conversation uid.
 */
@Composable
fun ContactSearchResultItem(
    message: SearchedMessageModel,
    showLocation: Boolean,
    itemIndex: Int,
    onContactSearchResultClicked: (String, Int) -> Unit
) {
    val containerBackground = PodiumDesignSystem.colors.surface.primary.containerBackground
    // Modifier order matters here: the first padding is outer spacing outside the border and click
    // area, clip after border keeps the ripple inside the rounded corners, and the final 12.dp
    // padding sits inside the clickable surface.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .fillMaxWidth()
            .border(1.dp, containerBackground, shape = RoundedCornerShape(8.dp))
            .clip(shape = RoundedCornerShape(8.dp))
            .clickable {
                onContactSearchResultClicked(message.conversationUid, itemIndex)
            }
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The avatar is centred vertically while the rest of the row is top-aligned, so it stays
        // centred whether one, two or three text lines follow.
        Avatar(
            model = message,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        Spacer(modifier = Modifier.width(8.dp))

        Column {

            // Starts as Size.Zero and is only filled in after the header row's first layout, which
            // triggers a recomposition with the real width.
            var rowSize by remember { mutableStateOf(Size.Zero) }
            Row(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    rowSize = coordinates.size.toSize()
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val density = LocalDensity.current;
                // Falls back from the name to the channel identifier and finally to an empty
                // string, so the header never receives null.
                Text(
                    text = message.name ?: message.channelUniqueIdentifier ?: "",
                    // Cap the name at 70% of the row so the date stays visible
                    modifier = if (message.formattedDate != null) {
                                    // rowSize is in pixels, so the 70% share is converted to dp
                                    // through the current density; a 300px row caps the name at
                                    // 210px. Until the first measurement arrives the cap is 0.
                                    Modifier.widthIn(max = with(density) { (rowSize.width * (0.7f)).toDp() })
                                } else  {
                                    // With no date to share the row, the name may take the full
                                    // width.
                                    Modifier.fillMaxWidth()
                                },
                    color = PodiumDesignSystem.colors.text.primary.textHeader,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle2,
                )

                if(message.formattedDate != null) {
                    Text(
                        text = message.formattedDate,
                        modifier = Modifier.padding(start = 4.dp),
                        color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.caption,
                    )
                }

            }

            // An annotated string holding only the plain message text; isNotBlank then hides the
            // line when the text is empty or whitespace only.
            val messageText = buildAnnotatedString {
                append(message.text)
            }
            if (messageText.isNotBlank()) {
                Text(
                    text = messageText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body2,
                )
            }

            val locationName = message.locationName
            // The location line needs both the caller's flag and a location name that is neither
            // null nor empty; either missing drops the whole row, icon included.
            if(showLocation && !locationName.isNullOrEmpty()) {
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Outlined.LocationOn,
                        contentDescription = "Location Icon",
                        modifier = Modifier
                            .size(16.dp),
                        tint = PodiumColors.greyLight
                    )

                    Spacer(modifier = Modifier.width(4.dp))

                    Text(
                        text = locationName,
                        color = PodiumColors.greyLight,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2,
                    )

                }
            }
        }
    }
}

@Composable
private fun Avatar(
    model: SearchedMessageModel,
    modifier: Modifier
) {
    val imageUrl = model.avatarUrl
    // A non-null URL is enough to choose the remote image, even if it later fails to load; only a
    // null URL falls back to initials.
    if (imageUrl != null) {
        // The local drawable is picked from the contact name and is shown as the placeholder while
        // the URL image loads, so the 32.dp slot is not empty.
        val previewDrawableResId = Utils.getAvatarResId(model.name)
        val previewPainter = painterResource(previewDrawableResId)

        AsyncImage(
            model = imageUrl,
            modifier = modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp)),
            placeholder = previewPainter,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
    } else {
        // Initials receives the same channel identifier used as the header fallback, so a contact
        // with no name still gets a badge.
        Initials(
            modifier = modifier,
            name = model.name,
            phoneOrEmail = model.channelUniqueIdentifier
        )
    }
}

@ThemePreviews
@Composable
fun ContactSearchResultPreview() {
    // Positional arguments are used, so their order must follow the SearchedMessageModel
    // constructor; a non-null location string and showLocation = true let the preview draw the
    // location line.
    val mockMessage = SearchedMessageModel(
        "123",
        "This is a sample message with text",
        "John Doe",
        "Channel ID",
        "456",
        "2 hours ago",
        null,
        listOf(2..8),
        "Phones Freemium 3"
    )

    AppTheme {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.background
        ) {
            // The empty click lambda keeps the preview free of navigation side effects.
            ContactSearchResultItem(
                message = mockMessage,
                itemIndex = 0,
                showLocation = true,
                onContactSearchResultClicked ={ _, _ -> })
        }
    }
}
