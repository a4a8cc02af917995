/*
 * Lists the call history tabs: all calls, missed calls and voicemail.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

enum class CallHistoryTab {
    ALL,
    MISSED,
    VOICEMAIL
}
