/*
 * Wraps the primary search color set as one nested group.
 */
package com.lanvaria.ionicapp410897.ui.theme

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
data class SearchColorsDS(
    val primary: PrimarySearchColorsDS
)
