/*
 * An injectable factory for the item screen's navigation events. Each call builds and returns a
 * new event object.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item

import com.lanvaria.ionicapp410897.entities.PaymentItem
import javax.inject.Inject

class PaymentItemEventFactory @Inject constructor() {

    /**
     * A null item still navigates back but sends a null result to the keypad.
     */
    fun createNavigateBackEvent(updatedItem: PaymentItem?): NavigateBackEvent =
        NavigateBackEvent(updatedItem)

    fun createNavigateToInvoiceEvent(): NavigateToInvoiceEvent =
        NavigateToInvoiceEvent()
}
