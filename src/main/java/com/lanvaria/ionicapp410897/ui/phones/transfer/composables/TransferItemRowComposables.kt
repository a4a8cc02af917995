/*
 * Provides one composable lambda that stacks four TransferItemRow entries in a Column aligned to
 * the top and start. Each row fills the width and uses the same group icon and label. Only the
 * secondary label changes between rows.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.lanvaria.ionicapp410897.R

object TransferItemRowComposables {
    val lambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This row gives an extension-only secondary label.
            TransferItemRow(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.drawable.ic_user_group),
                label = "Jordan Sample",
                secondaryLabel = "Ext. 1234")
            // This row and the next pass an empty secondary label, so how that case looks depends
            // on TransferItemRow.
            TransferItemRow(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.drawable.ic_user_group),
                label = "Jordan Sample",
                secondaryLabel = "")
            TransferItemRow(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.drawable.ic_user_group),
                label = "Jordan Sample",
                secondaryLabel = "")
            // This row gives the longest secondary text of the four, joining a location name and
            // an extension in one string.
            TransferItemRow(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.drawable.ic_user_group),
                label = "Jordan Sample",
                secondaryLabel = "Some LocationName * Ext. 1234")
        }
    }
}
