/*
 * Shows the message for users without payments access by passing two localized strings and a false
 * flag to LimitedAccountContent, plus two previews inside AppTheme.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

/**
 * Expression body: the composable returns LimitedAccountContent's result directly and adds no
 * layout of its own.
 */
@Composable
fun AccessNeededScreen() =
    LimitedAccountContent(
        stringResource(R.string.you_need_access),
        stringResource(
            R.string.to_use_payments_your_account_admin_will_need_to_update_your_role_to_account_owner,
        ),
        false,
    )

@Composable
@Preview
private fun PreviewAccessNeededScreenLight() {
    AppTheme { AccessNeededScreen() }
}

@Composable
@Preview
private fun PreviewAccessNeededScreen() {
    AppTheme { AccessNeededScreen() }
}
