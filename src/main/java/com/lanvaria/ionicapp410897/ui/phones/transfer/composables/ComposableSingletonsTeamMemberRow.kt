/*
 * Keeps one ready-made composable that draws TeamMemberRow at full width with a sample name and
 * extension.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The sample name goes in phoneNumberType and the extension goes in phoneNumber.
 */
object ComposableSingletonsTeamMemberRow {
    // Sample content for previewing TeamMemberRow.
    internal val lambda1: @Composable () -> Unit = {
        TeamMemberRow(
            modifier = Modifier.fillMaxWidth(),
            imageUri = "",
            phoneNumberType = "Alex Sample",
            phoneNumber = "Ext. 123",
        )
    }
}
