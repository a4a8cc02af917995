/*
 * Holds what the pager shows: it starts out loading with an empty list, and selectedMediaIndex
 * points into media.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.scrollableFullScreenMedia

import com.lanvaria.ionicapp410897.data.conversations.MediaModel

data class ScrollableFullScreenMediaViewState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val media: List<MediaModel> = emptyList(),
    val selectedMediaIndex: Int = 0,
    val contactName: String? = null,
    val endOfPaginationReached: Boolean = false
)
