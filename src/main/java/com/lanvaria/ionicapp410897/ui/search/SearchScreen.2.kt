package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.conversations.SearchMessagesFilter
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import kotlinx.coroutines.launch

// Search results: a tab row for messages and contacts above a pager holding each tab's list.
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun SearchResults(
    state: SearchFragmentViewState,
    showLocation: Boolean,
    onMessageClicked: (String, String, Int) -> Unit,
    getNextMessagesPage: () -> Unit,
    onMessagesFilterChanged: (SearchMessagesFilter) -> Unit,
    getNextContactsPage: () -> Unit,
    onContactsSortChanged: (SearchContactsSort) -> Unit,
    setLastSelectedPage: (Int) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // initialPage is only read when the pager state is first created, so later changes to
        // state.initialTabIndex do not move an existing pager.
        val pagerState = rememberPagerState(
            initialPage = state.initialTabIndex
        )
        // The scope belongs to this composition, so a running tab animation is cancelled when the
        // screen leaves composition.
        val scope = rememberCoroutineScope()
        // Reading currentPage here makes the tab row recompose, so the highlight follows the pager
        // as it settles on a page.
        val currentPage = pagerState.currentPage

        TabRow(
            selectedTabIndex = currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            backgroundColor = MaterialTheme.colors.background,
        ) {
            // Title order must match the page indices in the pager below: index 0 is messages,
            // index 1 is contacts. A tab click reports the index through setLastSelectedPage
            // before the animated scroll starts; swiping the pager does not call it.
            listOf(
                stringResource(R.string.messages),
                stringResource(R.string.contacts)
            ).forEachIndexed { index, title ->
                Tab(
                    selected = currentPage == index,
                    onClick = {
                        setLastSelectedPage(index)
                        scope.launch { pagerState.animateScrollToPage(index) }
                    },
                    text = { Text(text = title) },
                    selectedContentColor = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
                    unselectedContentColor = PodiumDesignSystem.colors.text.primary.textBodySecondary
                )
            }
        }
        // count must equal the number of tab titles and the branches of the when below.
        HorizontalPager(
            count = 2,
            modifier = Modifier
                .fillMaxSize(),
            state = pagerState,
        ) {  page ->
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // Any page other than 0 or 1 would render an empty column.
                when (page) {
                    0 -> {
                        MessagesSearchResults(
                            messages = state.messages,
                            messagesFilter = state.messagesFilter,
                            endOfMessagesPaginationReached = state.endOfMessagesPaginationReached,
                            messagesLoading = state.messagesLoading,
                            messagesError = state.messagesError,
                            showLocation = showLocation,
                            onMessageClicked = onMessageClicked,
                            getNextMessagesPage = getNextMessagesPage,
                            onMessagesFilterChanged = onMessagesFilterChanged,
                        )

                    }
                    1 -> {
                        // Contacts open a conversation through onMessageClicked with 0 as the last
                        // argument. The remember keeps the same lambda across recompositions until
                        // onMessageClicked changes.
                        ContactSearchResults(
                            contacts = state.contacts,
                            contactsSort = state.contactsSort,
                            endOfContactsPaginationReached = state.endOfContactsPaginationReached,
                            contactsLoading = state.contactsLoading,
                            contactsError = state.contactsError,
                            showLocation = showLocation,
                            onContactClicked = remember(onMessageClicked) {
                                { conversationUid: String, title: String ->
                                    onMessageClicked(conversationUid, title, 0)
                                }
                            },
                            getNextContactsPage = getNextContactsPage,
                            onContactsSortChanged = onContactsSortChanged
                        )
                    }
                }
            }
        }

    }
}
