/*
 * Renders the multiple-calls preview body by handing a fixed model and bottom sheet state to
 * ActiveCallScreenCallContent, along with ten callbacks that ignore their input. Six of those
 * callbacks are file-private objects declared below, and the other four are internal objects in
 * their own files.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Scaffold body of the multiple-calls preview: call content with every callback a no-op.
internal class MultipleCallsPreviewContent(
    private val model: ActiveCallModel,
    private val sheetScaffoldState: BottomSheetScaffoldState
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Because of remember, the same state, starting at false, survives recomposition, and the
        // MutableState itself is passed so the callee can read and change it.
        val showDialpad = remember { mutableStateOf(false) }
        val modifier = Modifier.padding(paddingValues)
        // Arguments are positional, so their order must follow the callee's parameters. The types
        // catch a misplaced Int or String callback but not two swapped () -> Unit objects.
        ActiveCallScreenCallContent(
            model,
            showDialpad,
            modifier,
            true,
            MultipleCallsNoOp2,
            MultipleCallsNoOp3,
            MultipleCallsNoOpInt4,
            MultipleCallsNoOp5,
            MultipleCallsNoOp6,
            MultipleCallsNoOp7,
            MultipleCallsNoOp8,
            MultipleCallsStringCallback9,
            MultipleCallsNoOp10,
            MultipleCallsNoOp11,
            sheetScaffoldState
        )
    }
}

private object MultipleCallsNoOp2 : () -> Unit {
    override fun invoke() {}
}

private object MultipleCallsNoOp3 : () -> Unit {
    override fun invoke() {}
}

private object MultipleCallsNoOpInt4 : (Int) -> Unit {
    override fun invoke(i: Int) {}
}

private object MultipleCallsNoOp5 : () -> Unit {
    override fun invoke() {}
}

private object MultipleCallsNoOp10 : () -> Unit {
    override fun invoke() {}
}

private object MultipleCallsNoOp11 : () -> Unit {
    override fun invoke() {}
}
