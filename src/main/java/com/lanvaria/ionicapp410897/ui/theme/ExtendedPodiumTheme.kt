package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.runtime.Composable
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
@Deprecated(message = "Use PodiumDesignSystem instead")
object ExtendedPodiumTheme {
    /**
     * Callable only during composition; each getter returns the value supplied by the nearest
     * enclosing provider.
     */
    val colors: PodiumExtendedColors
        @Composable get() = LocalPodiumExtendedColor.current

    val typography: PodiumExtendedStyles
        @Composable get() = LocalPodiumExtendedStyle.current
}
