/*
 * Paging cursor plus loading and end flags; defaults mean no cursor, idle, more pages.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

public data class TeamchatDetailFragmentPagingState(
    val nextCursor: String? = null,
    val isLoadingNewPages: Boolean = false,
    val isEndOfDataReached: Boolean = false,
)
