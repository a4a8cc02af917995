/*
 * Derives each new PaymentCollectionViewState from the previous one by copying it with a few
 * fields replaced. The input is left unchanged, so callers must keep the returned value as the
 * next previous state or earlier updates are lost. Simple setters change a single field. The card
 * reader methods set the charge card state together with its title, description and button text
 * resource ids, so those stay in step. Optional message and error arguments default to null and
 * are always written, so leaving them out clears older values.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.dto.CardOnFileData
import com.stripe.stripeterminal.external.models.Reader

import javax.inject.Inject

/**
 * Holds no fields, so any injected instance returns the same result for the same inputs.
 */
class PaymentCollectionViewStateFactory @Inject constructor() {

    fun updateStateWithAmount(
        previousState: PaymentCollectionViewState,
        amount: String,
    ): PaymentCollectionViewState {
        return previousState.copy(invoiceAmount = amount)
    }

    fun updateStateWithRequestMessage(
        previousState: PaymentCollectionViewState,
        message: String,
    ): PaymentCollectionViewState {
        return previousState.copy(requestMessage = message)
    }

    fun updateStateWithChargingCardState(
        viewState: PaymentCollectionViewState,
        uiChargeCardState: ChargeCardUIState,
        totalLabelText: Int? = null,
        callToActionText: Int? = null,
        selectReaderText: Int? = null,
        readerMessage: String? = null
    ): PaymentCollectionViewState {
        // Null resource ids keep the previous values, but readerMessage is always replaced, so a
        // call without it clears any earlier message.
        return viewState.copy(
            chargeCardState = uiChargeCardState,
            stripeMessage = readerMessage,
            chargeCardTitleResId = totalLabelText ?: viewState.chargeCardTitleResId,
            chargeCardDescriptionResId = callToActionText ?: viewState.chargeCardDescriptionResId,
            chargeCardButtonTextResId = selectReaderText ?: viewState.chargeCardButtonTextResId
        )
    }

    /**
     * stripeErrorCode is written even when it is omitted, so a call without it clears an earlier
     * error code.
     */
    fun updateStateWithTapToPayState(
        viewState: PaymentCollectionViewState,
        tapToPayState: TapToPayUIState,
        stripeErrorCode: String? = null
    ): PaymentCollectionViewState {
        return viewState.copy(
            tapToPayState = tapToPayState,
            stripeErrorCode = stripeErrorCode
        )
    }

    /**
     * connectedReader and stripeMessage are both replaced, so a null reader or a missing message
     * clears the stored value. The button text id is set to -1 rather than kept.
     */
    fun updateStateWithReadyForCardState(
        viewState: PaymentCollectionViewState,
        cardReader: Reader?,
        stripeMessage: String? = null
    ): PaymentCollectionViewState {
        return viewState.copy(
            connectedReader = cardReader,
            // Indicate to the UI that either the credit card reader or tap to pay does not currently have an active operation
            chargeCardState = ChargeCardUIState.ReadyForCard,
            stripeMessage = stripeMessage,
            chargeCardTitleResId = R.string.ready_for_card,
            chargeCardDescriptionResId = R.string.insert_tap_or_swipe,
            chargeCardButtonTextResId = -1
        )
    }

    /**
     * Follows the same pattern as the ready-for-card method, but with the update-required state
     * and text. The button text id is again set to -1.
     */
    fun updateStateWithUpdateRequiredState(
        viewState: PaymentCollectionViewState,
        cardReader: Reader?,
        stripeMessage: String? = null
    ): PaymentCollectionViewState {
        return viewState.copy(
            connectedReader = cardReader,
            chargeCardState = ChargeCardUIState.UpdateRequired,
            stripeMessage = stripeMessage,
            chargeCardTitleResId = R.string.update_required,
            chargeCardDescriptionResId = R.string.updating_reader_description,
            chargeCardButtonTextResId = -1
        )
    }

    /**
     * Leaves connectedReader and stripeMessage as they were. progress is stored as given with no
     * range check.
     */
    fun updateStateWithCardReaderUpdateProgress(
        previousState: PaymentCollectionViewState,
        progress: Int
    ): PaymentCollectionViewState {
        return previousState.copy(
            chargeCardState = ChargeCardUIState.Updating,
            chargeCardTitleResId = R.string.updating_percent,
            chargeCardDescriptionResId = R.string.updating_reader_description,
            chargeCardButtonTextResId = -1,
            updateProgress = progress
        )
    }

    /**
     * A null cardOnFile clears any stored card.
     */
    fun updateStateWithCardOnFile(
        previousState: PaymentCollectionViewState,
        cardOnFile: CardOnFileData?,
    ): PaymentCollectionViewState {
        return previousState.copy(cardOnFile = cardOnFile)
    }

    fun updateStateWithCheckedSaveCardOnFile(
        previousState: PaymentCollectionViewState,
        isChecked: Boolean,
    ): PaymentCollectionViewState {
        return previousState.copy(isSaveCardOnFileChecked = isChecked)
    }

    fun updateStateWithProcessing(
        previousState: PaymentCollectionViewState,
        isProcessing: Boolean,
    ): PaymentCollectionViewState {
        return previousState.copy(isProcessing = isProcessing)
    }

    fun updateStateWithShowTapToPay(
        previousState: PaymentCollectionViewState,
        showTapToPay: Boolean,
    ): PaymentCollectionViewState {
        // Tap to pay goes second, right after SEND_REQUEST. The other four screens keep the same
        // order in both lists.
        val screens = if (showTapToPay) {
            listOf(
                PaymentCollectionScreens.SEND_REQUEST,
                PaymentCollectionScreens.TAP_TO_PAY,
                PaymentCollectionScreens.CHARGE_CARD,
                PaymentCollectionScreens.CARD_ON_FILE,
                PaymentCollectionScreens.MANUAL_ENTRY
            )
        } else {
            listOf(
                PaymentCollectionScreens.SEND_REQUEST,
                PaymentCollectionScreens.CHARGE_CARD,
                PaymentCollectionScreens.CARD_ON_FILE,
                PaymentCollectionScreens.MANUAL_ENTRY
            )
        }

        return previousState.copy(
            availableScreens = screens,
            showTapToPay = showTapToPay,
            tapToPayState = if (showTapToPay) TapToPayUIState.Connecting else previousState.tapToPayState,
        )
    }
}
