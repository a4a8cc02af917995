/*
 * Shows a contact's phone numbers and then its email addresses as a vertical list of tappable
 * rows, each with the value as text and an icon for its channel type. Both lists are optional: a
 * null or empty list adds no rows. A tap hands the raw value and its ChannelType back to the
 * caller through onChannelClicked.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter

/**
 * Phones are always listed before emails, and each list keeps its own order; a value repeated in a
 * list gives a repeated row.
 */
@Composable
fun ContactChannelsBottomSheet(
    phoneNumbers: List<String>?,
    emails: List<String>?,
    onChannelClicked: (String, ChannelType) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        phoneNumbers?.forEach { phone ->
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Show the formatted number, but report the raw one on click
                val formattedPhone = PhoneNumberFormatter.format(phone) ?: phone
                // When the formatter returns null, the row shows the raw string as given.
                ChannelItemRow(
                    text = formattedPhone,
                    icon = R.drawable.ic_phone,
                    onClick = { onChannelClicked(phone, ChannelType.PHONE) }
                )
            }
        }

        // Emails get no formatting, so the text shown and the value reported on click are the same
        // string.
        emails?.forEach { email ->
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                ChannelItemRow(
                    text = email,
                    icon = R.drawable.ic_email,
                    onClick = { onChannelClicked(email, ChannelType.EMAIL) }
                )
            }
        }
    }
}

@Composable
private fun ChannelItemRow(
    text: String,
    icon: Int,
    onClick: () -> Unit
) {
    // Because clickable comes before padding in the modifier chain, the padded area also responds
    // to taps, not just the text and icon.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the text all the width the icon leaves, so a long value is cut to one
        // line with an ellipsis and the icon stays in view.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.body1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // With a null contentDescription, accessibility services treat the icon as decorative and
        // read only the text.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp)
                .size(24.dp)
        )
    }
}
