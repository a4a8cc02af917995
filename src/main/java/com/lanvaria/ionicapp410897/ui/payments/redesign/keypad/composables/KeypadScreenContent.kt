/*
 * Draws a payment keypad screen in Jetpack Compose, plus a standalone error screen with a retry
 * button. The keypad screen shows an amount with an optional description and an amount error, a
 * digit keypad, and Request and Charge buttons. KeyPadScreenContent reads everything it shows from
 * a KeypadState and hands every tap to lambdas supplied by the caller; nothing here writes to the
 * state, so the amount only changes when the caller handles onKeypadClicked or onResetAmount and
 * recomposes with a new state. Keypad sends the tokens "0" to "9", "DECIMAL" and "BACKSPACE" to
 * onKeypadClicked, and KeypadButton gives haptic feedback before each callback. The window width
 * size class decides whether the content is centered and whether the keypad has a fixed width.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad.composables

import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.window.core.layout.WindowWidthSizeClass
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.ui.payments.redesign.common.ResizeableAmount
import com.lanvaria.ionicapp410897.ui.payments.redesign.keypad.KeypadState
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.util.performRejectHapticFeedback
import com.lanvaria.ionicapp410897.utils.Utils

/**
 * Stacks two areas in one column: a weighted, scrollable area holding the banner, amount,
 * description button and keypad, and below it the Request/Charge row, which sits outside the
 * scroll. Only the bottom value of padding is applied, and the top padding is fixed at zero, so
 * any top inset in padding is not used here.
 */
@Composable
fun KeyPadScreenContent(
    state: KeypadState,
    padding: PaddingValues,
    requestLimit: Int,
    onAddEditDescriptionClicked: () -> Unit,
    onResetAmount: () -> Unit,
    onKeypadClicked: (String) -> Unit,
    onRequestClicked: () -> Unit,
    onChargeClicked: () -> Unit,
    onTapToPayBannerClicked: () -> Unit,
    onCloseTapToPayBannerClicked: () -> Unit,
) {
    // Captured here because the click lambdas below are not composable and cannot read LocalView
    // themselves.
    val view = LocalView.current
    // Semantics labels are resolved up front because stringResource is composable and cannot be
    // called inside the non-composable semantics blocks.
    val addEditDescriptionSemantics = stringResource(id = R.string.add_edit_button)
    val requestDescriptionSemantics = stringResource(id = R.string.request_button)
    val chargeDescriptionSemantics = stringResource(id = R.string.charge_button)
    val windowAdaptiveInfo = currentWindowAdaptiveInfo()
    // Only an EXPANDED width class centers the scroll content; compact and medium widths keep it
    // start-aligned. The outer column always stays start-aligned.
    val horizontalAlignment = if (windowAdaptiveInfo.windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.EXPANDED) 
        Alignment.CenterHorizontally 
    else 
        Alignment.Start

    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = padding.calculateBottomPadding()
            )
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this column all the height the button row does not use, and
        // verticalScroll lets the keypad scroll within it when that height is too small.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = horizontalAlignment,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // Fixed to start alignment, so the banner and amount block keep their own alignment
            // whatever horizontalAlignment the scroll column uses.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The banner animates in and out as showTapToPayBanner changes, instead of
                // appearing abruptly.
                AnimatedVisibility(
                    visible = state.showTapToPayBanner
                ) {
                    TapToPayBanner(
                        onBannerClicked = onTapToPayBannerClicked,
                        onCloseClicked = onCloseTapToPayBannerClicked
                    )
                }
                AmountAndDescription(state, requestLimit)
            }
            // fill = false lets this spacer stay smaller than its weighted share instead of being
            // forced to fill it.
            Spacer(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .weight(1f, fill = false)
            )
            // Compares strings, so only an amount of exactly "0" hides the description button; an
            // amount such as "0." keeps it visible.
            AnimatedVisibility(state.amount != "0") {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    OutlinedButton(
                        onClick = onAddEditDescriptionClicked,
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .height(36.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = MaterialTheme.colors.background
                        )
                    ) {
                        Text(
                            text = stringResource(id = R.string.add_edit_description), 
                            modifier = Modifier.semantics { contentDescription = addEditDescriptionSemantics },
                            color = MaterialTheme.colors.onSurface,
                            style = MaterialTheme.typography.body2,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
            // Both callbacks are passed through unchanged, so the caller's handler alone decides
            // what each key token does to the amount.
            Keypad(onKeypadClicked, onResetAmount)
        }

        // Because this row is outside the scroll column, it stays visible while the keypad area
        // scrolls.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // With weight(1f) on both buttons and a 12dp spacer between them, the width left after
            // the spacer is split evenly between Request and Charge.
            OutlinedButton(
                onClick = {
                    // A zero amount gets reject feedback before the click is passed on
                    if (state.amount == "0") {
                        view.performRejectHapticFeedback()
                    }
                    onRequestClicked()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { contentDescription = requestDescriptionSemantics }
                    .height(40.dp)
                    .weight(1f),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.background
                )
            ) {
                Text(
                    text = stringResource(id = R.string.request),
                    color = MaterialTheme.colors.onSurface,
                    fontWeight = FontWeight.Medium,
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Mirrors Request: a zero amount triggers reject feedback, but onChargeClicked is
            // still called, so any blocking of a zero charge is up to the handler.
            OutlinedButton(
                onClick = {
                    if (state.amount == "0") {
                        view.performRejectHapticFeedback()
                    }
                    onChargeClicked()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { contentDescription = chargeDescriptionSemantics }
                    .height(40.dp)
                    .weight(1f),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.background
                )
            ) {
                Text(
                    text = stringResource(id = R.string.charge),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.body2,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * Centers its content vertically with a weight(1f) spacer above and below, which split the free
 * height equally. The content is an alert icon, two text lines and a button that calls
 * onClickTryAgain.
 */
@Composable
fun ErrorSettingUpLimitedAccount(onClickTryAgain: () -> Unit) {
    Column(
        modifier = androidx.compose.ui.Modifier
            .padding(18.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier
            .weight(1f))

        // A null contentDescription makes screen readers skip the icon; the text below carries the
        // message.
        Icon(
            painter = painterResource(id = R.drawable.ic_alert_circle),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp),
        )

        Text(
            text = stringResource(id = R.string.sorry_an_error_occurred),
            modifier = Modifier
                .padding(top = 16.dp),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body1
        )

        Text(
            text = stringResource(id = R.string.please_try_again),
            modifier = Modifier
                .padding(top = 8.dp),
            color = ExtendedPodiumTheme.colors.secondaryText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )

        // The button's accessibility label reuses the same get_started string that is shown as its
        // text.
        val getStarted = stringResource(id = R.string.get_started)
        OutlinedButton(
            onClick = onClickTryAgain,
            modifier = Modifier
                .semantics { contentDescription = getStarted }
                .padding(top = 24.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.background
            )
        ) {
            Text(
                text = stringResource(id = R.string.get_started),
                color = MaterialTheme.colors.onSurface,
                fontWeight = FontWeight.Medium,
            )
        }

        Spacer(modifier = Modifier
            .weight(1f))
    }
}

/**
 * The column has a fixed 192dp height, so showing or hiding the description and error rows does
 * not change the block's height or move the keypad below it.
 */
@Composable
private fun AmountAndDescription(
    state: KeypadState,
    requestLimit: Int,
) {
    val paymentAmount = stringResource(id = R.string.payment_amount)
    val paymentDescription = stringResource(id = R.string.payment_description)
    val amountError = stringResource(id = R.string.amount_error)
    Column(
        modifier = Modifier.height(192.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The amount string is shown as given, with a literal "$" in front; for example, an amount
        // of "12.5" is shown as "$12.5".
        ResizeableAmount("$" + state.amount, paymentAmount)
        // Comparing with == true treats a null description the same as a blank one, so in both
        // cases no description row is drawn.
        if (state.description?.isNotBlank() == true) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = state.description,
                    modifier = Modifier.semantics { contentDescription = paymentDescription },
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.body2
                )
            }
        }
        // When hasError is set, only MIN_ERROR_PAYMENT_AMOUNT picks the "must be larger" message;
        // every other status, null included, shows the "must be less" message. That message is
        // formatted with requestLimit after passing it through Utils.penniesToCurrency.
        if (state.hasError) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                val error = if (state.paymentItemStatus == PaymentRepo.SavePaymentItemStatus.MIN_ERROR_PAYMENT_AMOUNT) {
                    stringResource(id = R.string.amount_must_be_larger_error)
                } else {
                    stringResource(
                        id = R.string.amount_must_be_less_error,
                        Utils.penniesToCurrency(requestLimit)
                    )
                }
                Text(
                    text = error,
                    modifier = Modifier.semantics { contentDescription = amountError },
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}

/**
 * Lays out a 4x3 grid: 1-3, 4-6, 7-9, then decimal, 0 and backspace. SpaceBetween spreads the
 * three 80dp buttons across each row.
 */
@Composable
private fun Keypad(
    onKeypadClicked: (String) -> Unit,
    onResetAmount: () -> Unit,
) {
    // Accessibility labels are read here for the same reason as in KeyPadScreenContent: semantics
    // blocks cannot call stringResource.
    val one = stringResource(id = R.string.digit_one_keypad_button)
    val two = stringResource(id = R.string.digit_two_keypad_button)
    val three = stringResource(id = R.string.digit_three_keypad_button)
    val four = stringResource(id = R.string.digit_four_keypad_button)
    val five = stringResource(id = R.string.digit_five_keypad_button)
    val six = stringResource(id = R.string.digit_six_keypad_button)
    val seven = stringResource(id = R.string.digit_seven_keypad_button)
    val eight = stringResource(id = R.string.digit_eight_keypad_button)
    val nine = stringResource(id = R.string.digit_nine_keypad_button)
    val zero = stringResource(id = R.string.digit_zero_keypad_button)
    val decimal = stringResource(id = R.string.decimal_digit_button)
    val clear = stringResource(id = R.string.clear_button)
    val windowAdaptiveInfo = currentWindowAdaptiveInfo()
    // On EXPANDED widths the keypad is held at 600dp so the keys do not spread across the whole
    // screen; on other widths it fills the available width.
    val modifier = if (windowAdaptiveInfo.windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.EXPANDED)
        Modifier.width(600.dp)
    else Modifier.fillMaxWidth()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            KeypadButton(
                number = "1",
                label = one,
                onClick = { onKeypadClicked("1") },
            )
            KeypadButton(
                number = "2",
                label = two,
                onClick = { onKeypadClicked("2") },
            )
            KeypadButton(
                number = "3",
                label = three,
                onClick = { onKeypadClicked("3") },
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            KeypadButton(
                number = "4",
                label = four,
                onClick = { onKeypadClicked("4") },
            )
            KeypadButton(
                number = "5",
                label = five,
                onClick = { onKeypadClicked("5") },
            )
            KeypadButton(
                number = "6",
                label = six,
                onClick = { onKeypadClicked("6") },
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            KeypadButton(
                number = "7",
                label = seven,
                onClick = { onKeypadClicked("7") },
            )
            KeypadButton(
                number = "8",
                label = eight,
                onClick = { onKeypadClicked("8") },
            )
            KeypadButton(
                number = "9",
                label = nine,
                onClick = { onKeypadClicked("9") },
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // This key has no number and shows only the period icon, and it sends the token
            // "DECIMAL" rather than a character.
            KeypadButton(
                label = decimal,
                icon = painterResource(id = R.drawable.ic_period),
                onClick = { onKeypadClicked("DECIMAL") },
            )
            KeypadButton(
                number = "0",
                label = zero,
                onClick = { onKeypadClicked("0") },
            )
            // A tap sends "BACKSPACE", while a long press calls onResetAmount instead. It is the
            // only key with its own long-press action.
            KeypadButton(
                icon = painterResource(id = R.drawable.ic_backspace),
                label = clear,
                onClick = { onKeypadClicked("BACKSPACE") },
                onLongClick = onResetAmount,
            )
        }
    }
}

/**
 * Draws an 80dp circular key. Clipping to CircleShape before combinedClickable makes the touch
 * area and press ripple circular. A tap gives KEYBOARD_TAP feedback, and a long press gives
 * LONG_PRESS feedback, before the callback runs. Because combinedClickable always receives a
 * long-click lambda, a long press on a digit key only vibrates and runs the default empty
 * onLongClick; it does not enter the digit.
 */
@Composable
private fun KeypadButton(
    modifier: Modifier = Modifier,
    number: String? = null,
    label: String,
    icon: Painter? = null,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {},
) {
    val view = LocalView.current
    Box(
        modifier = modifier
            .size(80.dp)
            .clip(CircleShape)
            .semantics { contentDescription = label }
            .combinedClickable(
                onLongClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    onLongClick()
                },
                onClick = {
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    onClick()
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // number and icon are drawn independently, so a key given both would draw them on top of
        // each other in the Box. The keys built in this file pass only one of them.
        if (number != null) {
            Text(
                text = number,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h5,
                textAlign = TextAlign.Center,
            )
        }
        if (icon != null) {
            // The icon has no description of its own because the Box's semantics already supply
            // the label.
            Icon(
                painter = icon,
                contentDescription = null,
                tint = MaterialTheme.colors.onSurface,
            )
        }
    }
}
