/*
 * Renders one tappable 48dp row for a phone location: a placeholder icon followed by a single line
 * of styled text. The text joins an optional nickname with the number as returned by
 * PhoneNumberFormatter, and a tap anywhere in the row calls the caller's onClick.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.locations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter

@Composable
fun PhoneNumberRow(
    modifier: Modifier = Modifier,
    phoneNumber: String,
    nickname: String?,
    onClick: () -> Unit,
) {
    // Both styles start from subtitle1. The nickname uses medium weight, and the number, when it
    // follows a nickname, is grey and normal weight.
    val nicknameStyle = MaterialTheme.typography.subtitle1.toSpanStyle().copy(
        fontWeight = FontWeight.Medium,
    )
    val formattedNumberStyle = MaterialTheme.typography.subtitle1.toSpanStyle().copy(
        color = ExtendedPodiumTheme.colors.greyLight,
        fontWeight = FontWeight.Normal,
    )
    Row(
        modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 8.dp,
                )
                .size(32.dp),
            painter = painterResource(id = R.drawable.ic_location_image_placeholder),
            contentDescription = null,
        )

        // Keyed on nickname and phoneNumber, so formatting and string building run again only when
        // one of them changes.
        val name = remember(nickname, phoneNumber) {
            val formattedNumber = PhoneNumberFormatter.format(phoneNumber)
            buildAnnotatedString {
                // A null, empty or whitespace-only nickname adds nothing here.
                if (!nickname.isNullOrBlank()) withStyle(nicknameStyle) {
                    append(nickname)
                }
                // The separator is appended whether or not a nickname was written.
                append(" ")
                // Without a nickname the number itself takes the prominent style
                withStyle(
                    if (nickname.isNullOrBlank()) nicknameStyle
                    else formattedNumberStyle
                ) {
                    // If the formatter returns null, an empty string is appended, so only the
                    // nickname and space remain.
                    append(formattedNumber ?: "")
                }
            }
        }
        // Kept to one unwrapped line that ends in an ellipsis, so long text stays within the fixed
        // row height.
        Text(
            text = name,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PhoneNumberRowPreview() {
    AppTheme {
        // A null nickname previews the branch where the number takes the prominent style.
        PhoneNumberRow(phoneNumber = "+15555550123", nickname = null) {}
    }
}
