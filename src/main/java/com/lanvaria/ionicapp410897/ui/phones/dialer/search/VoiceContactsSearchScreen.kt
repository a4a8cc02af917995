/*
 * Draws a contact search screen with a back button, a search field and a body that changes with
 * the search state passed in by the caller. Typing reports the new text through
 * onSearchTextChanged and then starts onSearch in a coroutine, cancelling the job started by the
 * previous keystroke. The body shows, in priority order, a loading view, an error, a no-results
 * message, the recently viewed contacts or the paged search results. The paged list calls
 * fetchNextPage when its last loaded row is drawn. Tapping any contact row hands that contact to
 * onContactClicked, and the back button calls onBackPressed.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.common.PodiumComposeMessageOneScreen
import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun VoiceContactsSearchScreen(
    state: VoiceContactsSearchModel,
    onSearch: () -> Unit,
    onSearchTextChanged: (String) -> Unit,
    recentlyViewedConversations: List<PhonesContactModel>,
    onContactClicked: (contact: PhonesContactModel) -> Unit,
    fetchNextPage: () -> Unit,
    onBackPressed: () -> Unit
) {
    Scaffold { innerPadding ->
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
        ) {
            VoiceContactsSearchBar(
                searchText = state.searchText,
                onSearchTextChanged = onSearchTextChanged,
                onSearch = onSearch,
                closeBottomSheet = onBackPressed
            )
            // The branches are checked in order, so isSearching hides an error and an error hides
            // results. For example, with no contacts, text "ab" and endOfPaginationReached false,
            // the first three checks fail and the recently viewed list is shown. Blank text with
            // no contacts also shows that list.
            if (state.isSearching) {
                LoadingScreen()
            } else if (state.isError) {
                ErrorScreen(message = stringResource(id = R.string.error_searching_contacts))
            } else if (state.contacts.isEmpty() && state.searchText.isNotBlank() && state.endOfPaginationReached) {
                // The message argument is left empty, so only the title describes the empty
                // result.
                PodiumComposeMessageOneScreen(title = stringResource(id = R.string.no_results), message = "")
            } else if (state.contacts.isEmpty()) {
                // Reached whenever the contacts list is empty and the no-results rule did not
                // apply.
                RecentlyViewedVoiceContactsList(
                    recentlyViewedConversations = recentlyViewedConversations,
                    onContactClicked = onContactClicked
                )
            } else {
                SearchedVoiceContactsList(
                    state = state,
                    onContactClicked = onContactClicked,
                    fetchNextPage = fetchNextPage
                )
            }
        }
    }
}

@Composable
fun RecentlyViewedVoiceContactsList(
    recentlyViewedConversations: List<PhonesContactModel>,
    onContactClicked: (contact: PhonesContactModel) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.recently_viewed).uppercase(),
            style = ExtendedPodiumTheme.typography.overlineBold
        )
        Spacer(modifier = Modifier.height(4.dp))
        // These rows sit in a plain Column with no scroll modifier, so every recent contact is
        // composed and laid out at once.
        for (item in recentlyViewedConversations) {
            VoiceContact(
                contact = item,
                onClick = onContactClicked
            )
        }
    }
}

@Composable
fun SearchedVoiceContactsList(
    state: VoiceContactsSearchModel,
    onContactClicked: (contact: PhonesContactModel) -> Unit,
    fetchNextPage: () -> Unit
) {
    LazyColumn {
        // The rows come straight from the contacts in state, and the index is used only for the
        // paging check below.
        itemsIndexed(state.contacts) { index, contact ->
            // Request the next page once the last loaded contact is shown
            if (index == state.contacts.lastIndex && !state.endOfPaginationReached) {
                // This call runs during composition of the last row. It can run again each time
                // that row recomposes, until the list grows or endOfPaginationReached turns true.
                // Repeated calls for the same page can therefore reach fetchNextPage.
                fetchNextPage()
            }
            VoiceContact(
                contact = contact,
                onClick = onContactClicked
            )
        }
        // An extra loading row is appended after the contacts while the next page is fetched.
        if (state.isLoadingNextPage) {
            item {
                LoadingScreen()
            }
        }
    }
}

@Composable
fun VoiceContact(
    contact: PhonesContactModel,
    onClick: (contact: PhonesContactModel) -> Unit
) {
    // The string is read here because stringResource is composable and cannot be called inside the
    // semantics block.
    val accessibilityDescription = stringResource(R.string.dial_contact_number)
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = remember (contact, onClick) { { onClick.invoke(contact) } }
            )
            .semantics {
                contentDescription = accessibilityDescription
            }
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        // The phoneNumber reference is left unused when the contact has no name, because the
        // second line is not drawn then.
        val (userImage, name, phoneNumber) = createRefs()
        // A non-blank name shows initials. Otherwise an avatar image is chosen from the phone
        // number.
        if (contact.name.isNotBlank()) {
            Initials(
                modifier = Modifier.constrainAs(userImage) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
                name = contact.name,
                phoneOrEmail = contact.phoneNumber
            )
        } else {
            Image(
                modifier = Modifier
                    .size(32.dp)
                    .padding(end = 8.dp)
                    .constrainAs(userImage) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    },
                painter = painterResource(id = Utils.getAvatarResId(contact.phoneNumber)),
                contentDescription = null
            )
        }
        val hasName = contact.name.isNotBlank()
        // With name "Ann" and number "555", the row shows "Ann" with "555" beneath it. With a
        // blank name, "555" is the only line.
        val primaryText = if (hasName) contact.name else contact.phoneNumber
        Text(
            text = primaryText,
            modifier = Modifier.constrainAs(name) {
                // The text starts right after the image. For the avatar case, the 8dp end padding
                // gives the gap.
                start.linkTo(userImage.end)
                top.linkTo(parent.top)
            },
            style = MaterialTheme.typography.body1
        )
        if (hasName) {
            Text(
                text = contact.phoneNumber,
                modifier = Modifier.constrainAs(phoneNumber) {
                    start.linkTo(name.start)
                    // The number is placed under the name and aligned to the name's start edge.
                    top.linkTo(name.bottom)
                },
                style = MaterialTheme.typography.caption
            )
        }
    }
}

@Composable
fun VoiceContactsSearchBar(
    searchText: String,
    onSearchTextChanged: (search: String) -> Unit,
    onSearch: () -> Unit,
    closeBottomSheet: () -> Unit
) {
    // The scope is tied to this composable's lifetime, so a pending search job is cancelled when
    // the bar leaves composition.
    val scope = rememberCoroutineScope()
    // The job is kept in remembered state so the next keystroke can find and cancel it.
    var searchJob by remember { mutableStateOf<Job?>(null) }
    ConstraintLayout {
        val (backButton, input, hint) = createRefs()
        val navigateBackDescription = stringResource(id = R.string.navigate_back)
        IconButton(
            modifier = Modifier.constrainAs(backButton) {
                start.linkTo(parent.start)
                centerVerticallyTo(parent)
            },
            onClick = closeBottomSheet
        ) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = navigateBackDescription)
        }
        val searchInputDescription = stringResource(id = R.string.search_contacts_input)
        BasicTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .semantics {
                    contentDescription = searchInputDescription
                }
                .constrainAs(input) {
                    start.linkTo(backButton.end)
                    centerVerticallyTo(backButton)
                },
            value = searchText,
            onValueChange = { text ->
                onSearchTextChanged(text)
                // Only the latest search request is kept running
                searchJob?.cancel()
                searchJob = scope.launch {
                    // onSearchTextChanged has already run before this launch. onSearch is an
                    // ordinary call, so cancel only stops a job that has not begun running. Once
                    // it starts, it runs to completion.
                    onSearch()
                }
            },
            textStyle = MaterialTheme.typography.body2.copy(
                color = MaterialTheme.colors.onSurface
            ),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            cursorBrush = SolidColor(MaterialTheme.colors.onSurface)
        )
        // The hint appears only for an empty string, so text made of spaces hides it. The hint is
        // constrained to the input's start and vertical centre, so it overlays the field.
        if (searchText.isEmpty()) {
            Text(
                modifier = Modifier.constrainAs(hint) {
                    start.linkTo(input.start)
                    centerVerticallyTo(input)
                },
                text = stringResource(id = R.string.search_by_name_or_phone),
                style = ExtendedPodiumTheme.typography.composerHintText
            )
        }
    }
}
