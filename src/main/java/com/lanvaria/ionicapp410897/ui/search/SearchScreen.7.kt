package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.ui.conversations.newMessage.compose.ContactAvatar
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter

// A clickable row showing a contact's avatar, name and, when present, its channel identifier.
@Composable
fun Contact(contact: ContactEntity, onClick: (ContactEntity) -> Unit) {
    // Order matters: the outer padding sits outside the border, clip comes before clickable so the
    // ripple stays inside the 8dp rounded corners, and the last padding insets the content by 12dp
    // while the whole bordered area stays tappable.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .fillMaxWidth()
            .border(1.dp, PodiumDesignSystem.colors.surface.primary.containerBackground, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick(contact) }
            .padding(12.dp)
    ) {
        ContactAvatar(
            contact = contact,
            modifier = Modifier.align(Alignment.CenterVertically)
        )

        Spacer(Modifier.size(8.dp))

        Column(
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            Text(
                text = contact.displayName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle2,
                color = PodiumDesignSystem.colors.text.primary.textHeader
            )

            val fullName = contact.fullName

            // The second line appears only when fullName is non-null and the identifier is not
            // blank. fullName is never displayed here; it only decides whether this line appears.
            if (fullName != null && !contact.channelUniqueIdentifier.isNullOrBlank()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Accessibility services skip this icon because it has no content description.
                    Image(
                        painter = painterResource(contact.channelType.iconResId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .padding(end = 4.dp)
                    )

                    // When the formatter returns null, the raw identifier is shown unchanged.
                    Text(
                        text = PhoneNumberFormatter.format(contact.channelUniqueIdentifier) ?: contact.channelUniqueIdentifier,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2,
                        color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                    )
                }
            }
        }
    }
}
