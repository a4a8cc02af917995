/*
 * Groups the colors for navigation, page and container backgrounds and the page divider in one
 * immutable value, with data-class equality and copy.
 */
package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.ui.graphics.Color

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
data class PrimarySurfaceColorsDS(
    val navigationBackground: Color,
    val pageDivider: Color,
    val pageBackground: Color,
    val containerBackground: Color,
)
