/*
 * After a successful payment, posts an approved navigation event. The success type is charge card
 * or tap-to-pay, depending on whether a local reader was connected, and the matching analytics
 * event is tracked. The card path records whether the tap-to-pay modal may follow. The tap-to-pay
 * path turns the banner off and marks the modal as shown.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result.PaymentSuccessFailureType

internal suspend fun PaymentCollectionViewModel.updateStateFromStripeAfterPayment(
    connectedToLocalReader: Boolean,
    contact: ContactEntity
) {
    if (!connectedToLocalReader) {
        // Set on paymentRepo before the event is posted, so the value is already stored when
        // navigation to the approved screen is requested.
        paymentRepo.showTapToPayModalAfterPayment = canShowTapToPayModal()
        eventPublisher.postValue(
            eventFactory.navigateToApprovedEvent(
                type = PaymentSuccessFailureType.CHARGE_CARD_SUCCESS,
                contact = contact
            )
        )
        trackEvent("mobile payment transaction success", "charge")
    } else {
        eventPublisher.postValue(
            eventFactory.navigateToApprovedEvent(
                type = PaymentSuccessFailureType.TAP_TO_PAY_SUCCESS,
                contact = contact
            )
        )
        dataStoreWrapper.apply {
            saveBoolean(DataStoreWrapper.CAN_SHOW_TAP_TO_PAY_BANNER, false)
            saveBoolean(DataStoreWrapper.HAS_SHOWN_TAP_TO_PAY_MODAL, true)
        }

        trackEvent("mobile payment transaction success", "tap to pay")
    }
}
