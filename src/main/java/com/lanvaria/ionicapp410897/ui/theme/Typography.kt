package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Material's default type scale; AppTheme installs it as MaterialTheme.typography.
 */
val appTypography = Typography()

val topBarSubtitleSmall = TextStyle(
    fontSize = 12.sp,
    lineHeight = 16.sp,
    fontWeight = FontWeight.Normal,
)

/**
 * Styles for the letters drawn on avatars. White, for the coloured avatar backgrounds; callers
 * that pass a color to Text override it.
 */
val contactInitialsStyle = TextStyle(
    color = Color.White,
    fontSize = 14.sp,
    lineHeight = 16.sp,
    fontWeight = FontWeight.Medium,
)

val firstInitialStyle = contactInitialsStyle.copy(fontSize = 12.sp, lineHeight = 14.sp)

val tinyFirstInitialStyle = contactInitialsStyle.copy(fontSize = 10.sp, lineHeight = 12.sp)

val largeFirstInitialStyle = contactInitialsStyle.copy(fontSize = 32.sp, lineHeight = 36.sp)

// Some screens spell these two styles with a capital letter; each name is the same style.
@get:JvmName("getContactInitialsStyleCapitalized")
val ContactInitialsStyle: TextStyle
    get() = contactInitialsStyle

@get:JvmName("getLargeFirstInitialStyleCapitalized")
val LargeFirstInitialStyle: TextStyle
    get() = largeFirstInitialStyle
