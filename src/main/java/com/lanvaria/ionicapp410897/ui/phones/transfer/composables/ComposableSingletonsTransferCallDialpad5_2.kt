package com.lanvaria.ionicapp410897.ui.phones.transfer.composables

// No-op callback for the dial pad preview.
internal val lambda5_2: (String) -> Unit = { _: String -> }
