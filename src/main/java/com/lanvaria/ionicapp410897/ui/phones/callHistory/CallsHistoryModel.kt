/*
 * Holds the call history screen's state as one immutable value: flags, the selected tab, per-tab
 * models, the wait list and an optional plan. Defaults describe a loading screen showing the wait
 * list.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import com.lanvaria.ionicapp410897.dto.phones.PhonesPlanModel

data class CallsHistoryModel(
    val isLoading: Boolean = true,
    val hasStartedFTUX: Boolean = false,
    val hasInitializedHistory: Boolean = false,
    val showMinutesTracker: Boolean = false,
    val selectedTabIndex: Int = 0,
    val callsSetupStatus: CallsSetupStatus = CallsSetupStatus.SHOW_WAITING_LIST,
    val hasPhonesSetup: Boolean = false,
    val allCallsModel: CallHistoryTabModel = CallHistoryTabModel(),
    val missedCallsModel: CallHistoryTabModel = CallHistoryTabModel(),
    val voicemailsModel: VoiceMailsTabModel = VoiceMailsTabModel(),
    val callWaitListModel: CallWaitListModel = CallWaitListModel(),
    val phonesPlan: PhonesPlanModel? = null,
    val animateFreemiumTracker: Boolean = true,
    val showNoCallBackDialog: Boolean = false,
    val callWarningBannerIsVisible: Boolean = false
) {
    /**
     * Derived in the class body, so copy() recomputes it but equals() ignores it; true only with
     * phones set up and no warning banner.
     */
    val showDialerFab: Boolean = hasPhonesSetup && !callWarningBannerIsVisible
}
