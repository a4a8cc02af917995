/*
 * Builds each new screen state by copying the previous one with a few fields changed, so the view
 * model can pass these functions straight into a state-flow update. It also finds the selected
 * item's position and decides when paging has ended.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.scrollableFullScreenMedia

import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.data.conversations.MediaModel
import javax.inject.Inject

class ScrollableFullScreenMediaStateFactory @Inject constructor(
    private val dataDogWrapper: DataDogWrapper,
) {

    /**
     * Runs when the screen opens, before any media loads; the caller's flag sets the starting
     * value that fetchNextPage checks.
     */
    fun updateStateWithInitialInfo(
        previousState: ScrollableFullScreenMediaViewState,
        contactName: String?,
        endOfPaginationReached: Boolean
    ): ScrollableFullScreenMediaViewState {
        return previousState.copy(
            contactName = contactName,
            endOfPaginationReached = endOfPaginationReached
        )
    }

    fun updateStateWithInitialMedia(
        previousState: ScrollableFullScreenMediaViewState,
        selectedMessageUid: String?,
        mediaList: List<MediaModel>
    ): ScrollableFullScreenMediaViewState {
        // indexOfFirst returns -1 when no uid matches, and the check below treats that as an
        // error.
        val selectedMediaIndex = mediaList.indexOfFirst { media ->
            media.uid == selectedMessageUid
        }
        return if (selectedMediaIndex < 0) {
            dataDogWrapper.logError("ScrollableFullScreenMedia error: selected media not found")
            // The error copy keeps any media the previous state already held.
            previousState.copy(isLoading = false, isError = true)
        } else {
            previousState.copy(
                isLoading = false,
                media = mediaList,
                selectedMediaIndex = selectedMediaIndex,
            )
        }
    }

    fun updateStateWithMedia(
        previousState: ScrollableFullScreenMediaViewState,
        mediaList: List<MediaModel>
    ): ScrollableFullScreenMediaViewState {
        // mediaList is the whole list so far, not just the new page, and it replaces media.
        // Example: 40 items before and 55 now gives 55 < 60, so paging ends; 60 now keeps it open.
        return previousState.copy(
            isLoading = false,
            media = mediaList,
            // A page holds 20 items; fewer new items than that means there is nothing more to load
            endOfPaginationReached = mediaList.size < previousState.media.size + 20
        )
    }

    fun updateStateWithError(
        previousState: ScrollableFullScreenMediaViewState,
    ): ScrollableFullScreenMediaViewState {
        // Only isError changes, so an error before any media arrives leaves isLoading true.
        return previousState.copy(
            isError = true
        )
    }
}
