/*
 * Groups the five bottom-navigation colors (selected and resting icons, phone bar, floating button
 * background and icon) that every palette sets.
 */
package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.ui.graphics.Color
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
data class BottomNavIconColorsDS(
    val selected: Color,
    val resting: Color,
    val bottomPhoneBar: Color,
    val fabButtonBackground: Color,
    val fabButtonIcon: Color,
)
