/*
 * Nests the primary and sheet-and-modal surface color groups into one surface palette.
 */
package com.lanvaria.ionicapp410897.ui.theme

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
data class SurfaceColorsDS(
    val primary: PrimarySurfaceColorsDS,
    val sheetAndModals: SheetAndModalsSurfaceColorsDS
)
