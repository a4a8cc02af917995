/*
 * Holds everything the payment collection screen renders in one data class, including the pager
 * position, which payment tabs exist, card reader and tap-to-pay progress, Stripe messages and the
 * text resources for the charge card section. Each field has a default, and new states come from
 * copy() with only the changed fields.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import androidx.annotation.StringRes
import androidx.compose.material.ExperimentalMaterialApi
import com.google.accompanist.pager.PagerState
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.dto.CardOnFileData
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs.TabListViewState
import com.stripe.stripeterminal.external.models.Reader

/**
 * A state built without a pagerState gets its own pager at page 0, which is the first entry of
 * availableScreens (SEND_REQUEST by default). copy() keeps the same pager instance. The defaults
 * show the charge card section waiting for a reader to be selected.
 */
data class PaymentCollectionViewState @OptIn(ExperimentalMaterialApi::class) constructor(
    val invoiceAmount: String? = null,
    val pagerState : PagerState = PagerState(0),
    val availableScreens: List<PaymentCollectionScreens> = listOf(
        PaymentCollectionScreens.SEND_REQUEST,
        PaymentCollectionScreens.CHARGE_CARD,
        PaymentCollectionScreens.CARD_ON_FILE,
        PaymentCollectionScreens.MANUAL_ENTRY,
    ),
    val showTapToPay: Boolean = false,
    val connectedReader: Reader? = null,
    val chargeCardState : ChargeCardUIState = ChargeCardUIState.WaitingForReader,
    val tapToPayState : TapToPayUIState = TapToPayUIState.Uninitialized,
    val stripeMessage : String? = null,
    val stripeErrorCode : String? = null,
    @StringRes val chargeCardTitleResId : Int = R.string.select_card_reader,
    val chargeCardDescriptionResId : Int = R.string.card_reader_instructions,
    val chargeCardButtonTextResId : Int = R.string.select_or_setup_card_reader,
    val cardOnFile: CardOnFileData? = null,
    val isSaveCardOnFileChecked: Boolean = false,
    val name : String? = "",
    val locationName: String = "",
    val requestMessage : String = "",
    val isProcessing : Boolean = false,
    val updateProgress : Int = 0,
    val isUSLocation : Boolean = true,
    val tabListViewState: TabListViewState? = null,
    val isReaderConnecting: Boolean = false,
    val isTimerDialogShown: Boolean = false,
)
