/*
 * Shows a screen asking the user to set up their account on a computer first, reusing the
 * limited-account layout, plus two Compose previews that render it inside AppTheme.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

@Composable
fun SetUpOnComputerScreen() {
    // Title and body text are resolved from string resources at composition, so they follow the
    // device locale.
    LimitedAccountContent(
        stringResource(R.string.please_setup_up_on_a_computer),
        stringResource(R.string.please_first_set_up_your_account_on_a_computer_to_access_it_here),
        false
    )
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun ComputerRequiredPreviewScreenLight() {
    AppTheme {
        SetUpOnComputerScreen()
    }
}

/**
 * Renders the same screen as the preview above.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun ComputerRequiredPreviewScreen() {
    AppTheme {
        SetUpOnComputerScreen()
    }
}
