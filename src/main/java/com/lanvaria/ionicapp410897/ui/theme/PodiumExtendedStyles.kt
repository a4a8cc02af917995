/*
 * Holds two extra text styles in an immutable data class, whose equality and copy come from both
 * TextStyle fields.
 */
package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.ui.text.TextStyle

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
data class PodiumExtendedStyles(
    // Composer specific styles
    val composerHintText: TextStyle,
    @Deprecated(
        message = "Use MaterialTheme.typography.overline.copy(fontWeight = FontWeight.Bold)",
        replaceWith =
            ReplaceWith("MaterialTheme.typography.overline.copy(fontWeight = FontWeight.Bold)"),
    )
    val overlineBold: TextStyle,
)
