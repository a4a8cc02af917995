/*
 * Holds the organization name, empty until loaded, and the yes/no choice, which defaults to yes.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls

data class HandleIncomingCallsState(val orgName: String = "", val yesSelected: Boolean = true)
