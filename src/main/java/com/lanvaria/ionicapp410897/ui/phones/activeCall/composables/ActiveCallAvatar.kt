/*
 * Draws the round-cornered avatar for the other party of an active call. ActiveCallAvatar checks
 * the phone number and the optional contact, then calls one of three private composables: a
 * theme-dependent anonymous picture, a coloured tile with the contact's initials, or a picture
 * chosen from the phone number. All three wrap their content in the same padded, clipped Box.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.largeFirstInitialStyle
import com.lanvaria.ionicapp410897.utils.isAnonymousNumber
import com.lanvaria.ionicapp410897.utils.isAnonymousString
import com.lanvaria.ionicapp410897.utils.Utils

@Composable
fun ActiveCallAvatar(
    modifier: Modifier = Modifier,
    size: Dp,
    backgroundColor: Color,
    textColor: Color,
    contact: GeneralContactEntity?,
    phoneNumber: String,
) {
    // The number is checked first, so an anonymous caller gets the anonymous picture even when a
    // contact is supplied. Only the initials branch receives size, backgroundColor and textColor;
    // the other two use their 64.dp default.
    if (isAnonymousNumber(phoneNumber) || isAnonymousString(phoneNumber)) {
        AnonymousActiveCallAvatar(modifier = modifier)
    } else if (contact != null) {
        if (isAnonymousString(contact.name)) AnonymousActiveCallAvatar(modifier = modifier)
        else InitialsAvatar(
            modifier = modifier,
            size = size,
            backgroundColor = backgroundColor,
            textColor = textColor,
            name = contact.name
        )
    } else SimpleImageAvatar(modifier = modifier, phoneNumber = phoneNumber)

}

@Composable
private fun InitialsAvatar(
    modifier: Modifier = Modifier,
    size: Dp = 64.dp,
    backgroundColor: Color,
    textColor: Color,
    name: String?,
) {
    // Padding comes before clip and size, so it sits outside the rounded tile: at 64.dp the tile
    // is 64.dp square and takes 80.dp with padding. background follows clip, so the colour is cut
    // to the 16.dp corners.
    Box(
        modifier = modifier
            .padding(8.dp)
            .clip(RoundedCornerShape(16.dp))
            .size(size)
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // The text is centred by its own align modifier, which overrides the Box's TopStart
        // alignment.
        Text(
            text = Utils.getInitials(name),
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            style = largeFirstInitialStyle
        )
    }
}

@Composable
private fun SimpleImageAvatar(
    modifier: Modifier = Modifier,
    phoneNumber: String,
    size: Dp = 64.dp,
) {
    Box(
        modifier = modifier
            .padding(8.dp)
            .clip(RoundedCornerShape(16.dp))
            .size(size),
        contentAlignment = Alignment.TopStart
    ) {
        // The drawable id comes from Utils.getAvatarResId for this number; a null
        // contentDescription makes accessibility services treat the image as decorative.
        Image(
            painter = painterResource(id = Utils.getAvatarResId(phoneNumber)),
            modifier = Modifier.fillMaxSize(),
            contentDescription = null
        )
    }
}

@Composable
private fun AnonymousActiveCallAvatar(
    modifier: Modifier = Modifier,
    size: Dp = 64.dp,
) {
    // isSystemInDarkTheme is read during composition, so the picture switches when the system
    // theme changes.
    val anonymousImageResId =
        if (isSystemInDarkTheme())
            R.drawable.dark_mode_anonymous_avatar else R.drawable.light_mode_anonymous_avatar

    Box(
        modifier = modifier
            .padding(8.dp)
            .clip(RoundedCornerShape(16.dp))
            .size(size),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = anonymousImageResId),
            modifier = Modifier.fillMaxSize(),
            contentDescription = null
        )
    }
}

@Composable
@Preview
fun ActiveCallAvatarPreview() {
    AppTheme {
    }
}
