/*
 * Shows the "continue" string in upper case as a label inside a Row.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lanvaria.ionicapp410897.R

@Composable
fun RowScope.ContinueFooterLabel() {
    // Kotlin's uppercase() uses the invariant locale, so the result does not change with the
    // device language rules.
    val continueUpper = stringResource(R.string.continue_text).uppercase()
    Text(
        text = continueUpper
    )
}
