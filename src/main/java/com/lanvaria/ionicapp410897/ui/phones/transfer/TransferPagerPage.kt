/*
 * Renders one pager page by fetching the device list for that page index from the model. It shows
 * either a full-page empty-state message or a clickable device list.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun PagerScope.TransferPagerPage(
    page: Int,
    model: TransferModel,
    onTransferToDevice: (VoiceTransferDevice) -> Unit
) {
    val items = model.getListForTab(page)

    // An empty list shows the no-options message across the whole page and passes the page index
    // along.
    if (items.isEmpty()) {
        NoTransferOptionsMessage(Modifier.fillMaxSize(), page)
    } else {
        Spacer(Modifier.height(8.dp))
        VoiceDevicesList(
            modifier = Modifier.fillMaxSize(),
            onTransferToDevice = onTransferToDevice,
            items = items
        )
    }
}
