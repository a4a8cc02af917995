package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.PaymentCollectionViewState

/** The charge card title; the update progress fills the "updating" title's percentage. */
@Composable
fun PaymentCollectionViewState.getChargeCardTitle(): String = stringResource(chargeCardTitleResId, updateProgress)

/** The reader's own message when it sent one, else the state's description. */
@Composable
fun PaymentCollectionViewState.getChargeCardSubTitle(): String =
    stripeMessage ?: stringResource(chargeCardDescriptionResId)

/** The button label; states that set no label (-1) keep the select-reader label. */
fun PaymentCollectionViewState.getChargeCardButtonLabel(): Int =
    chargeCardButtonTextResId.takeIf { it != -1 } ?: R.string.select_or_setup_card_reader
