package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.domain.conversations.SearchMessagesFilter

/**
 * Stateless screen: all data comes in through state and every action goes out through the
 * callbacks.
 */
@Composable
fun SearchScreen(
    state: SearchFragmentViewState,
    onSearch: (String) -> Unit,
    clearLatestSearch: () -> Unit,
    onConversationClicked: (String, String) -> Unit,
    onMessageClicked: (String, String, Int) -> Unit,
    getNextMessagesPage: () -> Unit,
    onMessagesFilterChanged: (SearchMessagesFilter) -> Unit,
    getNextContactsPage: () -> Unit,
    onContactsSortChanged: (SearchContactsSort) -> Unit,
    onBackPressed: () -> Unit,
    setLastSelectedPage: (Int) -> Unit,
    isAllLocations: Boolean,
) {
    Scaffold {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // Text field starts with the latest search and the cursor at its end
            val searchFieldState = remember {
                // remember has no keys, so latestSearch is read into the field only once; later
                // changes to latestSearch do not rewrite the text.
                mutableStateOf(
                    if (state.latestSearch != null) TextFieldValue(
                        state.latestSearch,
                        TextRange(state.latestSearch.length)
                    )
                    else TextFieldValue()
                )
            }
            // The column is at most 800dp wide and is centred by the enclosing Box.
            Column(
                modifier = Modifier
                    .padding(it)
                    .width(800.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SearchTopBar(searchFieldState, state.latestSearch != null, onSearch, clearLatestSearch, onBackPressed)
                Divider()
                val keyboardController = LocalSoftwareKeyboardController.current
                when {
                    // This is checked first, so with no latest search the past searches show
                    // whatever the loading flags say.
                    state.latestSearch == null -> PreSearchScreen(
                        pastSearches = state.pastSearches,
                        recentlyViewedConversations = state.recentlyViewedConversations,
                        onPastSearchSelected = remember(keyboardController, onSearch) {
                            { pastSearch: String ->
                                keyboardController?.hide()
                                // Because of that, picking a past search also sets the field here,
                                // with the cursor at the end, before the search runs.
                                searchFieldState.value = TextFieldValue(pastSearch, TextRange(pastSearch.length))
                                onSearch(pastSearch)
                            }
                        },
                        onConversationClicked = onConversationClicked
                    )
                    // Loading shows only while both lists load; once either finishes, results
                    // render with the other still pending.
                    state.messagesLoading && state.contactsLoading -> LoadingSearch()
                    else -> {
                        SearchResults(
                            state,
                            isAllLocations,
                            onMessageClicked,
                            getNextMessagesPage,
                            onMessagesFilterChanged,
                            getNextContactsPage,
                            onContactsSortChanged,
                            setLastSelectedPage
                        )
                    }
                }
            }
        }
    }
}
