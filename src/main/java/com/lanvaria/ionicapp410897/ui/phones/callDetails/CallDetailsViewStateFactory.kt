/*
 * Builds each new call-details screen state by copying the previous CallDetailsModel and changing
 * only the fields that one event affects, so callers always pass in the latest model and keep the
 * one returned. The main path sends a CallInfo through updateStateFromMessageInfo, which fills the
 * contact, date, location, recording and transcript fields. Transcript, summary, access and
 * media-player results then arrive later, each through its own update method. Several of these
 * methods also clear isLoading, and the media methods write only into the nested mediaState and
 * its mediaPlayerState. Apart from the injected date parser, nothing is kept between calls.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import android.media.MediaPlayer
import com.lanvaria.ionicapp410897.domain.phones.TranscriptModel
import com.lanvaria.ionicapp410897.ui.conversations.details.MediaPlayerStatus
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter
import com.lanvaria.ionicapp410897.utils.Utils
import com.lanvaria.ionicapp410897.utils.ZonedDateParser
import com.lanvaria.ionicapp410897.utils.formatToString
import javax.inject.Inject

class CallDetailsViewStateFactory @Inject constructor(
    private val zonedDateParser: ZonedDateParser,
) {

    /**
     * Ends loading with an error flag while keeping every other field, including data loaded
     * earlier.
     */
    fun updateStateWithError(previousModel: CallDetailsModel): CallDetailsModel {
        return previousModel.copy(
            isLoading = false,
            isError = true,
        )
    }

    fun updateStateFromMessageInfo(
        previousModel: CallDetailsModel,
        messageInfo: CallInfo,
    ): CallDetailsModel {
        val contactPhoneNumber = messageInfo.contactPhoneNumber
        val callType = messageInfo.callType
        val contactName = messageInfo.contactName
        val contactUid = messageInfo.contactUid
        val conversationUid = messageInfo.conversationUid
        val locationText = messageInfo.location.let {
            "${it?.name} ${PhoneNumberFormatter.format(it?.phoneNumber)}"
        }
        // Any one non-blank transcript, private recording or recording URL counts as a recording.
        // The same flag also sets showRecordingInfo.
        val hasRecording = when {
            !messageInfo.transcriptUid.isNullOrBlank() -> true
            !messageInfo.privateRecordingUid.isNullOrBlank() -> true
            !messageInfo.recordingUrl.isNullOrBlank() -> true
            else -> false
        }
        // Only the audio URL is replaced, so the player status and progress already in mediaState
        // are kept; a null recordingUrl replaces any earlier URL with null.
        val mediaState = previousModel.mediaState.copy(
            audioUrl = messageInfo.recordingUrl,
        )

        // Parses the raw timestamp with DATE_FORMAT and reformats it for display; if parsing
        // yields null, it falls back to the first ten characters of the raw string, which under
        // this pattern is the yyyy-MM-dd part.
        val date = zonedDateParser.parse(messageInfo.date, DATE_FORMAT)
            ?.formatToString("MMM d, yyyy 'at' h:mm a")
            ?: messageInfo.date.take(10)
        val isPrivate = messageInfo.isPrivate
        // Transcript text that comes with the call info becomes a TranscriptModel at once, using
        // the transcript uid (or an empty string) and empty or null values for the other
        // positional fields.
        val transcript = messageInfo.voicemailTranscript?.let {
            TranscriptModel(
                messageInfo.transcriptUid.orEmpty(),
                emptyList(),
                null,
                "",
                "",
                "",
                it,
                null,
            )
        }
        // Without inline text the state stays Loading until updateStateWithTranscript sets Loaded
        // or updateStateWithTranscriptError sets Error.
        val transcriptState = if (messageInfo.voicemailTranscript != null) {
            CallDetailState.Loaded
        } else {
            CallDetailState.Loading
        }

        return previousModel.copy(
            phoneNumber = contactPhoneNumber,
            type = callType,
            contactName = contactName,
            contactUid = contactUid,
            conversationUid = conversationUid,
            locationInfo = locationText,
            isPrivate = isPrivate,
            hasRecording = hasRecording,
            mediaState = mediaState,
            transcript = transcript,
            transcriptState = transcriptState,
            formattedDate = date,
            showRecordingInfo = hasRecording,
            isAnonymous = messageInfo.isAnonymous,
        )
    }

    /**
     * Stores the fetched transcript but keeps the existing audio URL when the transcript has none,
     * so a URL taken from the call info is not lost; isLoading is left as it was.
     */
    fun updateStateWithTranscript(
        previousModel: CallDetailsModel,
        transcriptModel: TranscriptModel
    ): CallDetailsModel {
        return previousModel.copy(
            mediaState = previousModel.mediaState.copy(
                audioUrl = transcriptModel.audioUrl ?: previousModel.mediaState.audioUrl
            ),
            transcript = transcriptModel,
            transcriptState = CallDetailState.Loaded,
        )
    }

    fun updateStateWithTranscriptError(previousModel: CallDetailsModel): CallDetailsModel {
        return previousModel.copy(
            isLoading = false,
            transcriptState = CallDetailState.Error,
        )
    }

    /**
     * Reads the duration from the prepared player, keeping the raw milliseconds in
     * durationInMillis and the value converted by Utils.millisToMinutes for display.
     */
    fun updateStateWithInitializedMediaPlayer(
        previousModel: CallDetailsModel,
        mediaPlayer: MediaPlayer,
    ): CallDetailsModel {
        return previousModel.copy(
            mediaState = previousModel.mediaState.copy(
                mediaPlayerState = previousModel.mediaState.mediaPlayerState.copy(
                    status = MediaPlayerStatus.Initialized,
                    duration = Utils.millisToMinutes(mediaPlayer.duration),
                ),
            ),
            durationInMillis = mediaPlayer.duration,
        )
    }

    /**
     * Progress is stored as given and the position is converted by Utils.millisToMinutes, while
     * the status and duration set at initialization are kept.
     */
    fun updateStateWithMediaProgress(
        previousModel: CallDetailsModel,
        progress: Float,
        currentPosition: Int
    ):
            CallDetailsModel {
        return previousModel.copy(
            mediaState = previousModel.mediaState.copy(
                mediaPlayerState = previousModel.mediaState.mediaPlayerState.copy(
                    progress = progress,
                    currentPosition = Utils.millisToMinutes(currentPosition),
                )
            )
        )
    }

    /**
     * Marks the summary Loaded along with its uid and text; unlike updateStateWithSummaryState, it
     * does not touch isLoading.
     */
    fun updateStateWithSummary(
        previousModel: CallDetailsModel,
        callSummary: CallSummaryModel
    ): CallDetailsModel {
        return previousModel.copy(
            summaryUid = callSummary.uid,
            summary = callSummary.summary,
            summaryState = CallDetailState.Loaded,
        )
    }

    /**
     * The caller chooses any summary state, such as Loading or Error, and isLoading is always
     * cleared.
     */
    fun updateStateWithSummaryState(
        previousModel: CallDetailsModel,
        state: CallDetailState
    ): CallDetailsModel {
        return previousModel.copy(isLoading = false, summaryState = state)
    }

    fun updateStateWithHasSentFeedback(
        previousModel: CallDetailsModel,
        hasSentFeedback: Boolean
    ): CallDetailsModel {
        return previousModel.copy(
            hasSentSummaryFeedback = hasSentFeedback,
        )
    }

    /**
     * The access result ends the overall loading whether access is granted or not.
     */
    fun updateStateWithUserAccess(
        previousModel: CallDetailsModel,
        userHasAccess: Boolean
    ): CallDetailsModel {
        return previousModel.copy(
            isLoading = false,
            userHasAccess = userHasAccess,
        )
    }

    fun updateStateWithHasLoadedMedia(previousModel: CallDetailsModel): CallDetailsModel {
        return previousModel.copy(
            mediaState = previousModel.mediaState.copy(
                hasLoadedMedia = true
            )
        )
    }

    fun updateStateWithMediaError(previousModel: CallDetailsModel): CallDetailsModel {
        return previousModel.copy(
            mediaState = previousModel.mediaState.copy(
                isError = true
            )
        )
    }

    /**
     * Overrides any earlier access result: whichever of this and updateStateWithUserAccess runs
     * last decides userHasAccess.
     */
    fun updateStateWithPrivateCall(previousModel: CallDetailsModel): CallDetailsModel {
        return previousModel.copy(
            isPrivate = true,
            userHasAccess = false
        )
    }

    companion object {
        /**
         * Expects six fractional-second digits and a literal Z; only the date parsing in
         * updateStateFromMessageInfo uses it.
         */
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
    }
}
