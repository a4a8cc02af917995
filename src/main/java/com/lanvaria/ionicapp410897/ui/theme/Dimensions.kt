/*
 * Shared sizes; buttons default to 48 dp in height.
 */
package com.lanvaria.ionicapp410897.ui.theme

import androidx.compose.ui.unit.dp

object Dimensions {
    val defaultHeightButton = 48.dp
}
