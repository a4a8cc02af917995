/*
 * Draws a 32 dp rounded-square avatar for a full name, showing a single character taken from its
 * initials. One call to Utils.getAvatarColors(fullName) returns a pair: its first value fills the
 * background and its second colours the text.
 */
package com.lanvaria.ionicapp410897.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.contactInitialsStyle
import com.lanvaria.ionicapp410897.utils.Utils

@Composable
fun Initial(
    modifier: Modifier = Modifier,
    fullName: String,
    cornerRadius: Dp = 8.dp
) {
    // The colours are read once and shared by the box fill and the text.
    val avatarColors = Utils.getAvatarColors(fullName)

    // Clipping and background use the same RoundedCornerShape, so the fill keeps the corners of
    // the clipped bounds.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .size(32.dp)
            .background(avatarColors.first, RoundedCornerShape(cornerRadius)),
        contentAlignment = Alignment.Center
    ) {
        // Only the first character of the initials is drawn; if Utils.getInitials returned "SE",
        // the box would show "S".
        Text(
            text = Utils.getInitials(fullName).first().toString(),
            modifier = Modifier
                .align(Alignment.Center),
            color = avatarColors.second,
            style = contactInitialsStyle
        )
    }
}

/**
 * Preview
 */

@Preview(showBackground = true)
@Composable
private fun InitialPreview() {
    // The preview uses AppTheme so the avatar renders inside the app's theme.
    AppTheme {
        Initial(
            fullName = "Sam Example"
        )
    }
}
