/*
 * Shows the prompt for getting paid by text by passing two localized strings, a true flag, the
 * bottom sheet state and a coroutine scope to LimitedAccountContent.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad.composables

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

import kotlinx.coroutines.CoroutineScope

/**
 * Neither the scope nor the state is remembered here; the caller must supply and hold both, and
 * they are forwarded unchanged.
 */
@Composable
fun GetStartedWithLimitedScreen(
    scope: CoroutineScope,
    state: ModalBottomSheetState,
) {
    LimitedAccountContent(
        stringResource(R.string.get_paid_by_text_in_podium),
        stringResource(R.string.charge_and_request_payments_from_your_customers_through_the_podium_app),
        true,
        state,
        scope,
    )
}

@Composable
@Preview
private fun PreviewGetStartedWithLimitedScreenScreenLight() {
    AppTheme {
        // The remember calls keep the same scope and sheet state across recompositions of the
        // preview, with the sheet starting Hidden.
        GetStartedWithLimitedScreen(
            rememberCoroutineScope(),
            rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
        )
    }
}

@Composable
@Preview
private fun PreviewGetStartedWithLimitedScreenScreen() {
    AppTheme {
        GetStartedWithLimitedScreen(
            rememberCoroutineScope(),
            rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
        )
    }
}
