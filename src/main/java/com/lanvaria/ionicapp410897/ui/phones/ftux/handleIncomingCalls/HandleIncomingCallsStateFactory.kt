/*
 * Produces new screen states by copying the previous one with a single field replaced, so an
 * existing state object is never changed in place.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls

import javax.inject.Inject

class HandleIncomingCallsStateFactory @Inject constructor() {

    fun updateStateWithOrgName(previousState: HandleIncomingCallsState, newOrgName: String): HandleIncomingCallsState = previousState.copy(orgName = newOrgName)

    fun updateStateWithYesSelected(previousState: HandleIncomingCallsState, yesSelected: Boolean): HandleIncomingCallsState = previousState.copy(yesSelected = yesSelected)
}
