/*
 * Carries one call's data into the call-details screen as a Parcelable, so it can be passed
 * between Android components. updateStateFromMessageInfo reads every field of it.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import android.os.Parcelable
import com.lanvaria.ionicapp410897.domain.LocationModel
import kotlinx.parcelize.Parcelize

/**
 * transcriptUid and privateRecordingUid have no defaults, so every caller must pass them, even if
 * only as null.
 */
@Parcelize
data class CallInfo(
    val transcriptUid: String?,
    val privateRecordingUid: String?,
    val contactName: String = "",
    val contactUid: String? = null,
    val conversationUid: String? = null,
    val location: LocationModel? = null,
    val callType: CallType = CallType.Unknown,
    val recordingUrl: String? = null,
    val contactPhoneNumber: String,
    val date: String,
    val isPrivate: Boolean,
    val voicemailTranscript: String? = null,
    val isAnonymous: Boolean = false,
) : Parcelable
