/*
 * Bundles sixteen function-typed callbacks into one immutable value, so a caller passes a single
 * object instead of many parameters; the handlers take tab indexes, string ids, contact and
 * location data, or an Android Context.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import android.content.Context
import com.lanvaria.ionicapp410897.domain.LocationModel

/**
 * As a data class, equals compares each function property, and separately created lambdas are
 * distinct objects, so rebuilding the callbacks yields an unequal instance.
 */
data class CallsScreenActions(
    val onClickDialPad: () -> Unit,
    val onClickEnableCalls: () -> Unit,
    val onFreemiumEmptyStateLearnMoreClicked: () -> Unit,
    val onFreemiumGetStartedClicked: () -> Unit,
    val selectTabIndex: (tabIndex: Int) -> Unit,
    val fetchNextPage: (CallHistoryTab) -> Unit,
    val onCallClicked: (String, PhonesContactModel?, LocationModel) -> Unit,
    val openCallDetails: (String) -> Unit,
    val openVoicemailDetails: (String) -> Unit,
    val onFreemiumTrackerLearnMoreClicked: () -> Unit,
    val onTrackerAnimationFinished: () -> Unit,
    val onVoicemailClicked: (Int, Context) -> Unit,
    val startMediaPlayer: () -> Unit,
    val pauseMediaPlayer: () -> Unit,
    val onJoinWaitList: () -> Unit,
    val dismissDialog: () -> Unit,
)
