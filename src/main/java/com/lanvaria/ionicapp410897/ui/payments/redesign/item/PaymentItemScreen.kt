/*
 * Renders the editor for a single payment item: an amount field, a description field with help
 * text, validation messages, a save or add button, a delete action in the top bar and a dialog for
 * discarding changes. The screen keeps no business data of its own. Everything it shows is read
 * from PaymentItemState, and every user action goes out through a callback lambda, so the caller
 * must produce a new state for anything on screen to change. The only local state is two focus
 * requesters and a flag that limits the first automatic focus to one time. The private composables
 * at the end each draw one piece from the same state, such as error captions, help text, the
 * delete icon and the dialog buttons.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables.SectionTitle
import com.lanvaria.ionicapp410897.ui.payments.redesign.item.composables.BottomButton
import com.lanvaria.ionicapp410897.ui.payments.redesign.item.composables.ItemTextField
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.TabletPreviews
import com.lanvaria.ionicapp410897.ui.theme.ThemePreviews
import com.lanvaria.ionicapp410897.utils.CurrencyInputVisualTransformation
import com.lanvaria.ionicapp410897.utils.Utils
import kotlinx.coroutines.delay

/**
 * contactName defaults to an empty string, and both null and blank names fall through to the
 * generic help text, because the check below uses isNullOrBlank.
 */
@Composable
fun EditPaymentItemScreen(
    state: PaymentItemState,
    paymentRequestLimit: Int,
    onAmountChanged: (String) -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onDeleteItemClicked: () -> Unit,
    onSaveItemClicked: () -> Unit,
    onAddItemClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onBackCanceled: () -> Unit,
    onBackConfirmed: () -> Unit,
    contactName: String? = "",
) {
    // The two text fields, the launched effect and the clickable description area all share these
    // requesters. Calling requestFocus on a requester that is not yet attached to a field throws,
    // and the effect waits 100 ms before it requests focus.
    val amountFocusRequester = remember { FocusRequester() }
    val descriptionFocusRequester = remember { FocusRequester() }
    // This is kept with remember, so once it is set to false it stays false through
    // recompositions. It is not saved across a configuration change, so after one the automatic
    // focus can run again.
    var canRequestFocus by remember { mutableStateOf(true) }

    // The labels are resolved once here and passed down as accessibility content descriptions for
    // the buttons, fields and error captions.
    val deleteButtonSemantics = stringResource(R.string.delete_button)
    val paymentAmountSemantics = stringResource(R.string.payment_amount)
    val paymentDescriptionSemantics = stringResource(R.string.payment_description)
    val saveButtonSemantics = stringResource(R.string.save_button)
    val addItemSemantics = stringResource(R.string.add_item_button)
    val amountErrorSemantics = stringResource(R.string.amount_error)
    val descriptionErrorSemantics = stringResource(R.string.description_error)

    // The effect is keyed on the whole state, so each new unequal state cancels any pending run
    // and starts the 100 ms delay again. Example: an unloaded state arrives, and after 100 ms
    // isLoaded is false, so the flag stays true. Then a loaded state arrives with amount "", which
    // focuses the amount field and clears the flag, so later states do nothing.
    LaunchedEffect(state) {
        // Once the state has loaded, focus the first field that still needs input (only once)
        delay(100)
        if (canRequestFocus && state.isLoaded) {
            // An empty amount takes priority. The description field gets focus only when the
            // amount is filled and description is null; an empty-string description counts as
            // already entered. In every loaded case the flag below is still cleared.
            if (state.amount.isEmpty()) {
                amountFocusRequester.requestFocus()
            } else if (state.description == null) {
                descriptionFocusRequester.requestFocus()
            }
            canRequestFocus = false
        }
    }

    // The top bar and the body are each a fixed 800 dp column centred in a full-width box, so on
    // wide screens the form keeps that width.
    Scaffold(
        topBar = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .width(800.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    PodiumAppBar(
                        title = stringResource(id = R.string.item),
                        onBackPressed = onBackClicked,
                        elevation = 0.dp,
                        actions = {
                            PaymentItemTopBarActions(
                                state = state,
                                onDeleteItemClicked = onDeleteItemClicked,
                                deleteButtonSemantics = deleteButtonSemantics
                            )
                        }
                    )
                    Divider()
                }
            }
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // innerPadding is applied inside the centred column so the body starts below the top
            // bar, and the column scrolls when its content is taller than the screen.
            Column(
                modifier = Modifier
                    .width(800.dp)
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SectionTitle(
                    title = stringResource(R.string.amount),
                    hasError = state.amountError != null
                )
                // The visual transformation only changes how the amount is displayed. The raw text
                // the user types goes unchanged to onAmountChanged, and what is shown comes back
                // through state.amount.
                ItemTextField(
                    text = state.amount,
                    hint = "$0",
                    semantics = paymentAmountSemantics,
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Decimal
                    ),
                    visualTransformation = CurrencyInputVisualTransformation(),
                    focusRequester = amountFocusRequester,
                    onValueChange = { onAmountChanged(it) }
                )
                // The caption and the section title's error styling both follow state.amountError,
                // so setting or clearing an error updates both in the same pass.
                AnimatedVisibility(
                    visible = state.amountError != null,
                    content = {
                        PaymentItemAmountError(
                            state = state,
                            paymentRequestLimit = paymentRequestLimit,
                            amountErrorSemantics = amountErrorSemantics
                        )
                    }
                )
                Divider(
                    modifier = Modifier
                        .padding(vertical = 8.dp),
                    color = ExtendedPodiumTheme.colors.divider
                )
                SectionTitle(
                    title = stringResource(R.string.description),
                    hasError = state.labelError != null
                )
                // This column has its own interaction source and no indication, so a tap anywhere
                // in the description area focuses the field without a ripple. That area includes
                // the help text and the 40 dp bottom padding.
                Column(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { descriptionFocusRequester.requestFocus() }
                        )
                        .padding(bottom = 40.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null description is shown as an empty field. The null is still kept
                    // distinct from "" in the state, because the focus logic above relies on the
                    // difference.
                    ItemTextField(
                        text = state.description ?: "",
                        hint = stringResource(R.string.whats_this_payment_for),
                        semantics = paymentDescriptionSemantics,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            capitalization = KeyboardCapitalization.Words,
                            imeAction = ImeAction.Next,
                        ),
                        focusRequester = descriptionFocusRequester,
                        onValueChange = onDescriptionChanged
                    )
                    // The version with the name is used only when contactName has visible text.
                    // For example, "Sam" gets the personalised string, while null, "" or "  " get
                    // the generic one.
                    val helpText = if (!contactName.isNullOrBlank()) {
                        stringResource(R.string.help_customer_name_feel_confident, contactName)
                    } else {
                        stringResource(R.string.help_customer_feel_confident)
                    }
                    // The content is keyed on the resolved text, so the help line animates only
                    // when the chosen string actually changes.
                    AnimatedContent(helpText) { text ->
                        PaymentItemHelpText(helpText = text)
                    }

                    AnimatedVisibility(
                        visible = state.labelError != null,
                        content = {
                            PaymentItemLabelError(
                                state = state,
                                descriptionErrorSemantics = descriptionErrorSemantics
                            )
                        }
                    )
                    Spacer(modifier = Modifier.fillMaxHeight().weight(1f, fill = false))
                    // Only one bottom button is shown. The add button is always enabled, and only
                    // the save button can be disabled.
                    if (state.showAddButton) {
                        BottomButton(
                            text = stringResource(R.string.add_item).uppercase(),
                            semantics = addItemSemantics,
                            callback = onAddItemClicked
                        )
                    } else {
                        // With fraud protection on, saving needs a non-null, non-blank
                        // description. For example, null gives false, "  " gives false and "Dues"
                        // gives true. With fraud protection off, save stays enabled whatever the
                        // amount or label errors are.
                        val canContinue: Boolean = if (state.fraudProtectionEnabled) {
                            state.description?.isNotBlank() ?: false
                        } else {
                            true
                        }
                        BottomButton(
                            text = stringResource(R.string.save).uppercase(),
                            semantics = saveButtonSemantics,
                            enabled = canContinue,
                            callback = onSaveItemClicked
                        )
                    }
                }

                // Dismissing the dialog by tapping outside or pressing back calls onBackConfirmed,
                // the same callback as Discard. Only the Cancel button calls onBackCanceled.
                if (state.showExitDialog) {
                    AlertDialog(
                        onDismissRequest = onBackConfirmed,
                        confirmButton = {
                            PaymentItemExitConfirm(onBackConfirmed = onBackConfirmed)
                        },
                        dismissButton = {
                            PaymentItemExitCancel(onBackCanceled = onBackCanceled)
                        },
                        text = {
                            PaymentItemExitText(state = state)
                        }
                    )
                }
            }
        }
    }
}

/**
 * This is a design-time preview with a filled amount and description, a limit of 0 and callbacks
 * that do nothing, shown in the tablet and theme preview configurations.
 */
@TabletPreviews
@ThemePreviews
@Composable
private fun PreviewEditPaymentScreen() {
    val state = PaymentItemState(
        amount = "840.00",
        description = "6 Month Membership",
    )

    AppTheme {
        EditPaymentItemScreen(
            state = state,
            paymentRequestLimit = 0,
            onAmountChanged = {

            },
            onDescriptionChanged = {

            },
            onDeleteItemClicked = {

            },
            onSaveItemClicked = {

            },
            onAddItemClicked = {

            },
            onBackClicked = {

            },
            onBackCanceled = {

            },
            onBackConfirmed = {

            }
        )
    }
}

@Composable
private fun PaymentItemTopBarActions(
    state: PaymentItemState,
    onDeleteItemClicked: () -> Unit,
    deleteButtonSemantics: String,
) {
    // The button carries the accessibility label and the icon's contentDescription is null, so
    // screen readers announce the action once.
    if (state.showDeleteButton) {
        IconButton(
            onClick = onDeleteItemClicked,
            modifier = Modifier.semantics { contentDescription = deleteButtonSemantics }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_trash),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.error
            )
        }
    }
}

@Composable
private fun PaymentItemAmountError(
    state: PaymentItemState,
    paymentRequestLimit: Int,
    amountErrorSemantics: String,
) {
    // As on the keypad, only MIN_ERROR asks for a larger amount; the other errors name the limit.
    val error = if (state.amountError == PaymentItemErrors.MIN_ERROR) {
        stringResource(id = R.string.amount_must_be_larger_error)
    } else {
        // The limit is passed to penniesToCurrency, so paymentRequestLimit is read as a count of
        // pennies and formatted as currency inside the message.
        stringResource(id = R.string.amount_must_be_less_error, Utils.penniesToCurrency(paymentRequestLimit))
    }
    PaymentItemErrorText(text = error, semantics = amountErrorSemantics)
}

@Composable
private fun PaymentItemLabelError(
    state: PaymentItemState,
    descriptionErrorSemantics: String,
) {
    // Only DESCRIPTION_TOO_LONG gets its own message, and any other label error value shows the
    // required-description message.
    val error = if (state.labelError == PaymentItemLabelError.DESCRIPTION_TOO_LONG) {
        stringResource(id = R.string.description_too_long)
    } else {
        stringResource(id = R.string.description_required)
    }
    PaymentItemErrorText(text = error, semantics = descriptionErrorSemantics)
}

/**
 * This is the shared error caption for both fields, in the theme's error colour and caption style.
 * It replaces the spoken content with the generic error label passed in, not the visible message.
 */
@Composable
private fun PaymentItemErrorText(text: String, semantics: String) {
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .semantics { contentDescription = semantics },
        color = MaterialTheme.colors.error,
        style = MaterialTheme.typography.caption
    )
}

/**
 * The help text uses the caption style and padding of the error captions but keeps the default
 * text colour.
 */
@Composable
private fun PaymentItemHelpText(helpText: String) {
    Text(
        text = helpText,
        modifier = Modifier.padding(horizontal = 16.dp),
        style = MaterialTheme.typography.caption
    )
}

/**
 * This is the confirm button of the discard dialog. It shows the upper-cased discard label and
 * calls onBackConfirmed.
 */
@Composable
private fun PaymentItemExitConfirm(onBackConfirmed: () -> Unit) {
    TextButton(onClick = onBackConfirmed) {
        Text(text = stringResource(id = R.string.discard).uppercase())
    }
}

/**
 * This is the dismiss button of the discard dialog. It is the only path in the dialog that calls
 * onBackCanceled.
 */
@Composable
private fun PaymentItemExitCancel(onBackCanceled: () -> Unit) {
    TextButton(onClick = onBackCanceled) {
        Text(text = stringResource(id = R.string.cancel).uppercase())
    }
}

/**
 * This is the body of the discard dialog: a fixed message in body2 style.
 */
@Composable
private fun PaymentItemExitText(state: PaymentItemState) {
    Text(text = stringResource(id = R.string.discard_item_changes), style = MaterialTheme.typography.body2)
}
