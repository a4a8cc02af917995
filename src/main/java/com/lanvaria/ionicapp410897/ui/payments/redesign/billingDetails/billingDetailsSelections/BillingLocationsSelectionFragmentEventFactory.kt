/*
 * Supplies, through constructor injection, a new OnNavigateBackEvent on each call and keeps no
 * state.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections

import javax.inject.Inject

class BillingLocationsSelectionFragmentEventFactory @Inject constructor() {

    fun createOnNavigateBackEvent(): OnNavigateBackEvent {
        return OnNavigateBackEvent()
    }

}
