/*
 * Groups the Compose colors for each kind of primary text, from headers and body copy to links,
 * errors and unread markers.
 */
package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.ui.graphics.Color
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
data class PrimaryTextColorsDS(
    val textHeader: Color,
    val textBodyPrimary: Color,
    val textBodySecondary: Color,
    val textPlaceHolder: Color,
    val textLabel: Color,
    val textLink: Color,
    val textError: Color,
    val textUnread: Color
)
