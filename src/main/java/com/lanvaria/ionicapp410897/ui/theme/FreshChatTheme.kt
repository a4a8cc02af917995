package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.material.Shapes
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color

/**
 * Colours, text styles and shapes of the contact screens' snackbar.
 */
object FreshChatTheme {
    object map {
        object main {
            val Primary500 = PodiumColors.blueBase
            val OnPrimary = Color.White
        }
    }

    val typography = Typography()

    val shapes = Shapes()
}
