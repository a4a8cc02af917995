package com.lanvaria.ionicapp410897.ui.phones.transfer.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Sample content for previewing TransferCallDialPad.
internal val lambda3: @Composable () -> Unit = {
    TransferCallDialPad(
        Modifier.fillMaxSize(),
        "123",
        null,
        true,
        false,
        {},
        { _: String -> },
        {},
        {},
    )
}
