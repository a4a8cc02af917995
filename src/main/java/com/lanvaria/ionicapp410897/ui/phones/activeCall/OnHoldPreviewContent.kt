/*
 * Builds the on-hold preview body. ActiveCallScreenCallContent receives the stored model and sheet
 * state, local dialpad state, the scaffold padding and ten callbacks, each an internal object from
 * its own file that ignores its input.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Scaffold body of the on-hold preview: call content with every callback a no-op.
internal class OnHoldPreviewContent(
    private val model: ActiveCallModel,
    private val sheetScaffoldState: BottomSheetScaffoldState
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val showDialpad = remember { mutableStateOf(false) }
        val modifier = Modifier.padding(paddingValues)
        // The argument order is the same as in the multiple-calls preview, and only the callback
        // objects differ. Because every callback does nothing, swapping two unit callbacks would
        // compile and change nothing visible.
        ActiveCallScreenCallContent(
            model,
            showDialpad,
            modifier,
            true,
            OnHoldNoOp2,
            OnHoldNoOp3,
            OnHoldNoOpInt4,
            OnHoldNoOp5,
            OnHoldNoOp6,
            OnHoldNoOp7,
            OnHoldNoOp8,
            OnHoldStringCallback9,
            OnHoldNoOp10,
            OnHoldNoOp11,
            sheetScaffoldState
        )
    }
}
