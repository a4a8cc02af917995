/*
 * Drives a call-details screen: it seeds state from a CallInfo, checks whether the user can reach
 * the call's number, then fetches the transcript and summary and prepares audio playback. All
 * screen state lives in one StateFlow that changes only through `update` calls, mostly via
 * stateFactory functions. One-shot navigation and feedback events go out through a LiveData.
 * Playing starts a coroutine that polls the player and pushes progress until playback stops, and
 * releaseMediaPlayer cancels that coroutine and frees the player.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.di.Default
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CallDetailsViewModel @Inject constructor(
  private val stateFactory: CallDetailsViewStateFactory,
  private val eventFactory: CallDetailsEventFactory,
  @param:Default private val defaultDispatcher: CoroutineDispatcher,
  private val phonesRepo: PhonesRepo,
  private val dataDogWrapper: DataDogWrapper,
  @param:ApplicationContext private val context: Context,
) : ViewModel() {
  /**
   * Every change uses `update`, so coroutines that finish in any order each apply their change on
   * top of the latest model.
   */
  private val liveModel: MutableStateFlow<CallDetailsModel> = MutableStateFlow(CallDetailsModel())
  val observableModel: StateFlow<CallDetailsModel> = liveModel
  /**
   * Stays null until the background creation in loadUrlIntoMediaPlayer succeeds, so every use goes
   * through a null-safe call.
   */
  var mediaPlayer: MediaPlayer? = null

  private val eventPublisher = MutableLiveData<FragmentUIEvent<CallDetailsFragment>>()
  val eventObservable: LiveData<FragmentUIEvent<CallDetailsFragment>> = eventPublisher

  private var playingMediaJob: Job? = null

  private var hasStarted = false

  fun onStart(info: CallInfo?) {
    // Makes onStart run once per ViewModel, so a later call (for example when the fragment starts
    // again) neither resets state nor fetches again.
    if (hasStarted) return
    hasStarted = true

    // With no CallInfo the screen shows the error state and nothing is fetched.
    if (info == null) {
      dataDogWrapper.logError("CallDetailsViewModel.onCreate(): null UID when fetching call")
      liveModel.update { stateFactory.updateStateWithError(it) }
      return
    }
    liveModel.update { stateFactory.updateStateFromMessageInfo(it, info) }

    viewModelScope.launch {
      // We must determine if the user has access to this number
      // If the user has access to this number, we should fetch the transcript regardless of whether it's a private number or not
      // If the user does not have access to this number, we should only fetch the transcript if it's not private
      val hasAccessToNumber =
        phonesRepo.userHasAccessToNumber(info.location?.phoneNumber.orEmpty())
      liveModel.update {
        stateFactory.updateStateWithUserAccess(
          previousModel = it,
          userHasAccess = hasAccessToNumber,
        )
      }

      // The access result is compared with `true`, so a null result counts as no access. For
      // example, a private call with access false goes to the else branch and loads nothing.
      if (!info.isPrivate || hasAccessToNumber == true) {
        if (!info.recordingUrl.isNullOrBlank()) {
          loadUrlIntoMediaPlayer()
        }
        // A transcript already carried in the CallInfo is shown as is, so the transcript and
        // summary are fetched only when it is blank.
        if (info.voicemailTranscript.isNullOrBlank()) {
          fetchAndLoadDetails(
            transcriptUid = info.transcriptUid,
            privateRecordingUid = info.privateRecordingUid,
            callType = info.callType,
          )
        }
      } else {
        // When the phone number is present, a private call without access keeps the state set by
        // updateStateWithUserAccess and only gets no transcript.
        if (info.location?.phoneNumber.isNullOrBlank()) {
          dataDogWrapper.logError("CallDetailsViewModel.onCreate : null location phone number for private call")
          liveModel.update(stateFactory::updateStateWithTranscriptError)
        }
      }
    }
  }

  private fun fetchAndLoadDetails(
    transcriptUid: String?,
    privateRecordingUid: String?,
    callType: CallType,
  ) {
    // The transcript UID wins and the private recording UID is the fallback. If both are null,
    // fetchTranscript shows the transcript error and fetchSummary returns.
    val recordingUid = transcriptUid ?: privateRecordingUid
    fetchTranscript(recordingUid)

    // Only fetch summary for inbound/outbound calls
    if (callType == CallType.Inbound || callType == CallType.Outbound) {
      fetchSummary(recordingUid)
    }
  }

  fun fetchSummary(transcriptUid: String?) {
    viewModelScope.launch {
      // A null UID leaves the summary state untouched and never shows Loading.
      if (transcriptUid == null) return@launch
      liveModel.update {
        stateFactory.updateStateWithSummaryState(it, CallDetailState.Loading)
      }
      try {
        val summary = phonesRepo.getCallSummary(transcriptUid)
        liveModel.update {
          stateFactory.updateStateWithSummary(it, summary)
        }
      } catch (e: Exception) {
        liveModel.update {
          stateFactory.updateStateWithSummaryState(it, CallDetailState.Error)
        }
      }
    }
  }

  fun fetchTranscript(transcriptUid: String?) {
    viewModelScope.launch {
      if (transcriptUid == null) {
        liveModel.update(stateFactory::updateStateWithTranscriptError)
        return@launch
      }
      // Any failure becomes null, so a thrown error and a missing transcript lead to the same
      // error state.
      val transcriptModel = try {
        phonesRepo.getRecordingTranscript(transcriptUid)
      } catch (e: Exception) {
        null
      }
      when {
        transcriptModel == null -> liveModel.update(
          stateFactory::updateStateWithTranscriptError
        )

        // An unauthorized result shows the private-call state, and no audio is loaded.
        transcriptModel.isUnauthorized -> {
          liveModel.update(stateFactory::updateStateWithPrivateCall)
        }

        else -> {
          liveModel.update { stateFactory.updateStateWithTranscript(it, transcriptModel) }
          // The transcript may have placed the audio URL in state, so loading is tried here. The
          // hasLoadedMedia guard stops a second load if onStart already started one.
          loadUrlIntoMediaPlayer()
        }
      }
    }
  }

  private fun loadUrlIntoMediaPlayer() {
    // If we already loaded the media player, we should not load it again
    if (liveModel.value.mediaState.hasLoadedMedia) return
    // The flag is set before the asynchronous creation. A second call therefore returns early even
    // while creation is still running, and also when the URL turns out to be missing.
    liveModel.update { stateFactory.updateStateWithHasLoadedMedia(it) }

    viewModelScope.launch {
      try {
        // The URL is read from state rather than from CallInfo, so it reflects whatever the
        // earlier state updates stored.
        val audioUrl = liveModel.value.mediaState.audioUrl ?: return@launch
        // The player is created off the main thread. If creation yields null, no
        // initialized-player state is published.
        viewModelScope.launch(defaultDispatcher) {
          mediaPlayer = MediaPlayer.create(context, Uri.parse(audioUrl))
          mediaPlayer?.let { mp ->
            liveModel.update { stateFactory.updateStateWithInitializedMediaPlayer(it, mp) }
          }
        }
      } catch (e: Exception) {
        dataDogWrapper.logWarning("CallDetailsViewModel error creating media player", e)
        liveModel.update(stateFactory::updateStateWithMediaError)
      }
    }
  }

  fun navigateToContactProfile() {
    // The event is set with `value`, so this must be called on the main thread.
    eventPublisher.value = eventFactory.createNavigateToContactProfileEvent(
      contactUid = liveModel.value.contactUid,
      conversationUid = liveModel.value.conversationUid,
    )
  }

  fun playMediaPlayer() {
    try {
      mediaPlayer?.start()
      liveModel.update {
        it.copy(
          mediaState = it.mediaState.copy(
            mediaPlayerState = it.mediaState.mediaPlayerState.copy(isPlaying = true)
          )
        )
      }
      // Each play launches a new watcher, and playingMediaJob keeps only the latest one, which
      // releaseMediaPlayer cancels.
      playingMediaJob = viewModelScope.launch {
        watchPlayingMedia()
      }
    } catch (e: Exception) {
      dataDogWrapper.logWarning("Error playing voicemail message", e)
    }
  }

  private suspend fun watchPlayingMedia() {
    val mediaPlayerVal = mediaPlayer ?: return

    try {
      while (mediaPlayerVal.isPlaying) {
        // Position over duration gives a fraction. For example, 15000 ms of 60000 ms gives 0.25.
        val progress = mediaPlayerVal.currentPosition.toFloat() / mediaPlayerVal.duration
        liveModel.update {
          stateFactory.updateStateWithMediaProgress(
            previousModel = it,
            progress = progress,
            currentPosition = mediaPlayerVal.currentPosition,
          )
        }
        // Update progress every 80ms
        delay(80)
      }

      // Once audio completes, reset `isPlaying`
      liveModel.update {
        // Reached when isPlaying turns false, whether playback completed or pauseMediaPlayer
        // stopped it.
        it.copy(
          mediaState = it.mediaState.copy(
            mediaPlayerState = it.mediaState.mediaPlayerState.copy(isPlaying = false)
          )
        )
      }

    } catch (e: Exception) {
      // Progress tracking stops silently on errors
    }
  }

  fun pauseMediaPlayer() {
    try {
      mediaPlayer?.pause()
      liveModel.update {
        it.copy(
          mediaState = it.mediaState.copy(
            mediaPlayerState = it.mediaState.mediaPlayerState.copy(isPlaying = false)
          )
        )
      }
    } catch (e: Exception) {
      dataDogWrapper.logWarning("Error playing voicemail message", e)
    }
  }

  fun releaseMediaPlayer() {
    try {
      // The watcher is cancelled first, so the polling loop stops touching the player once it is
      // released.
      playingMediaJob?.cancel()
      mediaPlayer?.release()
    } catch (e: Exception) {
      dataDogWrapper.logError("CallDetailsViewModel: Error releasing voicemail player", e)
    }
  }

  fun callContact() {
    viewModelScope.launch {
      // postValue is used because the value is published from inside a launched coroutine.
      eventPublisher.postValue(
        eventFactory.createCallContactEvent(
          phoneNumber = liveModel.value.phoneNumber,
          voiceEnabled = phonesRepo.isPhonesEnabled(),
          name = liveModel.value.contactName,
        )
      )
    }
  }

  fun sendFeedback(summaryUid: String, isPositive: Boolean, feedbackText: String?) {
    viewModelScope.launch {
      liveModel.update {
        // Feedback is marked as sent before the request and reverted if the request throws. This
        // lets the UI react at once.
        stateFactory.updateStateWithHasSentFeedback(it, true)
      }
      try {
        phonesRepo.sendCallSummaryFeedback(
          summaryUid = summaryUid,
          isPositive = isPositive,
          textFeedback = if (!isPositive && !feedbackText.isNullOrBlank()) feedbackText else null,
        )
        eventPublisher.value = eventFactory.createSuccessfulFeedbackEvent()
      } catch (e: Exception) {
        liveModel.update {
          stateFactory.updateStateWithHasSentFeedback(it, false)
        }
        eventPublisher.value = eventFactory.createErrorFeedbackEvent()
      }
    }
  }
}
