/*
 * Draws one clickable row in the new-message contact search list, plus the avatar for a stored
 * contact. ContactV1 lays out an avatar, then the display name and an optional identifier line.
 * ContactListItem forwards a row tap to NewMessageViewModel. ContactAvatar picks a remote image,
 * initials or a drawable for a ContactEntity. All spacing comes from fixed Spacers, giving 12dp
 * above and below and 16dp on each side.
 */
package com.lanvaria.ionicapp410897.ui.conversations.newMessage.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.common.dtos.SearchedContactV1
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.entities.DisplayNameType
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter
import com.lanvaria.ionicapp410897.utils.Utils
import java.util.Date
import com.lanvaria.ionicapp410897.ui.conversations.newMessage.NewMessageViewModel

/**
 * The whole Column is clickable, so a tap anywhere in the row, spacing included, calls onClick
 * with this same contact.
 */
@Composable
fun ContactV1(contact: SearchedContactV1, onClick: (contact: SearchedContactV1) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(contact) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(12.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Spacer(modifier = Modifier.size(16.dp))
            // Name-type contacts show initials. Other contacts show an image: the Facebook or
            // Google drawable, or else an avatar resource from Utils.getAvatarResId keyed on
            // phone, then email, then the empty string.
            if (contact.displayNameType == DisplayNameType.Name) {
                Initials(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    name = contact.name,
                    phoneOrEmail = contact.phone ?: contact.email ?: ""
                )
            } else {
                val painter = when (contact.displayNameType) {
                    DisplayNameType.Facebook -> painterResource(R.drawable.ic_fb)
                    DisplayNameType.Google -> painterResource(R.drawable.ic_google)
                    else -> painterResource(
                        Utils.getAvatarResId(
                            contact.phone ?: contact.email ?: ""
                        )
                    )
                }
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
            }
            Spacer(modifier = Modifier.size(8.dp))
            Column(
                modifier = Modifier.align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = contact.displayName, style = MaterialTheme.typography.subtitle2)
                // The second line appears only for contacts with a name and a non-blank
                // identifier. If PhoneNumberFormatter.format returns null, the raw identifier is
                // shown unchanged.
                if (contact.name != null && contact.channelUniqueIdentifier.isNotBlank()) {
                    val phone =
                        PhoneNumberFormatter.format(contact.channelUniqueIdentifier)
                            ?: contact.channelUniqueIdentifier
                    Text(text = phone, style = MaterialTheme.typography.caption)
                }
            }


            Spacer(modifier = Modifier.size(16.dp))
        }
        Spacer(modifier = Modifier.size(12.dp))
    }
}

/** A searched contact; choosing it opens its conversation or a new one. */
@Composable
fun ContactListItem(contact: SearchedContactV1, viewModel: NewMessageViewModel) {
    // The function reference hands the tapped SearchedContactV1 straight to onContactClick.
    ContactV1(contact, viewModel::onContactClick)
}

/**
 * A non-blank avatarImageUrl takes priority and is loaded with AsyncImage at 32dp. Otherwise a
 * Name view state gives initials, sized by the caller's modifier. Any other state gives a 32dp
 * drawable keyed on phone, email, channelUniqueIdentifier, or the empty string, in that order.
 */
@Composable
fun ContactAvatar(contact: ContactEntity, modifier: Modifier) {
    if (contact.avatarImageUrl.isNullOrBlank()) {
        if (contact.contactViewState == DisplayNameType.Name) {
            Initials(
                modifier = modifier,
                name = contact.fullName,
                phoneOrEmail = contact.phone ?: contact.email ?: ""
            )
        } else {
            Image(
                painter = painterResource(
                    Utils.getAvatarResId(
                        contact.phone ?: contact.email ?: contact.channelUniqueIdentifier ?: ""
                    )
                ),
                contentDescription = null,
                modifier = modifier.size(32.dp)
            )
        }
    } else {
        AsyncImage(
            modifier = modifier.size(32.dp),
            model = contact.avatarImageUrl,
            contentDescription = null,
        )
    }
}

@Preview
@Composable
fun ContactPreview() {
    // AppTheme supplies the MaterialTheme typography that the row's Text styles read. The click
    // handler is an empty lambda.
    AppTheme {
        ContactV1(
            SearchedContactV1(
                name = "C 1",
                emails = listOf("user@mail.exampleuser@mail.exampleuser@mail.example")
            )
        ) {}
    }
}
