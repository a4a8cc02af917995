/*
 * Composable wrapper that draws ActiveCallScreenCallContent from a fixed model and sheet state,
 * with every callback set to a no-op. The operator invoke lets an instance be passed wherever
 * scaffold content taking padding is expected.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class PreviewCallContentTwoCallsScaffoldContent(
    private val model: ActiveCallModel,
    private val sheetScaffoldState: BottomSheetScaffoldState
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The dialog flag starts closed and survives recomposition through remember.
        val showDialog = remember {
            mutableStateOf(false)
        }

        // Scaffold padding goes into the modifier so the content stays inside the area the
        // scaffold leaves free.
        ActiveCallScreenCallContent(
            model,
            showDialog,
            Modifier.padding(paddingValues),
            true,
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
            sheetScaffoldState
        )
    }
}
