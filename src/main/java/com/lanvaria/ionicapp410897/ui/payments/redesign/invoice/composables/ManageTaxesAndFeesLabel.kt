/*
 * Shows the "manage taxes and fees" string in the theme's primary color and body2 style inside a
 * Row.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lanvaria.ionicapp410897.R

@Composable
fun RowScope.ManageTaxesAndFeesLabel() {
    // The RowScope receiver only limits where this can be called. No row-specific modifier is
    // used.
    Text(
        text = stringResource(R.string.manage_taxes_and_fees),
        color = MaterialTheme.colors.primary,
        style = MaterialTheme.typography.body2
    )
}
