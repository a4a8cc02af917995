/*
 * Drives a ModalBottomSheetState from a Boolean flow. A true value shows the sheet and a false
 * value hides it, and emit suspends until that call returns.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.flow.FlowCollector

class SheetVisibilityCollector(
    private val sheetState: ModalBottomSheetState
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    if (value) sheetState.show()
    else sheetState.hide()
  }
}
