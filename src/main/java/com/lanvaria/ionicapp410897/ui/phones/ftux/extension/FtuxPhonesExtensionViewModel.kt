/*
 * Runs the phone-extension step, driven mainly by setInboundCallStatus. That call stores the
 * inbound-call choice and sets a loading state. It then launches a coroutine that creates the
 * user's softphone extension. If the user takes inbound calls, it launches a second coroutine that
 * adds the user's softphone devices to the primary call groups. Each repository result passes
 * through the view-state factory into one MutableStateFlow, which the UI reads through
 * observableViewState. Copy writes to the clipboard, while close and next publish one-shot
 * navigation events through LiveData.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.extension

import android.content.ClipData
import android.content.ClipboardManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FtuxPhonesExtensionViewModel @Inject constructor(
  private val viewStateFactory: FtuxPhonesExtensionFragmentViewStateFactory,
  private val eventFactory: FtuxPhonesExtensionEventFactory,
  private val clipboardManager: ClipboardManager,
  private val phonesRepo: PhonesRepo
) : ViewModel() {

  private val eventPublisher: MutableLiveData<FragmentUIEvent<FtuxPhonesExtensionFragment>> = MutableLiveData()
  val eventObservable: LiveData<FragmentUIEvent<FtuxPhonesExtensionFragment>> = eventPublisher

  private val viewState = MutableStateFlow(ExtensionVoiceViewState())

  /**
   * The upstream stays shared for 5 seconds after the last collector leaves. The starting value is
   * the state as it stood when this property was built.
   */
  val observableViewState: StateFlow<ExtensionVoiceViewState> = viewState.stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(5000),
    initialValue = viewState.value
  )

  fun onClickCopyExtension() {
    // Only the first copy reaches the clipboard. After that, extensionCopied is true, so repeat
    // taps do nothing.
    if (viewState.value.extensionCopied == false) {
      val clip = ClipData.newPlainText("extension", viewState.value.userExtension)
      clipboardManager.setPrimaryClip(clip)

      viewState.update { viewStateFactory.updateStateWithExtensionCopied(it) }
    }
  }

  fun navigateToNext() {
    eventPublisher.value = eventFactory.createNavigateToAllSetEvent()
  }

  private fun addOwnSoftphoneToAllPrimaryCallGroups() {
    viewModelScope.launch {
      when (val result = phonesRepo.addOwnSoftphoneDevicesToAllPrimaryCallGroups()) {
        is NetworkResult.Success -> {
          val data = result.data

          // Null data or an empty list in a successful result is treated as the primary call group
          // being full. A non-empty list leaves the state unchanged.
          if (data?.voiceAddOwnSoftphoneDevicesToAllPrimaryCallGroups.isNullOrEmpty()) {
            viewState.update { viewStateFactory.updateStateWithPrimaryCallGroupFull(it)  }
          }
        }
        else ->
          viewState.update { viewStateFactory.updateStateWithError(it) }
      }
    }
  }

  private fun createUsersSoftphoneExtension() {
    viewModelScope.launch {
      // On success, the string form of result.data becomes the extension. Any other result sets
      // the error state.
      when (val result = phonesRepo.createSoftphoneExtension()) {
        is NetworkResult.Success ->
          viewState.update { viewStateFactory.updateWithExtension(it, result.data.toString()) }
        else ->
          viewState.update { viewStateFactory.updateStateWithError(it) }
      }
    }
  }

  fun onClickClose() {
    eventPublisher.value = eventFactory.createNavigateToCallsEvent()

  }

  fun onClickTryAgain() {
    // Retry reuses the inbound-call flag already in state, so the group request runs again only if
    // that flag is true.
    createExtensions(viewState.value.takesInboundCalls)
  }

  fun setInboundCallStatus(takesInboundCalls: Boolean) {
    viewState.update { viewStateFactory.updateTakesInboundCalls(it, takesInboundCalls) }
    createExtensions(takesInboundCalls)
  }

  private fun createExtensions(takesInboundCalls: Boolean) {
    // Loading is set before either request starts. Each coroutine later applies its result through
    // update, which acts on the current state at that moment.
    viewState.update { viewStateFactory.updateStateWithLoading(it) }

    createUsersSoftphoneExtension()

    if (takesInboundCalls) {
      addOwnSoftphoneToAllPrimaryCallGroups()
    }
  }
}
