/*
 * Creates a new result-screen event on every call and has no dependencies of its own; the review
 * invitation event is the only one that carries data, the given contact.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result

import com.lanvaria.ionicapp410897.entities.ContactEntity

import javax.inject.Inject

class PaymentSuccessFailureEventFactory @Inject constructor() {

    fun createNavigateBackEvent() = NavigateBackEvent()

    fun createSendReviewInvitationEvent(contact: ContactEntity) = SendReviewInvitationEvent(contact)

    fun createNavigateToCardReadersEvent() = NavigateToCardReadersEvent()

}
