/*
 * Produces each new search screen view state as a copy of the previous one with only the named
 * fields changed, so the factory keeps no state and the caller passes the latest state into every
 * call. Filter and sort changes empty their list, set it loading and clear pagination and error
 * flags; the later messages or contacts update then fills the list and turns loading off.
 */
package com.lanvaria.ionicapp410897.ui.search

import com.lanvaria.ionicapp410897.data.conversations.RecentlyViewedConversationModel
import com.lanvaria.ionicapp410897.domain.conversations.SearchMessagesFilter
import com.lanvaria.ionicapp410897.domain.conversations.SearchedMessageModel
import javax.inject.Inject

class SearchFragmentStateFactory @Inject constructor() {

    /**
     * Replaces the message list outright rather than appending, so the passed list becomes the
     * whole list; endOfPaginationReached is false when omitted.
     */
    fun updateStateWithMessages(
        previousState: SearchFragmentViewState,
        messages: List<SearchedMessageModel>,
        endOfPaginationReached: Boolean = false
    ): SearchFragmentViewState = previousState.copy(
        messages = messages,
        messagesLoading = false,
        endOfMessagesPaginationReached = endOfPaginationReached
    )

    /**
     * Keeps the current messages; only the loading and error flags change.
     */
    fun updateStateWithMessagesError(
        previousState: SearchFragmentViewState
    ): SearchFragmentViewState = previousState.copy(
        messagesLoading = false,
        messagesError = true
    )

    /**
     * Unlike messages, contacts are appended to the previous list, e.g. 20 held plus 10 new gives
     * 30; only the sort and clear updates empty it.
     */
    fun updateStateWithMessagesSearchedByContact(
        previousState: SearchFragmentViewState,
        contacts: List<SearchedMessageModel>,
        endOfPaginationReached: Boolean = false
    ): SearchFragmentViewState = previousState.copy(
        contacts = previousState.contacts.plus(contacts),
        contactsLoading = false,
        endOfContactsPaginationReached = endOfPaginationReached
    )

    fun updateStateWithRecentlyViewedConversations(
        previousState: SearchFragmentViewState,
        updatedRecentConversations: List<RecentlyViewedConversationModel>
    ): SearchFragmentViewState = previousState.copy(recentlyViewedConversations = updatedRecentConversations)

    /**
     * Writes the same initialTabIndex field as updateStateWithLastSelectedTabIndex.
     */
    fun updateStateWithKeywordSearch(
        previousState: SearchFragmentViewState,
        initialTabIndex: Int
    ): SearchFragmentViewState = previousState.copy(initialTabIndex = initialTabIndex)

    fun updateStateWithMessagesLoading(
        previousState: SearchFragmentViewState,
        loading: Boolean
    ): SearchFragmentViewState = previousState.copy(messagesLoading = loading)

    fun updateStateWithContactsLoading(
        previousState: SearchFragmentViewState,
        loading: Boolean
    ): SearchFragmentViewState = previousState.copy(contactsLoading = loading)

    /**
     * Also clears messagesError, so an earlier failure stops showing once the new filter starts
     * loading.
     */
    fun updateStateWithMessagesFilter(
        previousState: SearchFragmentViewState,
        filter: SearchMessagesFilter
    ): SearchFragmentViewState = previousState.copy(
        messages = emptyList(),
        messagesFilter = filter,
        messagesLoading = true,
        endOfMessagesPaginationReached = false,
        messagesError = false
    )

    fun updateStateWithContactsSort(
        previousState: SearchFragmentViewState,
        sort: SearchContactsSort
    ): SearchFragmentViewState = previousState.copy(
        contacts = emptyList(),
        contactsSort = sort,
        contactsLoading = true,
        endOfContactsPaginationReached = false,
        contactsError = false
    )

    fun updateStateWithLatestSearch(
        previousState: SearchFragmentViewState,
        search: String?
    ): SearchFragmentViewState = previousState.copy(latestSearch = search)

    fun updateStateWithLastSelectedTabIndex(previousState: SearchFragmentViewState, index: Int) =
        previousState.copy(initialTabIndex = index)

    /**
     * Leaves loading, pagination and error flags untouched, unlike the filter and sort resets.
     */
    fun updateStateWithClearContactsAndMessages(
        previousState: SearchFragmentViewState
    ): SearchFragmentViewState = previousState.copy(
        contacts = emptyList(),
        messages = emptyList()
    )

}
