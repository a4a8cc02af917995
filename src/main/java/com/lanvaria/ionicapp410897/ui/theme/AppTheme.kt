/*
 * Defines the Compose theme from two Material palettes, light and dark, and two AppTheme entry
 * points. One reads the system dark-mode setting, and the other takes an explicit flag. The
 * explicit one provides the design-system colours, extended colours and extended styles as
 * composition locals. It then wraps the content in MaterialTheme, so everything below draws from
 * one light or dark choice.
 */
package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * White sits on the blue primary and red error; onSurface is a lighter black than onBackground.
 */
private val lightMaterialColors = lightColors(
    primary = PodiumColors.blueBase,
    primaryVariant = PodiumColors.blueDark,
    secondary = PodiumColors.blueBase,
    background = PodiumColors.silverLightest,
    surface = PodiumColors.silverLightest,
    error = PodiumColors.redDark,
    onPrimary = Color.White,
    onSecondary = Color.White,
    onBackground = PodiumColors.blackBase,
    onSurface = PodiumColors.blackLighter,
    onError = Color.White,
)

/**
 * On-colours flip to blackBase over the lighter blues and red.
 */
private val darkMaterialColors = darkColors(
    primary = PodiumColors.blueLight,
    primaryVariant = PodiumColors.blueBase,
    secondary = PodiumColors.blueLight,
    background = PodiumColors.blackBase,
    surface = PodiumColors.blackLight,
    error = PodiumColors.redLight,
    onPrimary = PodiumColors.blackBase,
    onSecondary = PodiumColors.blackBase,
    onBackground = PodiumColors.silverLightest,
    onSurface = PodiumColors.silverLight,
    onError = PodiumColors.blackBase,
)

/**
 * Follows the system dark mode setting.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // The setting is read during composition, so a system switch recomposes with the other
    // palettes.
    AppTheme(darkTheme = isSystemInDarkTheme(), content = content)
}

/**
 * Material colours and typography, plus the design-system and extended palettes that
 * PodiumDesignSystem and ExtendedPodiumTheme read, all for the light or the dark theme.
 */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    // extendedStyles is the same for both themes; only the colour locals follow darkTheme.
    CompositionLocalProvider(
        LocalPodiumDesignSystemColors provides
            if (darkTheme) podiumDesignSystemDarkColors else podiumDesignSystemLightColors,
        LocalPodiumExtendedColor provides if (darkTheme) extendedDarkColors else extendedLightColors,
        LocalPodiumExtendedStyle provides extendedStyles,
    ) {
        MaterialTheme(
            colors = if (darkTheme) darkMaterialColors else lightMaterialColors,
            typography = appTypography,
            content = content,
        )
    }
}
