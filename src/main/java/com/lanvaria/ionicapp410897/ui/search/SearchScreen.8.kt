package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.domain.conversations.SearchMessagesFilter
import com.lanvaria.ionicapp410897.domain.conversations.SearchedMessageModel

// Composables that render search results as lazy lists: messages, and messages grouped by contacts.
@Composable
fun MessagesSearchResults(
    messages: List<SearchedMessageModel>,
    filter: SearchMessagesFilter,
    endOfMessagesPaginationReached: Boolean,
    isMessagesLoading: Boolean,
    isError: Boolean,
    showLocation: Boolean,
    onMessageClicked: (String, String, Int) -> Unit,
    onFilterChanged: (SearchMessagesFilter) -> Unit,
    getNextPage: () -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The header is always the first item, so the filter stays reachable on the error and
        // empty states too.
        item { MessagesSearchResultsHeader(filter, onFilterChanged) }
        // Error and empty states are hidden while a load runs. The else branch then shows any
        // existing messages plus the spinner, so an empty list that is loading shows only the
        // spinner.
        if (isError && !isMessagesLoading) {
            item {
                Text("Something went wrong")
            }
        } else if (messages.isEmpty() && !isMessagesLoading) {
            item {
                EmptyStateScreen(text = "No search results found")
            }
        } else {
            // Each row gets its index, the whole list, the pagination flags and getNextPage. This
            // list never calls getNextPage itself, so any page request can only come from the
            // rows.
            items(messages.size) { index ->
                SearchedMessageResultItem(
                    index,
                    messages,
                    endOfMessagesPaginationReached,
                    isMessagesLoading,
                    getNextPage,
                    showLocation,
                    onMessageClicked
                )
            }
            // The spinner comes after the rows, so it sits at the bottom while a page loads.
            if (isMessagesLoading) {
                item {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(20.dp)
                            .size(20.dp)
                    )
                }
            }
        }
    }
}
@Composable
fun MessagesByContactsSearchResults(
    messages: List<SearchedMessageModel>,
    sort: SearchContactsSort,
    endOfMessagesPaginationReached: Boolean,
    isMessagesLoading: Boolean,
    isError: Boolean,
    showLocation: Boolean,
    onContactSearchResultClicked: (String, Int) -> Unit,
    onSortChanged: (SearchContactsSort) -> Unit,
    getNextPage: () -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // This has the same state handling as MessagesSearchResults. Only the header, the sort and
        // the row type differ.
        item { MessagesByContactsSearchResultsHeader(sort, onSortChanged) }
        if (isError && !isMessagesLoading) {
            item {
                Text("Something went wrong")
            }
        } else if (messages.isEmpty() && !isMessagesLoading) {
            item {
                EmptyStateScreen(text = "No search results found")
            }
        } else {
            items(messages.size) { index ->
                SearchedContactResultItem(
                    index,
                    messages,
                    endOfMessagesPaginationReached,
                    isMessagesLoading,
                    getNextPage,
                    showLocation,
                    onContactSearchResultClicked
                )
            }
            if (isMessagesLoading) {
                item {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(20.dp)
                            .size(20.dp)
                    )
                }
            }
        }
    }
}
