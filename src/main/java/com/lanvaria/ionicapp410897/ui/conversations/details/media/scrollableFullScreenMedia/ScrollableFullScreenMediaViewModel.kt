/*
 * Drives the full-screen media pager: getMedia loads the contact name and the first media list,
 * then fetchNextPage replaces it with a longer one as the user scrolls. Every change goes through
 * the state factory inside viewState.update, and the screen reads the result through
 * observableModel. getMedia has to run first because it stores the conversation uid that paging
 * reads.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.scrollableFullScreenMedia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ScrollableFullScreenMediaViewModel @Inject constructor(
    private val stateFactory: ScrollableFullScreenMediaStateFactory,
    private val conversationsRepo: ConversationsRepo,
    private val dataDogWrapper: DataDogWrapper,
) : ViewModel() {

    /**
     * Set only when getMedia receives a non-blank uid; fetchNextPage reads it.
     */
    private lateinit var conversationUid: String
    /**
     * Keeps the latest page fetch so a later call can tell whether it is still running.
     */
    private var fetchNextPageJob: Job? = null
    private val viewState: MutableStateFlow<ScrollableFullScreenMediaViewState> =
        MutableStateFlow(ScrollableFullScreenMediaViewState())

    val observableModel: StateFlow<ScrollableFullScreenMediaViewState>

    init {
        // Mirrors viewState and keeps the upstream collection alive for 5 seconds after the last
        // subscriber leaves, so brief gaps in observation don't restart it.
        observableModel = viewState.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = viewState.value
        )
    }

    fun getMedia(
        selectedMessageUid: String?,
        contactName: String?,
        conversationUid: String?,
        endOfPaginationReached: Boolean
    ) {
        // Applied before the uid check so the contact name and pagination flag are set even when
        // loading fails.
        viewState.update {
            stateFactory.updateStateWithInitialInfo(
                previousState = it,
                contactName = contactName,
                endOfPaginationReached = endOfPaginationReached
            )
        }

        if (conversationUid.isNullOrBlank()) {
            viewState.update {
                stateFactory.updateStateWithError(
                    previousState = it
                )
            }
            dataDogWrapper.logError("ScrollableFullScreenMedia error: null or blank conversation identifier")
        } else {
            this.conversationUid = conversationUid
            viewModelScope.launch {
                val mediaList = conversationsRepo.getMediaForConversation(conversationUid)
                if (mediaList.isNotEmpty()) {
                    viewState.update {
                        stateFactory.updateStateWithInitialMedia(
                            previousState = it,
                            selectedMessageUid = selectedMessageUid,
                            mediaList = mediaList
                        )
                    }
                } else {
                    // An empty list counts as an error, but unlike the blank-uid case nothing is
                    // logged.
                    viewState.update {
                        stateFactory.updateStateWithError(
                            previousState = it
                        )
                    }
                }
            }
        }
    }

    fun fetchNextPage() {
        val existingFetchJob = fetchNextPageJob
        // A null job means no page has been fetched yet, and a finished one frees the slot, so at
        // most one page fetch runs at a time.
        val isLastFetchCompleted = existingFetchJob == null || existingFetchJob.isCompleted
        val endOfPaginationReached = viewState.value.endOfPaginationReached
        if (isLastFetchCompleted && !endOfPaginationReached) {
            fetchNextPageJob = viewModelScope.launch {
                val mediaList =
                    try {
                        // If getMedia never stored a uid, the lateinit read fails here inside the
                        // try and is caught like any repository failure.
                        conversationsRepo.fetchAndCachePagedMedia(conversationUid, false)
                    } catch (e: Exception) {
                        // A failed fetch yields null and leaves the state unchanged without
                        // setting isError, so a later call can retry.
                        null
                    }
                mediaList?.let {
                    viewState.update {
                        stateFactory.updateStateWithMedia(
                            previousState = it,
                            mediaList = mediaList
                        )
                    }
                }
            }
        }
    }

}
