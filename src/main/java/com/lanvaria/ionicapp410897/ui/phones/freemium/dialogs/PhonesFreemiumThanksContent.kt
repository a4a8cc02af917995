/*
 * Stateless: it renders from its parameters and passes both callbacks straight to
 * BottomSheetDialogScaffold, so dismissing or navigating is left to the caller.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.BottomSheetDialogScaffold

// Sheet shown once freemium phones are set up: the cycle's free minutes, "Got it" and "Learn more".
@Composable
fun PhonesFreemiumThanksContent(
    limitMinutes: Int,
    onGotItClicked: () -> Unit,
    onLearnMoreClicked: () -> Unit,
) {
    // limitMinutes fills the format argument of the minutes string; the trailing content slot is
    // left empty.
    BottomSheetDialogScaffold(
        title = stringResource(R.string.welcome_to_your_new_business_phone),
        subtitle = stringResource(R.string.every_month_your_business_gets_x_minutes, limitMinutes),
        primaryButtonText = stringResource(R.string.got_it),
        secondaryButtonText = stringResource(R.string.learn_more),
        onPrimaryButtonClicked = onGotItClicked,
        onSecondaryButtonClicked = onLearnMoreClicked,
    ) {
    }
}
