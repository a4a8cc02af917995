/*
 * Renders the payment methods settings screen from the view model's observed state and sends each
 * user choice back to the view model through method references. PaymentMethodsScreen collects the
 * state. It shows a three-way card-type radio group only when the organization has debit-only
 * enabled, then toggle rows for cards, bank transfer and Affirm, each gated by an organization
 * permission. The card toggle row and the card radio group are exclusive on debitOnlyEnabled, so
 * exactly one way of choosing cards appears. An error dialog follows the state's noneSelectedError
 * flag. Apart from scroll position, these composables hold no state: every checked value is read
 * from the state and changes only when the view model emits a new one.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.BasicDialog
import com.lanvaria.ionicapp410897.ui.common.PaymentItemDescriptionText
import com.lanvaria.ionicapp410897.ui.common.PaymentItemTitleText
import com.lanvaria.ionicapp410897.ui.common.BasicPaymentRadioButton
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

@Composable
fun PaymentMethodsScreen(viewModel: PaymentMethodsViewModel, onBackPressed: () -> Unit) {
    // Collection runs only while the lifecycle is at least started, and each new emission
    // recomposes the whole screen.
    val state by viewModel.observableViewState.collectAsStateWithLifecycle()
    Scaffold(topBar = {
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The same 800dp width is used for the content column, so the app bar lines up with
            // the rows below it. On narrower screens the width is clamped to the parent's width.
            Box(
                modifier = Modifier.width(800.dp),
                contentAlignment = Alignment.TopStart
            ) {
                PodiumAppBar(
                    title = stringResource(id = R.string.payment_methods),
                    onBackPressed = onBackPressed,
                    elevation = 0.dp
                )
            }
        }
    }) {
        // System back is routed to the same callback as the app bar arrow, so both exits behave
        // the same.
        BackHandler { onBackPressed() }
        // Center the paymentSettings
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The scaffold's inner padding is applied here so the scrolling content starts below
            // the top bar instead of under it.
            Column(
                modifier = Modifier
                    .padding(it)
                    .width(800.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Divider(color = PodiumDesignSystem.colors.surface.primary.pageDivider)
                // Comparing with true makes missing permissions count as disabled, so the radio
                // group is hidden when paymentMethodsOrgPermissions is null.
                if (state.paymentMethodsOrgPermissions?.debitOnlyEnabled == true) {
                    DebitOnlyEnabledContent(state,
                        allCardsRowClicked = viewModel::creditDebitAndDigitalRowClicked,
                        debitOnlyRowClicked = viewModel::debitOnlyRowClicked,
                        noCardsRowClicked = viewModel::noCardsRowClicked,
                    )
                    Spacer(Modifier.height(20.dp))
                    Divider(color = PodiumDesignSystem.colors.surface.primary.pageDivider)
                }
                PaymentMethodsContent(state,
                    cardToggled = viewModel::cardsAndWalletsToggled,
                    bankToggled = viewModel::bankToggled,
                    payWithAffirmToggled = viewModel::payWithAffirmToggled
                )
                // The dialog is shown whenever noneSelectedError is true. Dismiss and confirm both
                // call the same view model method, so either action clears the flag in the same
                // way.
                BasicDialog(show = state.noneSelectedError,
                    title = stringResource(id = R.string.you_must_have_at_least_one_payment_option),
                    body = stringResource(id = R.string.turn_on_at_least_one_payment_method),
                    onDismiss = viewModel::dismissErrorDialog,
                    onConfirm = viewModel::dismissErrorDialog
                )
            }
        }
    }
}

@Composable
fun PaymentMethodsContent(
    state: PaymentMethodsViewState,
    cardToggled: (Boolean) -> Unit,
    bankToggled: (Boolean) -> Unit,
    payWithAffirmToggled: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.padding(start = 20.dp, end = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This is the exact complement of the check in PaymentMethodsScreen: false or null shows
        // this toggle, and only true shows the radio group instead.
        if (state.paymentMethodsOrgPermissions?.debitOnlyEnabled != true) {
            Spacer(Modifier.height(10.dp))
            // The switch is on only for CREDIT_DEBIT_AND_DIGITAL. A state of DEBIT_ONLY or
            // NO_CARDS shows it off, even though some cards may still be accepted.
            PaymentMethodsOption(isChecked = state.paymentMethodsChecked.typeOfCardsChecked == TypeOfCardsChecked.CREDIT_DEBIT_AND_DIGITAL,
                iconResourceId = R.drawable.ic_charge,
                title = stringResource(id = R.string.cards_digital_wallets),
                description = stringResource(id = R.string.all_cards),
                iconTintColor = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                onItemClicked = cardToggled,
                semantics = stringResource(R.string.cards_digital_wallets_identifier)
            )
        }
        Spacer(Modifier.height(10.dp))
        // This row animates in and out when the ACH permission changes, while the other rows
        // appear or vanish without animation. The spacer above stays even when the row is hidden.
        AnimatedVisibility(visible = state.paymentMethodsOrgPermissions?.achPaymentsEnabled == true) {
            // A null bankTransferChecked is shown as off rather than as an undetermined state.
            PaymentMethodsOption(isChecked = state.paymentMethodsChecked.bankTransferChecked ?: false,
                iconResourceId = R.drawable.ic_bank,
                title = stringResource(id = R.string.bank_transfer),
                description = stringResource(id = R.string.payments_may_take_5_to_7),
                iconTintColor = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                onItemClicked = bankToggled,
                semantics = stringResource(R.string.bank_transfer)
            )
        }
        Spacer(Modifier.height(10.dp))
        if (state.paymentMethodsOrgPermissions?.payWithAffirmVisible == true) {
            // The positional second argument is the icon resource, picked by the system dark
            // theme. Passing a null tint makes PaymentMethodsOption draw an untinted Image, so the
            // logo keeps its own colors.
            PaymentMethodsOption(isChecked = state.paymentMethodsChecked.payWithAffirmIsChecked ?: false,
                if (isSystemInDarkTheme()) R.drawable.ic_affirm_logo_dark_mode else R.drawable.ic_affirm_logo_light_mode,
                title = stringResource(id = R.string.pay_over_time_affirm),
                description = stringResource(id = R.string.pay_with_affirm_details),
                iconTintColor = null,
                onItemClicked = payWithAffirmToggled,
                semantics = stringResource(R.string.pay_over_time_affirm)
            )
        }
    }
}

/**
 * Each of the three rows is tied to one TypeOfCardsChecked value. Exactly one row looks selected
 * when typeOfCardsChecked matches one of them, and none when it does not. Its callbacks take no
 * argument because choosing a row is a selection, not a toggle.
 */
@Composable
fun DebitOnlyEnabledContent(
    state: PaymentMethodsViewState,
    allCardsRowClicked: () -> Unit,
    debitOnlyRowClicked: () -> Unit,
    noCardsRowClicked: () -> Unit
) {
    Column(
        modifier = Modifier.padding(start = 20.dp, top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PaymentItemTitleText(text = stringResource(id = R.string.card_options))
        Spacer(Modifier.height(10.dp))
        CardOptionRow(state,
            title = stringResource(id = R.string.credit_debit_and_digital),
            subTitle = stringResource(id = R.string.all_cards_accepted_description),
            rowType = TypeOfCardsChecked.CREDIT_DEBIT_AND_DIGITAL,
            onItemClicked = allCardsRowClicked,
            semantics = stringResource(R.string.credit_debit_and_digital)
        )
        Spacer(Modifier.height(10.dp))
        CardOptionRow(state,
            title = stringResource(id = R.string.debit_only),
            subTitle = stringResource(id = R.string.only_debit_description),
            rowType = TypeOfCardsChecked.DEBIT_ONLY,
            onItemClicked = debitOnlyRowClicked,
            semantics = stringResource(R.string.debit_only)
        )
        Spacer(Modifier.height(10.dp))
        CardOptionRow(state,
            title = stringResource(id = R.string.none),
            subTitle = stringResource(id = R.string.no_cards_descriptions),
            rowType = TypeOfCardsChecked.NO_CARDS,
            onItemClicked = noCardsRowClicked,
            semantics = stringResource(R.string.none)
        )
    }
}

/**
 * One selectable card-type row: its radio button is selected only when the state's
 * typeOfCardsChecked equals rowType.
 */
@Composable
fun CardOptionRow(
    state: PaymentMethodsViewState,
    title: String,
    subTitle: String,
    rowType: TypeOfCardsChecked,
    onItemClicked: () -> Unit,
    semantics: String,
) {
    Row(modifier = Modifier
        .clickable { onItemClicked() }
        .fillMaxWidth()
        .padding(vertical = 12.dp)
        .semantics {
            // The description is set on the whole row, so accessibility services announce the row
            // label, not each text piece separately.
            contentDescription = semantics
        }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PaymentItemTitleText(text = title,)
            PaymentItemDescriptionText(text = subTitle)
        }
        // The radio button and the row share one callback, so tapping either one selects the same
        // card type.
        BasicPaymentRadioButton(
            isSelected = state.paymentMethodsChecked.typeOfCardsChecked == rowType,
            onItemClicked = onItemClicked
        )
    }
}

@Composable
fun PaymentMethodsOption(
    isChecked: Boolean,
    @DrawableRes iconResourceId: Int,
    title: String,
    description: String,
    iconTintColor: Color?,
    onItemClicked: (Boolean) -> Unit,
    semantics: String,
) {
    Row(modifier = Modifier
        .clickable { onItemClicked(!isChecked) }
        .fillMaxWidth()
        .padding(top = 15.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // With a tint, the drawable is drawn as a tinted Icon. Without one, it is drawn as a plain
        // Image fixed at 16dp, keeping its own colors.
        iconTintColor?.let {
            Icon(painter = painterResource(iconResourceId), contentDescription = null, tint = it)
        } ?: run {
            Image(painter = painterResource(id = iconResourceId),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .padding(0.dp)
            )
        }
        Column(
            modifier = Modifier
                .padding(start = 15.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PaymentItemTitleText(text = title)
            PaymentItemDescriptionText(text = description)
        }
        // The switch passes its new value to the same callback as the row tap. Its content
        // description is set only on the switch, not on the row.
        Switch(checked = isChecked,
            onCheckedChange = { onItemClicked(it) },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .semantics {
                    contentDescription = semantics
                },
            colors =  SwitchDefaults.colors(checkedThumbColor = MaterialTheme.colors.primary)
        )
    }
}
