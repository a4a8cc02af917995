/*
 * Creates the one-shot UI events that the payment collection fragment executes, so callers need no
 * fragment or NavController. Only the approved event needs the injected PaymentRepo, which it
 * reads inside doExecute to choose the back-stack target.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result.PaymentSuccessFailureType

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class PaymentCollectionEventFactory @Inject constructor(private val paymentRepo: PaymentRepo) {
    fun navigateToApprovedEvent(type: PaymentSuccessFailureType, contact: ContactEntity?): NavigateToApprovedEvent =
        NavigateToApprovedEvent(type, contact, paymentRepo)

    fun navigateToRequestErrorEvent() = NavigateToRequestErrorEvent()
    /**
     * errorCode and message default to null, so a caller can report a PaymentError on its own.
     */
    fun navigateToErrorEvent(paymentError: PaymentError, errorCode: String? = null, message: String? = null) =
        NavigateToErrorEvent(paymentError, errorCode, message)

    fun createSelectReaderClickedEvent() = SelectReaderClickedEvent()

    fun navigateBack() = NavigateBack()

    /**
     * The dialog event receives the screen's mutable view state flow rather than a snapshot of it.
     */
    fun showTapToPayProcessingDialog(viewState: MutableStateFlow<PaymentCollectionViewState>) =
        ShowTapToPayProcessingDialog(viewState)

    fun createNavigateToReaderSetupScreenEvent() = NavigateToReaderSetupScreenEvent()

    fun navigateToTapToPayLearnMore() =
        NavigateToTapToPayLearnMore()

    fun createShowErrorSnackbarEvent(message: String): ShowErrorSnackbarEvent = ShowErrorSnackbarEvent(message)
}
