/*
 * Shows the localized try_again string in upper case as Text. The RowScope receiver means it can
 * only be invoked inside a Row-scoped content lambda.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

internal val TryAgainLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.try_again).uppercase())
}
