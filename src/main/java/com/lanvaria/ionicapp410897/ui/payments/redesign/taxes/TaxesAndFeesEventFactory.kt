/*
 * An injectable factory that builds a new navigation event object on every call for the taxes and
 * fees screen.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes

import javax.inject.Inject

class TaxesAndFeesEventFactory @Inject constructor() {
    fun createNavigateToLocationsListFragmentEvent(): NavigateToLocationsListFragmentEvent =
        NavigateToLocationsListFragmentEvent()
    fun createNavigateBack(): NavigateBack =
        NavigateBack()
}
