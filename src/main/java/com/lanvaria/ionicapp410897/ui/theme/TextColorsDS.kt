/*
 * Groups the primary and sheet-and-modal text color sets into one value.
 */
package com.lanvaria.ionicapp410897.ui.theme

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
data class TextColorsDS(
    val primary: PrimaryTextColorsDS,
    val sheetAndModals: SheetAndModalsTextColorsDS,
)
