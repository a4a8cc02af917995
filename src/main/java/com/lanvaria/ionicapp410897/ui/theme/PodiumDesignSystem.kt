/*
 * Gives read access to the current design-system colors through a @Composable getter. The getter
 * reads the LocalPodiumDesignSystemColors composition local, so it only works during composition
 * and returns whatever DSColors the nearest provider supplied.
 */
package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.runtime.Composable

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
object PodiumDesignSystem {
    val colors: DSColors
        @Composable get() = LocalPodiumDesignSystemColors.current
}
