/*
 * Enumerates four setup states; an enum variable holds exactly one at a time.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

enum class CallsSetupStatus { SHOW_WAITING_LIST, SHOW_FTUX, SHOW_FREEMIUM_GET_STARTED, CALLS_MAIN_CONTENT }
