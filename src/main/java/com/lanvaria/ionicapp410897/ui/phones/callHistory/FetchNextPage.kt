/*
 * Sends a request for the next page of call history to the view model loader that matches the
 * selected tab.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

suspend fun fetchNextPage(tab: CallHistoryTab, viewModel: CallsViewModel) {
    when (tab) {
        CallHistoryTab.ALL -> viewModel.getAllCallsNextPage()
        CallHistoryTab.MISSED -> viewModel.getMissedCallsNextPage()
        CallHistoryTab.VOICEMAIL -> viewModel.getVoicemailsNextPage()
    }
}
