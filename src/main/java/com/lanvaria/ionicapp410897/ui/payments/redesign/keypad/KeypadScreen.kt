/*
 * Draws the payments keypad screen inside a modal bottom sheet layout, with a scaffold whose body
 * is chosen from the account status in KeypadState. Listed statuses show fixed setup or progress
 * screens, a null status shows a loading screen, and any other status shows the keypad content
 * wired to the callbacks. One sheet state and one coroutine scope are created here and shared by
 * the limited-account sheet and the get-started screen, so both work on the same sheet instance.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.payments.redesign.LimitedAccountBottomSheet
import com.lanvaria.ionicapp410897.ui.payments.redesign.keypad.composables.AccessNeededScreen
import com.lanvaria.ionicapp410897.ui.payments.redesign.keypad.composables.ActivatingScreen
import com.lanvaria.ionicapp410897.ui.payments.redesign.keypad.composables.ErrorSettingUpLimitedAccount
import com.lanvaria.ionicapp410897.ui.payments.redesign.keypad.composables.GetStartedWithLimitedScreen
import com.lanvaria.ionicapp410897.ui.payments.redesign.keypad.composables.KeyPadScreenContent
import com.lanvaria.ionicapp410897.ui.payments.redesign.keypad.composables.SetUpOnComputerScreen
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import kotlinx.coroutines.launch

/**
 * The keypad callbacks and requestLimit reach the UI only in the fallback branch; the setup
 * screens ignore them, apart from onClickTryAgain and onClickContinueLimitedAccounts.
 */
@Composable
fun KeypadScreen(
    state: KeypadState,
    requestLimit: Int,
    onAddEditDescriptionClicked : () -> Unit,
    onResetAmount: () -> Unit,
    onKeypadClicked: (String) -> Unit,
    onRequestClicked: () -> Unit,
    onClickTryAgain: () -> Unit,
    onClickContinueLimitedAccounts: () -> Unit,
    onChargeClicked: () -> Unit,
    onTapToPayBannerClicked: () -> Unit,
    onCloseTapToPayBannerClicked: () -> Unit
) {
    // The scope follows this composition, so it lets the sheet's suspending hide() run from the
    // plain click lambda.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden, and skipHalfExpanded keeps it from stopping half open, so it moves
    // only between hidden and fully expanded.
    val bottomModalSheetState =
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

    // The sheet content is composed even while the sheet is hidden; only the sheet state decides
    // whether it is visible.
    ModalBottomSheetLayout(
        sheetState = bottomModalSheetState,
        scrimColor = ExtendedPodiumTheme.colors.scrim,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetContent = {
            LimitedAccountBottomSheet(
                onClickClose = {
                    coroutineScope.launch {
                        // hide() suspends while it animates, which is why it is launched in the
                        // remembered scope.
                        bottomModalSheetState.hide()
                    }
                },
                onClickContinue = onClickContinueLimitedAccounts,
                bottomSheetState = bottomModalSheetState,
                bottomSheetScope = coroutineScope
            )
        },
        content = {
            Scaffold(
                topBar = { TopBar() },
                content = { padding ->
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        // The outer box centres this one, and Modifier.width still respects
                        // incoming constraints, so on screens narrower than 800dp the content is
                        // clamped to the available width.
                        Box(modifier = Modifier.width(800.dp), contentAlignment = Alignment.TopStart) {
                            // A null status shows the loading screen, and every status not named
                            // here falls to the keypad; any new status therefore shows the keypad
                            // unless it gets its own branch.
                            when (state.paymentAccountStatus) {
                                PaymentAccountStatus.AccessNeeded -> AccessNeededScreen()
                                PaymentAccountStatus.ComputerRequired -> SetUpOnComputerScreen()
                                // This screen gets the same sheet state and scope as the layout,
                                // so it acts on the sheet drawn above.
                                PaymentAccountStatus.GetStartedWithLimitedAccount -> GetStartedWithLimitedScreen(coroutineScope, bottomModalSheetState)
                                PaymentAccountStatus.ErrorActivating -> ErrorSettingUpLimitedAccount(onClickTryAgain)
                                PaymentAccountStatus.Activating -> ActivatingScreen()
                                // Scaffold padding goes only to the keypad content; the status
                                // screens above do not receive it.
                                null -> LoadingScreen()
                                else -> KeyPadScreenContent(
                                    state,
                                    padding,
                                    requestLimit,
                                    onAddEditDescriptionClicked,
                                    onResetAmount,
                                    onKeypadClicked,
                                    onRequestClicked,
                                    onChargeClicked,
                                    onTapToPayBannerClicked,
                                    onCloseTapToPayBannerClicked
                                )
                            }
                        }
                    }
                }
            )
         }
    )
}

@Composable
private fun TopBar() {
    // The bar has no navigation icon, so it offers no back action.
    PodiumAppBar(title = stringResource(R.string.payments), showNavigationIconResource = false)
}

@Preview(showBackground = true)
@Composable
private fun PreviewKeypadScreen() {
    // Enabled is not one of the named statuses, so the preview renders the keypad content branch.
    val paymentAccountStatus = PaymentAccountStatus.Enabled
    // The amount is passed as the text "5.00", not as a number.
    val previewState = KeypadState(
        false,
        description = "Test",
        amount = "5.00",
        paymentAccountStatus = paymentAccountStatus,
    )

    AppTheme {
        // All callbacks are no-ops, so taps in the preview change nothing.
        KeypadScreen(
            state = previewState,
            requestLimit = 0,
            onAddEditDescriptionClicked = { },
            onResetAmount = { },
            onKeypadClicked = { },
            onRequestClicked = { },
            onClickTryAgain = { },
            onClickContinueLimitedAccounts = { },
            onTapToPayBannerClicked = { },
            onCloseTapToPayBannerClicked = { },
            onChargeClicked = { }
        )
    }
}
