/*
 * Holds one tab's paged call list; a new model starts out loading, with no calls and no cursor.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

data class CallHistoryTabModel(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val calls: List<PhonesCallModel> = emptyList(),
    val endOfPaginationReached: Boolean = false,
    val isLoadingNextPage: Boolean = false,
    val nextCursor: String? = null
)
