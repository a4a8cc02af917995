/*
 * Immutable value for one call-history entry, combining direction, display status, location, an
 * optional contact, timing, flags, and optional recording or voicemail data.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.CallDirection
import com.lanvaria.ionicapp410897.dto.phones.CallDisplayStatus
import com.lanvaria.ionicapp410897.ui.phones.callDetails.CallType

/**
 * Equality and copy() cover all fourteen properties, so two entries sharing a uid still differ if
 * any other field differs.
 */
data class PhonesCallModel (
    val uid: String,
    val consumerNumber: String,
    val direction: CallDirection,
    val status: CallDisplayStatus,
    val location: LocationModel,
    val contact: PhonesContactModel?,
    val formattedTimeSincePair: Pair<Int, String>,
    val isoTime: String,
    val isPrivate: Boolean,
    val recordingUid: String?,
    val voicemailRecordingUrl: String?,
    val voicemailTranscript: String?,
    val type: CallType,
    val isAnonymous: Boolean
)
