/*
 * An injectable factory that builds the contact screen's navigation events, creating a new
 * instance on each call.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact

import javax.inject.Inject

class PaymentSelectContactEventFactory @Inject constructor() {

    fun createOnNavigateCreateContact(text: String, locationUid: String?) =
        OnCreateContact(text, locationUid)

    fun createOnContinueClicked() = OnContinueClicked()
}
