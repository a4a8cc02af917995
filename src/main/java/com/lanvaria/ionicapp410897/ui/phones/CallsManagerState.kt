/*
 * Immutable snapshot of calling state: status, call count, an optional active call, held calls and
 * current quality warnings, defaulting to idle with none.
 */
package com.lanvaria.ionicapp410897.ui.phones

import com.lanvaria.ionicapp410897.ui.phones.activeCall.CallStatus
import com.twilio.voice.Call

data class CallsManagerState(
    val callStatus: CallStatus = CallStatus.Idle,
    val totalCalls: Int = 0,
    val activeCall: PodiumCall? = null,
    val callsOnHold: List<PodiumCall> = emptyList(),
    val callQualityWarnings: Set<Call.CallQualityWarning> = emptySet()
)
