/*
 * Builds each new search state as a copy of the state passed in, so callers must keep the returned
 * value and feed it into the next call. Text edits change only the query. Starting or clearing a
 * search wipes the results and cursor, results are appended page by page, and an error ends
 * pagination.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search

import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel
import javax.inject.Inject

class VoiceContactsSearchModelFactory @Inject constructor() {

  fun createInitialState(): VoiceContactsSearchModel =
    VoiceContactsSearchModel()

  fun updateStateWithSearchText(
    currentState: VoiceContactsSearchModel,
    updatedSearchText: String
  ): VoiceContactsSearchModel =
    currentState.copy(
      searchText = updatedSearchText
    )

  /**
   * Leaves searchText untouched, so the query survives while all results and flags reset.
   */
  fun updateStateWithClearedSearch(
    currentState: VoiceContactsSearchModel
  ): VoiceContactsSearchModel =
    currentState.copy(
      isSearching = false,
      isError = false,
      isLoadingNextPage = false,
      endOfPaginationReached = false,
      contacts = emptyList(),
      cursor = null
    )

  fun updateStateWithLoadingNextPage(
    currentState: VoiceContactsSearchModel,
    loadingPage: Boolean
  ): VoiceContactsSearchModel =
    currentState.copy(
      isLoadingNextPage = loadingPage
    )

  /**
   * Resets results and cursor for a fresh query but leaves isLoadingNextPage as it was.
   */
  fun updateStateWithIsSearching(
    currentState: VoiceContactsSearchModel,
    isSearching: Boolean
  ): VoiceContactsSearchModel =
    currentState.copy(
      isSearching = isSearching,
      isError = false,
      endOfPaginationReached = false,
      contacts = emptyList(),
      cursor = null
    )

  /**
   * Appends rather than replaces. For example, 20 loaded contacts plus an empty page keeps the 20
   * and sets endOfPaginationReached.
   */
  fun updateStateWithSearchResults(
    currentState: VoiceContactsSearchModel,
    searchResults: List<PhonesContactModel>,
    nextCursor: String?
  ): VoiceContactsSearchModel =
    currentState.copy(
      isSearching = false,
      isError = false,
      isLoadingNextPage = false,
      endOfPaginationReached = searchResults.isEmpty(),
      contacts = currentState.contacts + searchResults,
      cursor = nextCursor
    )

  /**
   * Keeps already loaded contacts but drops the cursor and marks the end, so no further page is
   * requested from this state.
   */
  fun updateStateWithSearchedContactsError(currentState: VoiceContactsSearchModel) =
    currentState.copy(
      isSearching = false,
      isError = true,
      isLoadingNextPage = false,
      endOfPaginationReached = true,
      cursor = null
    )
}
