/*
 * Pairs the background and icon colors of a search element in an immutable value that is compared
 * field by field.
 */
package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.ui.graphics.Color

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
data class PrimarySearchColorsDS(
    val background: Color,
    val icon: Color,
)
