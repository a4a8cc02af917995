/*
 * Root of the palette tree: six required color groups, filled in full by the light palette, the
 * dark palette and the Unspecified fallback.
 */
package com.lanvaria.ionicapp410897.ui.theme

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
data class DSColors(
    val surface: SurfaceColorsDS,
    val text: TextColorsDS,
    val icons: IconColorsDS,
    val searchField: SearchColorsDS,
    val illustrations: IllustrationsColorsDS,
    val messaging: MessagingColorsDS,
)
