/*
 * Holds the Compose background, divider, pull-down tab and skeleton loading colors for sheets and
 * modals; copy() makes variants.
 */
package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.ui.graphics.Color
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
data class SheetAndModalsSurfaceColorsDS(
    val modalNavigationBackground: Color,
    val modalPageDivider: Color,
    val modalBackground: Color,
    val modalContainerBackground: Color,
    val pullDownTab: Color,
    val skeletonLoad: Color
)
