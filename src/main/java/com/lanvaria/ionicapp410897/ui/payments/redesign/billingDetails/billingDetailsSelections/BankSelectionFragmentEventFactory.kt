/*
 * Injectable, stateless factory whose every call returns a new OnNavigateBack event.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections

import javax.inject.Inject

class BankSelectionFragmentEventFactory @Inject constructor() {

    fun createOnNavigateBackEvent(): OnNavigateBack = OnNavigateBack()
}
