/*
 * Immutable state for the payment result screen; it shows loading until the view model fills it.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result

import com.lanvaria.ionicapp410897.entities.ContactEntity

data class PaymentSuccessFailureModel(
    val isLoading: Boolean = true,
    val type: PaymentSuccessFailureType? = null,
    val contact: ContactEntity? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
) {
    /**
     * Null whenever there is no contact.
     */
    val contactName = contact?.displayName
}
