package com.lanvaria.ionicapp410897.ui.phones.transfer.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Sample content for previewing TransferCallDialPad.
internal val lambda4: @Composable () -> Unit = {
    TransferCallDialPad(
        Modifier.fillMaxSize(),
        "5550100199",
        null,
        false,
        false,
        {},
        { _: String -> },
        {},
        {},
    )
}
