/*
 * Renders the search screen in Compose from a SearchFragmentViewState and a set of callbacks, and
 * keeps no data of its own beyond UI state such as field text, open menus and the pager position.
 * SearchScreen picks one of three bodies: the pre-search view while latestSearch is null, a
 * shimmer skeleton while both result kinds load, or a two-tab pager of message and contact
 * results. The top bar's text field state is created in SearchScreen so that tapping a past search
 * can also rewrite the field. Result lists ask for the next page from their last row, and the sort
 * and filter buttons share an expanded flag with their dropdown menus. Every user action leaves
 * through a callback; nothing here changes the view state directly.
 */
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import kotlinx.coroutines.launch
import com.lanvaria.ionicapp410897.data.conversations.RecentlyViewedConversationModel
import com.lanvaria.ionicapp410897.ui.conversations.newMessage.compose.RecentlyViewedConversationsList
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.text.style.TextAlign
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.sort.MenuItem
import androidx.compose.foundation.Image
import androidx.compose.ui.text.style.TextOverflow
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.ui.conversations.newMessage.compose.ContactAvatar
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import com.lanvaria.ionicapp410897.domain.conversations.SearchedMessageModel
import com.lanvaria.ionicapp410897.ui.search.components.ContactSearchResultItem
import com.lanvaria.ionicapp410897.ui.search.components.MessageSearchResultItem
import androidx.compose.ui.tooling.preview.Preview
import com.lanvaria.ionicapp410897.ui.common.LoadingShimmer
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

/**
 * Entry composable. The caller owns all search data and gets every action back through the
 * callbacks. latestSearch decides the body: null means no search is active, so past searches are
 * shown even while results may be loading. isAllLocations is passed down unchanged as the
 * showLocation flag of the result rows.
 */
@Composable
fun SearchScreen(
    state: SearchFragmentViewState,
    onSearch: (String) -> Unit,
    clearLatestSearch: () -> Unit,
    onConversationClicked: (String, String) -> Unit,
    onMessageClicked: (String?, String, Int) -> Unit,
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
                // remember has no key, so this initial value is computed once, when the screen
                // enters composition. A later change to state.latestSearch does not reset the
                // field; the past-search click and the clear button write the field themselves.
                mutableStateOf(
                    if (state.latestSearch != null) TextFieldValue(
                        state.latestSearch,
                        TextRange(state.latestSearch.length)
                    )
                    else TextFieldValue()
                )
            }
            // Modifier.width still respects the incoming constraints, so on a screen narrower than
            // 800dp the column takes the available width. On wider screens the centred Box keeps
            // the 800dp column in the middle.
            Column(
                modifier = Modifier
                    .padding(it)
                    .width(800.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // hasSearched is true as soon as latestSearch is non-null, even if it is an empty
                // string, so the clear button shows for any active search.
                SearchTopBar(searchFieldState, state.latestSearch != null, onSearch, clearLatestSearch, onBackPressed)
                Divider()
                val keyboardController = LocalSoftwareKeyboardController.current
                // Branch order matters: a null latestSearch wins over the loading flags, and the
                // full skeleton appears only when both lists load together.
                when {
                    state.latestSearch == null -> PreSearchScreen(
                        pastSearches = state.pastSearches,
                        recentConversations = state.recentlyViewedConversations,
                        onPastSearchClicked = remember(keyboardController, onSearch) {
                            { pastSearch: String ->
                                keyboardController?.hide()
                                // The field is updated before onSearch so that it shows the chosen
                                // term, with the cursor at its end, for example TextRange(5) for
                                // "hello".
                                searchFieldState.value = TextFieldValue(pastSearch, TextRange(pastSearch.length))
                                onSearch(pastSearch)
                            }
                        },
                        onConversationClicked = onConversationClicked
                    )
                    // If only one of the two lists is loading, results are shown instead and each
                    // tab draws its own loading row.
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

// Search results: a tab row for messages and contacts above a pager holding each tab's list.
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun SearchResults(
    state: SearchFragmentViewState,
    showLocation: Boolean,
    onMessageClicked: (String?, String, Int) -> Unit,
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

        // initialTabIndex is used only when the pager state is first created. Later changes to it
        // do not move the pager; only tab clicks and swipes do.
        val pagerState = rememberPagerState(
            initialPage = state.initialTabIndex
        )
        val scope = rememberCoroutineScope()
        // Read once per composition so that the tab row and each Tab compare against the same page
        // value.
        val currentPage = pagerState.currentPage

        TabRow(
            selectedTabIndex = currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            backgroundColor = MaterialTheme.colors.background,
        ) {
            // The title order must match the pager's page numbering: index 0 is messages and index
            // 1 is contacts.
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
        // count is fixed at 2 to match the two tab titles. A page index outside 0 and 1 would fall
        // through the when below and render an empty column.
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
                when (page) {
                    0 -> {
                        // Messages tab. The filter header, error, empty state, rows and spinner
                        // are all handled inside MessagesSearchResults.
                        MessagesSearchResults(
                            messages = state.messages,
                            filter = state.messagesFilter,
                            endOfMessagesPaginationReached = state.endOfMessagesPaginationReached,
                            isMessagesLoading = state.messagesLoading,
                            isError = state.messagesError,
                            showLocation = showLocation,
                            onMessageClicked = onMessageClicked,
                            getNextPage = getNextMessagesPage,
                            onFilterChanged = onMessagesFilterChanged,
                        )

                    }
                    1 -> {
                        // Contacts open a conversation through onMessageClicked with no message
                        // uid. The remember keeps the same lambda across recompositions until
                        // onMessageClicked changes.
                        ContactSearchResults(
                            contacts = state.contacts,
                            sort = state.contactsSort,
                            endOfPaginationReached = state.endOfContactsPaginationReached,
                            isLoading = state.contactsLoading,
                            isError = state.contactsError,
                            showLocation = showLocation,
                            onContactSearchResultClicked = remember(onMessageClicked) {
                                { conversationUid: String, index: Int ->
                                    onMessageClicked(null, conversationUid, index)
                                }
                            },
                            getNextPage = getNextContactsPage,
                            onSortChanged = onContactsSortChanged
                        )
                    }
                }
            }
        }

    }
}

// Pre-search view: shows past searches and recently viewed conversations, or the
// get-started screen when both lists are empty.
@Composable
fun PreSearchScreen(
    pastSearches: List<String>,
    recentConversations: List<RecentlyViewedConversationModel>,
    onPastSearchClicked: (String) -> Unit,
    onConversationClicked: (conversationId: String, profileId: String) -> Unit,
) {
    // Each section is independent, so both lists can show together, stacked in this order.
    if (pastSearches.isNotEmpty()) {
        PastSearchesList(pastSearches, onPastSearchClicked)
    }
    if (recentConversations.isNotEmpty()) {
        val recentlyViewed = stringResource(R.string.recently_viewed)
        // scrollable = false is passed because the list sits inside the pre-search layout. The
        // click's third argument is dropped, and only the conversation and profile ids go to
        // onConversationClicked.
        RecentlyViewedConversationsList(
            recentConversations = recentConversations,
            title = recentlyViewed,
            onConversationClick = { convoId, profileId, _ -> onConversationClicked(convoId, profileId) },
            scrollable = false
        )
    }
    // The get-started screen appears only when both lists are empty, for example on first use
    // before any search or conversation view.
    if (pastSearches.isEmpty() && recentConversations.isEmpty()) {
        SearchGetStartedScreen()
    }
}

/**
 * Part of the search screen: the top bar with the search field, its
 * clear button and the focus handling that goes with them.
 */
@Composable
fun SearchTopBar(
    searchTextField: MutableState<TextFieldValue>,
    hasSearched: Boolean,
    onSearch: (String) -> Unit,
    clearLatestSearch: () -> Unit,
    onBackPressed: () -> Unit
) {
    // The requester is attached to the TextField below and used by the LaunchedEffect at the end
    // of the row.
    val focusRequester = FocusRequester()
    val searchBarDescription = stringResource(id = R.string.inbox_search_bar_description)
    val clearButtonDescription = stringResource(id = R.string.clear_button)
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        // Calls onBackPressed and nothing else; the field text is left as it is.
        IconButton(
            onClick = { onBackPressed() },
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_back_arrow),
                contentDescription = null,
                tint = MaterialTheme.colors.primary
            )
        }
        val keyboardController = LocalSoftwareKeyboardController.current
        // Every keystroke only updates the shared field state. A search runs only through the
        // keyboard's search action or a past-search click.
        TextField(
            value = searchTextField.value,
            onValueChange = { searchTextField.value = it },
            placeholder = {
                Text(
                    text = stringResource(id = R.string.search_hint),
                    style = MaterialTheme.typography.h6
                )
            },
            textStyle = MaterialTheme.typography.subtitle1,
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    onSearch(searchTextField.value.text)
                    if (searchTextField.value.text.isNotBlank()) keyboardController?.hide()
                }
            ),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f, false)
                .focusRequester(focusRequester)
                .semantics {
                    contentDescription = searchBarDescription
                }
                .align(Alignment.CenterVertically),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = MaterialTheme.colors.onBackground,
                unfocusedIndicatorColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent
            )
        )
        // The clear button shows only once a search is active. It empties the field first and then
        // calls clearLatestSearch.
        if (hasSearched) {
            IconButton(
                onClick = {
                    searchTextField.value = TextFieldValue()
                    clearLatestSearch()
                },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .semantics {
                        contentDescription = clearButtonDescription
                    }
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    null
                )
            }
        }
        // Keeps a 16dp gap at the end of the row whether or not the clear button is shown.
        Spacer(modifier = Modifier.width(16.dp))
        // Keyed on Unit, so focus is requested once, after the first composition of the top bar,
        // when the focusRequester modifier is already attached. Later recompositions do not take
        // focus back.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}

/**
 * Fixed 280dp-tall column with a centred search icon and hint text, shown by PreSearchScreen when
 * there is nothing to list.
 */
@Composable
fun SearchGetStartedScreen() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(280.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(32.dp),
            tint = MaterialTheme.colors.onBackground
        )
        Text(
            stringResource(R.string.search_get_started),
            modifier = Modifier
                .padding(horizontal = 40.dp, vertical = 24.dp)
                .align(Alignment.CenterHorizontally),
            color = PodiumColors.greyLight,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * isError picks between two title and description pairs: the error strings when true, the
 * no-results strings when false (the default). The column takes 60% of the available height and
 * centres its content.
 */
@Composable
fun NoSearchResultsScreen(isError: Boolean = false) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.6f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(
                if (isError) R.string.uh_oh else R.string.no_results
            ),
            style = MaterialTheme.typography.subtitle1,
            color = PodiumDesignSystem.colors.text.primary.textHeader
        )
        Spacer(Modifier.height(12.dp))
        Text(
            stringResource(
                if (isError) R.string.error_searching else R.string.no_search_results_description
            ),
            modifier = Modifier
                .padding(horizontal = 40.dp),
            color = PodiumColors.greyLight,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * Sort chip for contact results. It owns the dropdown's expanded flag and passes it to
 * ContactsDropdownSortMenu, so the chip click and the menu's own dismiss or select all act on one
 * state. The label text comes from the current sort's resourceId.
 */
@Composable
fun ContactsSortButton(sort: SearchContactsSort, onSortChanged: (SearchContactsSort) -> Unit) {
    val isDropdownMenuExpanded = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 6.dp)
            .border(
                1.dp,
                PodiumDesignSystem.colors.surface.primary.containerBackground,
                RoundedCornerShape(6.dp)
            )
            .clip(RoundedCornerShape(6.dp))
            .clickable {
                // The keyboard is hidden first so it does not cover the menu; then the flag is
                // toggled, so a second tap closes an open menu.
                keyboardController?.hide()
                isDropdownMenuExpanded.value = !isDropdownMenuExpanded.value
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_sort),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 6.dp, top = 6.dp, end = 0.dp, bottom = 6.dp)
                .size(12.dp),
            tint = PodiumDesignSystem.colors.text.primary.textBodyPrimary
        )
        Text(
            text = stringResource(id = sort.resourceId),
            modifier = Modifier.padding(horizontal = 4.dp),
            color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
            style = MaterialTheme.typography.caption,
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 6.dp, bottom = 0.dp)
                .size(12.dp),
            tint = PodiumDesignSystem.colors.text.primary.textBodyPrimary
        )

        // Placed inside the Row, so the DropdownMenu is positioned against this chip.
        ContactsDropdownSortMenu(
            isDropdownMenuExpanded,
            sort,
            onSortChanged
        )
    }
}

/**
 * Offers exactly two choices, Newest and Oldest, and marks the one equal to sort as selected.
 * Choosing one reports it and closes the menu.
 */
@Composable
fun ContactsDropdownSortMenu(
    expandedState: MutableState<Boolean>,
    sort: SearchContactsSort,
    onSortChanged: (SearchContactsSort) -> Unit
) {
    // The property delegate reads and writes the caller's MutableState, so setting expanded =
    // false here also closes the menu in the button that owns it.
    var expanded by expandedState
    val isDarkMode = isSystemInDarkTheme()
    // The background follows the system dark-theme setting rather than the app theme, and the menu
    // spans 60% of the available width.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
        modifier = Modifier
            .background(if (isDarkMode) PodiumColors.blackLighter else Color.White)
            .fillMaxWidth(fraction = 0.6f),
    ) {
        // The same string is passed as both the visible text and the description.
        MenuItem(
            stringResource(id = R.string.newest),
            stringResource(id = R.string.newest),
            sort == SearchContactsSort.Newest,
            onClick = {
                onSortChanged(SearchContactsSort.Newest)
                expanded = false
            }
        )
        MenuItem(
            stringResource(id = R.string.oldest),
            stringResource(id = R.string.oldest),
            sort == SearchContactsSort.Oldest,
            onClick = {
                onSortChanged(SearchContactsSort.Oldest)
                expanded = false
            }
        )
    }
}

// A clickable row showing a contact's avatar, name and, when present, its channel identifier.
@Composable
fun Contact(contact: ContactEntity, onClick: (ContactEntity) -> Unit) {
    // Order of modifiers: the border and clip come before clickable, so the ripple is clipped to
    // the rounded card, and the inner 12dp padding lies inside the touch area.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .fillMaxWidth()
            .border(1.dp, PodiumDesignSystem.colors.surface.primary.containerBackground, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick(contact) }
            .padding(12.dp)
    ) {
        ContactAvatar(
            contact = contact,
            modifier = Modifier.align(Alignment.CenterVertically)
        )

        Spacer(Modifier.size(8.dp))

        Column(
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            Text(
                text = contact.displayName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle2,
                color = PodiumDesignSystem.colors.text.primary.textHeader
            )

            val fullName = contact.fullName

            // The second line needs both a non-null fullName and a non-blank identifier. For
            // example, a contact with a fullName but an empty identifier shows only its display
            // name.
            if (fullName != null && !contact.channelUniqueIdentifier.isNullOrBlank()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(contact.channelType.iconResId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .padding(end = 4.dp)
                    )

                    // If PhoneNumberFormatter.format returns null, for example for an identifier
                    // it does not format, the raw identifier is shown instead.
                    Text(
                        text = PhoneNumberFormatter.format(contact.channelUniqueIdentifier) ?: contact.channelUniqueIdentifier,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2,
                        color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                    )
                }
            }
        }
    }
}

// Composables that render search results as lazy lists: messages, and messages grouped by contacts.
@Composable
fun MessagesSearchResults(
    messages: List<SearchedMessageModel>,
    filter: SearchMessagesFilter,
    endOfMessagesPaginationReached: Boolean,
    isMessagesLoading: Boolean,
    isError: Boolean,
    showLocation: Boolean,
    onMessageClicked: (String?, String, Int) -> Unit,
    onFilterChanged: (SearchMessagesFilter) -> Unit,
    getNextPage: () -> Unit
) {
    // The header is always item 0, so row positions in the list are shifted by one from message
    // indices. The index handed to each row is still the 0-based index into messages.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item { MessagesSearchResultsHeader(filter, onFilterChanged) }
        // An error wins over an empty list, and both states are shown only once loading has
        // stopped. While loading with no messages, the else branch draws no rows but does draw the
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
            // Each row receives the whole list and its index, so the row itself can tell whether
            // it is the last loaded one and trigger paging.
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
            // Shown below the loaded rows while a page is loading, so extra pages show a spinner
            // under the existing results.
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
/**
 * Same layout and branch order as MessagesSearchResults, but with the contacts sort header and
 * contact-style rows. Clicks report only a conversation id and the row index.
 */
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

@Composable
fun MessagesSortButton(filter: SearchMessagesFilter, onFilterChanged: (SearchMessagesFilter) -> Unit) {
    // The menu's open state lives here and is passed into MessagesDropdownSortMenu, which closes
    // it on dismiss or on selection.
    val expandedState = remember {
        mutableStateOf(false)
    }

    val keyboard = LocalSoftwareKeyboardController.current
    // Keyed only on the keyboard controller. expandedState is remembered above, so the same
    // instance is captured for the life of this button.
    val onClick = remember(keyboard) {
        {
            keyboard?.hide()
            // Toggles the flag, so tapping the chip while the menu is open closes it.
            expandedState.value = expandedState.value.not()
        }
    }
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 6.dp)
            .border(
                width = 1.dp,
                color = PodiumDesignSystem.colors.surface.primary.containerBackground,
                shape = RoundedCornerShape(6.dp)
            )
            .clip(RoundedCornerShape(6.dp))
            .clickable(
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .padding(start = 8.dp, end = 4.dp),
            text = stringResource(filter.resourceId),
            color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
            style = MaterialTheme.typography.caption
        )
        Icon(
            modifier = Modifier
                .padding(start = 0.dp, top = 6.dp, end = 6.dp, bottom = 6.dp)
                .size(12.dp),
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = null,
            tint = PodiumDesignSystem.colors.text.primary.textBodyPrimary
        )

        // Placed inside the Row so the dropdown is positioned against the chip.
        MessagesDropdownSortMenu(expandedState, filter, onFilterChanged)
    }
}

/**
 * Lists every SearchMessagesFilter entry, in declaration order, and marks the one equal to filter
 * as selected. Any choice reports the filter and then closes the menu through the shared flag.
 */
@Composable
fun MessagesDropdownSortMenu(
    expandedState: MutableState<Boolean>,
    filter: SearchMessagesFilter,
    onFilterChanged: (SearchMessagesFilter) -> Unit
) {
    val expanded = expandedState.value
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expandedState.value = false },
        modifier = Modifier
            .background(
                color = if (isSystemInDarkTheme()) PodiumColors.blackLighter else Color.White
            )
            .fillMaxWidth(0.6f)
    ) {
        SearchMessagesFilter.entries.forEach { sortMessage ->

            val text = stringResource(id = sortMessage.resourceId)
            val contentDescription = stringResource(id = sortMessage.resourceId)
            val isSelected = filter == sortMessage
            // A separate lambda is remembered for each entry, keyed on the entry itself, so every
            // menu item keeps a stable click handler across recompositions.
            val action = remember(onFilterChanged, sortMessage, expandedState) {
                {
                    onFilterChanged(sortMessage)
                    expandedState.value = false
                }
            }

            MenuItem(
                text = text,
                description = contentDescription,
                selected = isSelected,
                onClick = action
            )
        }
    }
}

// The loading placeholder layout and the preview wrappers that show the search screen in the app theme.

@Composable
internal fun LoadingSearch() {
    // Skeleton shown by SearchScreen while messages and contacts both load: three bordered
    // placeholder cards, stacked from the top.
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        repeat(3) {
            Row(
                Modifier
                    .padding(bottom = 12.dp)
                    .border(
                        width = 1.dp,
                        color = PodiumDesignSystem.colors.surface.primary.containerBackground,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(16.dp),
                Arrangement.Start,
                Alignment.Top
            ) {
                // Square 32dp placeholder where an avatar sits in a result row.
                LoadingShimmer(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(32.dp)
                        .clip(RoundedCornerShape(8.dp))
                )
                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The first line is 60% wide and the other two are full width, so the card
                    // looks like a title followed by body text.
                    LoadingShimmer(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .fillMaxWidth(0.6f)
                            .height(14.dp)
                            .clip(RoundedCornerShape(4.dp))
                    )
                    LoadingShimmer(
                        modifier = Modifier
                            .padding(bottom = 4.dp)
                            .fillMaxWidth()
                            .height(14.dp)
                            .clip(RoundedCornerShape(4.dp))
                    )
                    LoadingShimmer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(14.dp)
                            .clip(RoundedCornerShape(4.dp))
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun SearchScreenPreview() {
    AppTheme {
        // Default state: with latestSearch left at its default, this previews whichever body
        // SearchScreen picks for the default values.
        PreviewSearchScreen(SearchFragmentViewState())
    }
}

@Preview
@Composable
fun SearchResultsPreview() {
    AppTheme {
        // A non-null latestSearch with both loading flags false makes SearchScreen take the
        // results branch.
        PreviewSearchScreen(SearchFragmentViewState(latestSearch = "Search", contactsLoading = false, messagesLoading = false))
    }
}

@Preview
@Composable
fun LoadingSearchPreview() {
    AppTheme {
        // Only latestSearch is set, so which body shows depends on the default values of the two
        // loading flags.
        PreviewSearchScreen(SearchFragmentViewState(latestSearch = "Search"))
    }
}

@Composable
private fun PreviewSearchScreen(state: SearchFragmentViewState) {
    // All callbacks are no-ops, so the preview is not interactive. isAllLocations = false means no
    // result row shows location.
    SearchScreen(
        state = state,
        onSearch = {},
        clearLatestSearch = {},
        onConversationClicked = { _, _ -> },
        onMessageClicked = { _, _, _ -> },
        getNextMessagesPage = {},
        onMessagesFilterChanged = {},
        getNextContactsPage = {},
        onContactsSortChanged = {},
        onBackPressed = {},
        setLastSelectedPage = {},
        isAllLocations = false,
    )
}

/**
 * Header item for the messages list; it only wraps the filter chip.
 */
@Composable
fun MessagesSearchResultsHeader(filter: SearchMessagesFilter, onFilterChanged: (SearchMessagesFilter) -> Unit) {
    MessagesSortButton(filter = filter, onFilterChanged = onFilterChanged)
}

/**
 * Header item for the by-contact list; it only wraps the contacts sort chip.
 */
@Composable
fun MessagesByContactsSearchResultsHeader(sort: SearchContactsSort, onSortChanged: (SearchContactsSort) -> Unit) {
    ContactsSortButton(sort = sort, onSortChanged = onSortChanged)
}

/** A message result row; the last loaded row asks for the next page. */
@Composable
fun SearchedMessageResultItem(
    index: Int,
    messages: List<SearchedMessageModel>,
    endOfMessagesPaginationReached: Boolean,
    isMessagesLoading: Boolean,
    getNextPage: () -> Unit,
    showLocation: Boolean,
    onMessageClicked: (String?, String, Int) -> Unit,
) {
    // Runs during composition. For example, with 20 messages, row 19 satisfies 19 >= 19 and
    // requests the next page if more exist and none is loading. The isMessagesLoading guard is
    // what stops repeated requests while that row stays composed; with an empty list no row
    // exists, so nothing fires.
    if (index >= messages.size - 1 && !endOfMessagesPaginationReached && !isMessagesLoading) {
        getNextPage()
    }
    // The row reports the message and conversation ids, and this adds the row's index before
    // passing all three to onMessageClicked.
    MessageSearchResultItem(messages[index], showLocation) { messageId, conversationId ->
        onMessageClicked(messageId, conversationId, index)
    }
}

/** A contact result row; the last loaded row asks for the next page. */
@Composable
fun SearchedContactResultItem(
    index: Int,
    messages: List<SearchedMessageModel>,
    endOfMessagesPaginationReached: Boolean,
    isMessagesLoading: Boolean,
    getNextPage: () -> Unit,
    showLocation: Boolean,
    onContactSearchResultClicked: (String, Int) -> Unit,
) {
    // Same paging rule as SearchedMessageResultItem, checked against the end and loading flags
    // passed in for this list.
    if (index >= messages.size - 1 && !endOfMessagesPaginationReached && !isMessagesLoading) {
        getNextPage()
    }
    // The index is passed into the row itself, which returns it with the conversation id through
    // onContactSearchResultClicked.
    ContactSearchResultItem(messages[index], showLocation, index, onContactSearchResultClicked)
}

/**
 * Full-width, centred text with 24dp padding, used as the single item when a result list is empty.
 */
@Composable
fun EmptyStateScreen(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        textAlign = TextAlign.Center,
        color = MaterialTheme.colors.onBackground,
    )
}
