/*
 * Shows the localized how_does_it_work string in upper case as Text. The RowScope receiver means
 * it can only run inside a Row-scoped content lambda.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

internal val HowDoesItWorkLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.how_does_it_work).uppercase())
}
