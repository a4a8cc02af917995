/*
 * Gives sheets and modals their own text colors for the same roles as primary text, minus the
 * unread color.
 */
package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.ui.graphics.Color
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
data class SheetAndModalsTextColorsDS(
    val textHeader: Color,
    val textBodyPrimary: Color,
    val textBodySecondary: Color,
    val textPlaceHolder: Color,
    val textLabel: Color,
    val textLink: Color,
    val textError: Color
)
