/*
 * Holds top navigation icon colors: resting, destructive and two text colors; its internal
 * constructor limits creation to this module.
 */
package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.ui.graphics.Color

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
data class TopNavIconColorsDS internal constructor(
    val resting: Color,
    val destructive: Color,

    val textPrimary: Color,
    val textSecondary: Color,
)
