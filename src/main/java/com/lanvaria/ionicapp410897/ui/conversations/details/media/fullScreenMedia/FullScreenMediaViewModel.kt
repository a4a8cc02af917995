/*
 * Holds the full-screen media view state and publishes it as a StateFlow. setData hands the
 * current state to FullScreenMediaStateFactory, which clears the loading flag and sets the error
 * flag when the URL is null or blank. Screens collect observableModel to see each new state.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.fullScreenMedia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvaria.ionicapp410897.domain.conversations.MediaMessageType

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class FullScreenMediaViewModel @Inject constructor(
    private val stateFactory: FullScreenMediaStateFactory
) : ViewModel() {

    private val viewState = MutableStateFlow(FullScreenMediaViewState())
    /**
     * Shares the state only while it is collected, and keeps it live for 5000 ms after the last
     * collector leaves. The initial value is read once, when the ViewModel is built.
     */
    val observableModel: StateFlow<FullScreenMediaViewState> = viewState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = viewState.value
    )

    fun setData(
        mediaUrl: String?,
        mediaType: MediaMessageType,
        contactName: String?,
        userName: String?,
        userAvatarUrl: String?
    ) {
        // update retries its lambda if another writer changes the state first, so the factory and
        // its warning log can run more than once per call.
        viewState.update { state ->
            stateFactory.updateStateWithData(
                state,
                mediaUrl,
                mediaType,
                contactName,
                userName,
                userAvatarUrl
            )
        }
    }
}
