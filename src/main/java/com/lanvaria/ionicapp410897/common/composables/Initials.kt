/*
 * Draws a 32 dp contact avatar in one of two forms. When the name is present and not blank, it
 * shows the whole Utils.getInitials text in a rounded box, coloured by the background and text
 * pair from Utils.getAvatarColors. Otherwise it shows an image resource that Utils.getAvatarResId
 * picks from the phone number or e-mail. Unlike Initial, which draws only the first character,
 * this shows the full initials string.
 */
package com.lanvaria.ionicapp410897.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.contactInitialsStyle
import com.lanvaria.ionicapp410897.utils.Utils

@Composable
fun Initials(
    modifier: Modifier = Modifier,
    name: String?,
    cornerRadius: Dp = 8.dp,
    phoneOrEmail: String? = ""
) {
    // A null name and a whitespace-only name such as "  " both go to the image branch. A null
    // phoneOrEmail is then passed on as an empty string.
    if(!name.isNullOrBlank()) {
        // The isNullOrBlank check lets the compiler treat name as non-null here. Destructuring
        // takes the pair in order: the background colour first, then the text colour.
        val (bgColor, textColor) = Utils.getAvatarColors(name)
        // The box is clipped and filled with the same corner shape, so the fill follows the
        // rounded corners.
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(cornerRadius))
                .size(32.dp)
                .background(bgColor, RoundedCornerShape(cornerRadius)),
            contentAlignment = Alignment.Center
        ) {
            // The full initials string is drawn as returned, centred in the box.
            Text(
                text = Utils.getInitials(name),
                modifier = Modifier
                    .align(Alignment.Center),
                color = textColor,
                style = contactInitialsStyle
            )
        }
    } else {
        // No usable name: fall back to an avatar picked from the phone number or e-mail
        Image(
            painter = painterResource(id = Utils.getAvatarResId(phoneOrEmail ?: "")),
            contentDescription = null,
            modifier = modifier
                .size(32.dp)
        )
    }
}

/**
 * Preview
 */

@Preview(showBackground = true)
@Composable
private fun InitialsPreview() {
    // The preview covers only the name branch; the empty phoneOrEmail is never used because the
    // name is not blank.
    AppTheme {
        Initials(
            name = "Sam Example", phoneOrEmail = ""
        )
    }
}
