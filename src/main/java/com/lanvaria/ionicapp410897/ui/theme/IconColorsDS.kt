/*
 * Groups the bottom and top navigation icon colour sets into one value.
 */
package com.lanvaria.ionicapp410897.ui.theme

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
data class IconColorsDS(
    val bottomNav: BottomNavIconColorsDS,
    val topNav: TopNavIconColorsDS,
)
