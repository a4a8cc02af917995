/*
 * Creates new navigation events for the payment methods screen and has no injected dependencies.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods

import javax.inject.Inject

class PaymentMethodsEventFactory @Inject constructor() {

    fun createNavigateBackEvent(): NavigateBackEvent = NavigateBackEvent()
}
