/*
 * Holds one immutable snapshot of call detail state as a data class whose defaults form the
 * starting state: loading is true, error is false, the summary is hidden and the transcript is
 * loading. New states can be derived with the generated copy.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import com.lanvaria.ionicapp410897.domain.phones.TranscriptModel

/**
 * Text fields default to an empty string, while the ids, summary, transcript, duration and
 * answeredBy default to null, so an unset value differs from an empty one.
 */
data class CallDetailsModel(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val phoneNumber: String = "",
    val type: CallType = CallType.Unknown,
    val contactName: String = "",
    val contactUid: String? = null,
    val conversationUid: String? = null,
    val locationInfo: String = "",
    val isPrivate: Boolean = false,
    val userHasAccess: Boolean = false,
    val showRecordingInfo: Boolean = false,
    val mediaState: MediaState = MediaState(),
    val summaryUid: String? = null,
    val summary: List<String>? = null,
    val summaryState: CallDetailState = CallDetailState.Hidden,
    val hasSentSummaryFeedback: Boolean = false,
    val transcript: TranscriptModel? = null,
    val transcriptState: CallDetailState = CallDetailState.Loading,
    val formattedDate: String = "",
    val durationInMillis: Int? = null,
    val answeredBy: String? = null,
    val hasRecording: Boolean = false,
    val isAnonymous: Boolean = false,
)
