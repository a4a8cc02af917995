/*
 * Shows the localized sign-in-another-account string at 16 sp; its RowScope invoke operator lets
 * callers write ExpiredFreeTrialButtonText() inside a row.
 */
package com.lanvaria.ionicapp410897.ui.freeTrial

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R

object ExpiredFreeTrialButtonText {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(R.string.sign_in_another_account),
            fontSize = 16.sp
        )
    }
}
