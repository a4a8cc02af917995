package com.lanvaria.ionicapp410897.ui.phones.transfer.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R

// Label of the transfer button.
internal val lambda1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.call_transfer_button_label), fontSize = 14.sp, textAlign = TextAlign.Center)
}
