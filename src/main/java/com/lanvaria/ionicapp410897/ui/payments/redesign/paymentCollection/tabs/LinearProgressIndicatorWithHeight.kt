package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** An indeterminate progress bar of the given height across the available width. */
@Composable
fun LinearProgressIndicatorWithHeight(modifier: Modifier = Modifier, height: Dp) {
    LinearProgressIndicator(modifier = modifier.fillMaxWidth().height(height))
}
