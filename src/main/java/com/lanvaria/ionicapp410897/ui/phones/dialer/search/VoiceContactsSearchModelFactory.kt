package com.lanvaria.ionicapp410897.ui.phones.dialer.search

import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel
import javax.inject.Inject

class VoiceContactsSearchModelFactory @Inject constructor() {

  fun createInitialState(): VoiceContactsSearchModel =
    VoiceContactsSearchModel()

  fun updateStateWithSearchText(
    previousState: VoiceContactsSearchModel,
    searchText: String
  ): VoiceContactsSearchModel =
    previousState.copy(
      searchText = searchText
    )

  /**
   * Keeps searchText; only results and flags are reset.
   */
  fun updateStateWithClearedSearch(
    previousState: VoiceContactsSearchModel
  ): VoiceContactsSearchModel =
    previousState.copy(
      isSearching = false,
      isError = false,
      isLoadingNextPage = false,
      endOfPaginationReached = false,
      contacts = emptyList(),
      cursor = null
    )

  fun updateStateWithLoadingNextPage(
    previousState: VoiceContactsSearchModel,
    loading: Boolean
  ): VoiceContactsSearchModel =
    previousState.copy(
      isLoadingNextPage = loading
    )

  /**
   * Drops results and cursor whether true or false is passed, so the next results start a new
   * list.
   */
  fun updateStateWithIsSearching(
    previousState: VoiceContactsSearchModel,
    isSearching: Boolean
  ): VoiceContactsSearchModel =
    previousState.copy(
      isSearching = isSearching,
      isError = false,
      endOfPaginationReached = false,
      contacts = emptyList(),
      cursor = null
    )

  /**
   * Appends to the contacts already held. Only an empty page marks the end, so a null cursor with
   * results does not.
   */
  fun updateStateWithSearchResults(
    previousState: VoiceContactsSearchModel,
    searchResults: List<PhonesContactModel>,
    nextPageCursor: String?
  ): VoiceContactsSearchModel =
    previousState.copy(
      isSearching = false,
      isError = false,
      isLoadingNextPage = false,
      endOfPaginationReached = searchResults.isEmpty(),
      contacts = previousState.contacts + searchResults,
      cursor = nextPageCursor
    )

  /**
   * Keeps contacts already loaded but ends paging.
   */
  fun updateStateWithSearchedContactsError(previousState: VoiceContactsSearchModel) =
    previousState.copy(
      isSearching = false,
      isError = true,
      isLoadingNextPage = false,
      endOfPaginationReached = true,
      cursor = null
    )
}
