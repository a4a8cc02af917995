/*
 * Immutable state of a paged contact search. Note that isLoadingNextPage defaults to true, so a
 * freshly built state already reports a page load in progress.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search

import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel

data class VoiceContactsSearchModel(
  val searchText: String = "",
  val isSearching: Boolean = false,
  val isError: Boolean = false,
  val isLoadingNextPage: Boolean = true,
  val endOfPaginationReached: Boolean = false,
  val contacts: List<PhonesContactModel> = emptyList(),
  val cursor: String? = null
)
