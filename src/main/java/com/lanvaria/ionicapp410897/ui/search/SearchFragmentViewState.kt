/*
 * Holds the immutable state of a search screen: past searches, recently viewed conversations, and
 * separate paginated contact and message results, each with its own sort or filter, total,
 * loading, end-of-pagination and error flags. Defaults describe a fresh screen with empty lists,
 * both result lists loading and tab index zero.
 */
package com.lanvaria.ionicapp410897.ui.search

import com.lanvaria.ionicapp410897.data.conversations.RecentlyViewedConversationModel
import com.lanvaria.ionicapp410897.domain.conversations.SearchMessagesFilter
import com.lanvaria.ionicapp410897.domain.conversations.SearchedMessageModel

/**
 * As a data class, a change is made with copy, so updating one field keeps every other field's
 * current value.
 */
data class SearchFragmentViewState(
    val pastSearches: List<String> = emptyList(),
    val recentlyViewedConversations: List<RecentlyViewedConversationModel> = emptyList(),
    val latestSearch: String? = null,
    val contacts: List<SearchedMessageModel> = emptyList(),
    val contactsSort: SearchContactsSort = SearchContactsSort.Newest,
    val totalContacts: Int = 0,
    val contactsLoading: Boolean = true,
    val endOfContactsPaginationReached: Boolean = false,
    val contactsError: Boolean = false,
    val messages: List<SearchedMessageModel> = emptyList(),
    val messagesFilter: SearchMessagesFilter = SearchMessagesFilter.Anytime,
    val totalMessages: Int = 0,
    val messagesLoading: Boolean = true,
    val endOfMessagesPaginationReached: Boolean = false,
    val messagesError: Boolean = false,
    val initialTabIndex: Int = 0
)
