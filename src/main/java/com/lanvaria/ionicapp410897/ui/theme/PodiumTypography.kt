package com.lanvaria.ionicapp410897.ui.theme

/**
 * Text styles of appTypography for screens that style text outside MaterialTheme.
 */
object PodiumTypography {
    val body2 = appTypography.body2
}
