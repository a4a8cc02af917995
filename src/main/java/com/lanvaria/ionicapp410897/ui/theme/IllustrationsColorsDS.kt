/*
 * Holds the four colours used to draw an illustration: background, primary fill, secondary fill
 * and outline.
 */
package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.ui.graphics.Color
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
data class IllustrationsColorsDS(
    val backgroundIllustration: Color,
    val fillPrimaryIllustration: Color,
    val fillSecondaryIllustration: Color,
    val outlineIllustration: Color,
)
