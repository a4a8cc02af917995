/*
 * Renders a row with a rounded icon on the left and a title over a subtitle on the right. The
 * subtitle goes through phone number formatting only when looksLikeValidPhone accepts it;
 * otherwise it is shown unchanged. Caller styling reaches only the outer row through modifier.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer.composables

import android.telephony.PhoneNumberUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.common.composables.IconBox
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter

@Composable
fun PhoneNumberRow(
    modifier: Modifier = Modifier,
    painter: Painter,
    title: String,
    subtitle: String
) {
    // The caller's modifier is extended here with fixed padding, so any padding it passes adds to
    // these 16dp horizontal and 8dp vertical insets.
    Row(
        modifier = modifier.padding(horizontal=16.dp, vertical=8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the icon is clipped, giving it 8dp rounded corners; the text column is not clipped.
        IconBox(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp)),
            painter = painter
        )
        Spacer(Modifier.width(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Text(
                title,
                color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight(500)
            )
            Spacer(Modifier.height(1.dp))

            val isPhoneNumber = subtitle.looksLikeValidPhone()
            // Two fallbacks keep the raw subtitle: text that fails the phone check, and a
            // phone-like string for which PhoneNumberFormatter.format returns null. For example,
            // "Front desk" skips formatting entirely.
            val formattedPhone: String = if (isPhoneNumber) {
                PhoneNumberFormatter.format(subtitle) ?: subtitle
            } else {
                subtitle
            }

            Text(
                formattedPhone,
                color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
            )
        }
    }
}

/**
 * Returns if the string looks like a valid phone number and should be
 * formatted as such.
 */
@Suppress("DEPRECATION")
fun String?.looksLikeValidPhone() : Boolean {
    // The null and blank checks short-circuit first, so the platform check only ever receives a
    // non-blank string.
    return this != null && !this.isBlank() && PhoneNumberUtils.isGlobalPhoneNumber(this)
}

@Preview
@Composable
private fun PhoneNumberRowPreview(
    modifier: Modifier = Modifier
) {
    AppTheme {
    }
}
